package com.velvitec.smartstudy.presentation.dashboard.studyfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.SolvedPaperModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.subjectvideo.SubjectVideoActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfpractice.RfPractice;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SolvedPaper;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Study tab: the user's subjects, as the practice list caches them (or fetches them when the
 * cache is empty); a subject opens its chapter videos.
 */
public class StudyFragment extends Fragment {

    public ArrayList<String> subjectNames = new ArrayList<>();
    public ArrayList<String> subjectIds = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list, container, false);
        ((TextView) view.findViewById(R.id.tx_home_title)).setText(R.string.home_tab_study);
        ListView list = view.findViewById(R.id.list_home);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, subjectNames);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> startActivity(new Intent(getActivity(), SubjectVideoActivity.class)
                .putExtra("chapter_name", subjectNames.get(position)).putExtra("subjectID", subjectIds.get(position))));
        for (SolvedPaperModel subject : PracticeDBController.getInstance(getActivity()).getSolvedPaper()) {
            subjectNames.add(subject.getSubName());
            subjectIds.add(subject.getSubId());
        }
        if (subjectIds.isEmpty()) {
            getSubjects();
        }
        return view;
    }

    private void getSubjects() {
        Preference preference = Preference.getInstance(getActivity());
        ApiClient.getClient().create(RfApi.class).getPracticeList(preference.getHeader(), preference.getBoardId(),
                preference.getMediumId(), preference.getClassId(), preference.getInstitudeID(), preference.getSyncChapterList())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.code() == 401 && getActivity() != null) {
                            Utility.logout(getActivity());
                            return;
                        }
                        try {
                            RfPractice model = new Gson().fromJson(response.body().string(), RfPractice.class);
                            getActivity().runOnUiThread(() -> {
                                for (SolvedPaper subject : model.getSolvedPaper()) {
                                    subjectNames.add(subject.getSubjectName());
                                    subjectIds.add(subject.getSubjectID());
                                }
                                adapter.notifyDataSetChanged();
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }
}
