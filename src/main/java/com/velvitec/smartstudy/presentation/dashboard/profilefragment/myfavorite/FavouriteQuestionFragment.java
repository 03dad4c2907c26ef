/*
 * Shows the user's favourite questions as a plain list of "subject: question" lines. onCreateView
 * binds an ArrayAdapter to the questions list and shows the no-favourites title. It then requests
 * the favourites for the stored board, medium and class. A response is flattened subject by
 * subject into that same list, and the adapter is notified to redraw it.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite.FavoriteQuestion;
import com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite.LstResult;
import com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite.RfMyFavoriteQuestion;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The favourite questions page: each favourite question of the user's class, with its subject.
 */
public class FavouriteQuestionFragment extends Fragment {

    /**
     * The adapter's backing list; it is cleared and refilled in place, never replaced, so the
     * adapter keeps pointing at the current rows.
     */
    public ArrayList<CharSequence> questions = new ArrayList<>();
    private ArrayAdapter<CharSequence> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list, container, false);
        TextView txTitle = view.findViewById(R.id.tx_home_title);
        // Shown until a response that holds favourites arrives; after a failure or an empty result
        // it stays.
        txTitle.setText(R.string.home_no_favourites);
        ListView list = view.findViewById(R.id.list_home);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, questions);
        list.setAdapter(adapter);
        Preference preference = Preference.getInstance(getActivity());
        ApiClient.getClient().create(RfApi.class).getFavoriteQuestionList(preference.getHeader(), preference.getBoardId(),
                preference.getMediumId(), preference.getClassId(), "", false).enqueue(new Callback<RfMyFavoriteQuestion>() {
            @Override
            public void onResponse(Call<RfMyFavoriteQuestion> call, Response<RfMyFavoriteQuestion> response) {
                // Returns early when there is no body, no result list or no attached activity; the
                // list then keeps whatever rows it had.
                if (response.body() == null || response.body().getLstResult() == null || getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    questions.clear();
                    // Example: Math with 2 questions and Physics with 1 give 3 rows, Math's two
                    // first, each prefixed with its subject name.
                    for (LstResult subject : response.body().getLstResult()) {
                        for (FavoriteQuestion question : subject.getMyQuestioAndAnswers()) {
                            // Html.fromHtml turns the question markup into styled text; joining it
                            // to the prefix turns it into a plain String, which keeps the text
                            // without tags or styling.
                            questions.add(subject.getSubject() + ": " + Html.fromHtml(question.getQuestionDesription()));
                        }
                    }
                    // The title acts as the empty state and changes to the favourites heading only
                    // when at least one row was added.
                    txTitle.setText(questions.isEmpty() ? getString(R.string.home_no_favourites) : getString(R.string.favorite_questions));
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(Call<RfMyFavoriteQuestion> call, Throwable t) {
            }
        });
        return view;
    }
}
