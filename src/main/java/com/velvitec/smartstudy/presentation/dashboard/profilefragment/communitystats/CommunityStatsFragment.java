/*
 * Shows one community count on a stats page. onCreateView inflates the shared list layout, then
 * sends the stats request with the stored header and the board, medium and class ids, plus a
 * literal "1", each as a text request body. The callback reads the type that newInstance stored in
 * the arguments, picks the question, answer or tip count from the response data, and writes it
 * into the title text view. If no usable response arrives, the view keeps what the layout shows.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfcommunitystats.RfCommunityStats;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One community stats page: how many questions the user asked (0), answers gave (1) or tips
 * shared (2), from api/feed/userfeedlist.
 */
public class CommunityStatsFragment extends Fragment {

    /**
     * Argument key written by newInstance and read back in the callback;
     * CommunityStatsPagerAdapter passes the page position as the value.
     */
    public static final String KEY_TYPE = "type";
    public TextView txCount;

    /**
     * Keeps the type in the arguments bundle rather than a field, so the fragment manager restores
     * it when it recreates the page.
     */
    public static CommunityStatsFragment newInstance(int type) {
        CommunityStatsFragment fragment = new CommunityStatsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list, container, false);
        txCount = view.findViewById(R.id.tx_home_title);
        Preference preference = Preference.getInstance(getActivity());
        // Every form value below is wrapped with this text/plain media type.
        MediaType text = MediaType.parse("text/plain");
        ApiClient.getClient().create(RfApi.class).getCommunityStatsList(preference.getHeader(),
                RequestBody.create(text, preference.getBoardId()), RequestBody.create(text, preference.getMediumId()),
                RequestBody.create(text, preference.getClassId()), RequestBody.create(text, "1")).enqueue(new Callback<RfCommunityStats>() {
            @Override
            public void onResponse(Call<RfCommunityStats> call, Response<RfCommunityStats> response) {
                RfCommunityStats stats = response.body();
                // The arguments and the activity are touched only when the body and its data exist
                // and the fragment is still attached, because the response can arrive after the
                // page has gone.
                if (stats != null && stats.getData() != null && getActivity() != null) {
                    int type = getArguments().getInt(KEY_TYPE);
                    // Any type other than 0 or 1 falls through to the tip count: type 2 reads
                    // getTipCount, and so would 5.
                    int count = type == 0 ? stats.getData().getQuestionCount()
                            : type == 1 ? stats.getData().getAnswerCount() : stats.getData().getTipCount();
                    // The count is captured as a final int and set through runOnUiThread, so the
                    // text view is written on the activity's main thread.
                    getActivity().runOnUiThread(() -> txCount.setText(String.valueOf(count)));
                }
            }

            @Override
            public void onFailure(Call<RfCommunityStats> call, Throwable t) {
            }
        });
        return view;
    }
}
