/*
 * Lists the class's subjects and lets each one open its videos or its syllabus. Three parallel
 * lists (names, ids and PDF links) are filled together by showSubjects. They come either from the
 * syllabus list stored in Preference or, when that is empty, from getSubjects, which also stores
 * the result back. Each row's download label asks StudyDBController for a saved path, and
 * openSyllabus either opens that path or starts the download service, whose reply redraws the
 * rows.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.StudyDBController;
import com.velvitec.smartstudy.presentation.dashboard.PDFActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.subjectvideo.SubjectVideoActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.RfSyllabus;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.service.SyllabusDownloadService;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Study tab: the class's subjects, from the syllabus list as the practice screen caches it (or
 * fetched when the cache is empty); a subject opens its chapter videos, and its syllabus control
 * downloads the syllabus PDF (SyllabusDownloadService), then opens it in PDFActivity.
 */
public class StudyFragment extends Fragment {

    /**
     * These three lists are parallel: index n in each describes the same subject, and only
     * subjectNames backs the adapter.
     */
    public ArrayList<String> subjectNames = new ArrayList<>();
    public ArrayList<String> subjectIds = new ArrayList<>();
    public ArrayList<String> syllabusPdfs = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list, container, false);
        ((TextView) view.findViewById(R.id.tx_home_title)).setText(R.string.home_tab_study);
        ListView list = view.findViewById(R.id.list_home);
        // This ArrayAdapter constructor writes each name into tvPapersName of row_papers_item;
        // getView then fills the same row's download label.
        adapter = new ArrayAdapter<String>(getActivity(), R.layout.row_papers_item, R.id.tvPapersName, subjectNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                TextView syllabus = row.findViewById(R.id.tvPapersDownload);
                // The database is asked on every bind, so the label follows the stored download
                // state without any flag kept here.
                boolean downloaded = StudyDBController.getInstance(getContext()).getDownloadedSyllabusPath(subjectIds.get(position)) != null;
                syllabus.setText(downloaded ? R.string.view : R.string.tv_download);
                // A new listener is set on each bind because rows are recycled; it captures the
                // row's current position.
                syllabus.setOnClickListener(v -> openSyllabus(position));
                return row;
            }
        };
        list.setAdapter(adapter);
        // A row tap opens SubjectVideoActivity with the subject's name as chapter_name and its id
        // as subjectID.
        list.setOnItemClickListener((parent, row, position, id) -> startActivity(new Intent(getActivity(), SubjectVideoActivity.class)
                .putExtra("chapter_name", subjectNames.get(position)).putExtra("subjectID", subjectIds.get(position))));
        // The cached list comes back typed as Object, so it is converted into Syllabus objects
        // below before it is shown.
        List<Object> stored = Preference.getInstance(getActivity()).getSyllabusArrayList();
        if (stored == null || stored.isEmpty()) {
            getSubjects();
        } else {
            Gson gson = new Gson();
            // Gson round trip: toJsonTree serialises the stored objects, and fromJson with the
            // TypeToken builds typed Syllabus entries from that tree.
            showSubjects(gson.fromJson(gson.toJsonTree(stored), new TypeToken<List<RfSyllabus.Syllabus>>() {
            }.getType()));
        }
        return view;
    }

    /**
     * Rebuilds all three lists from one subject list in the same order, then redraws; an empty
     * list empties the page.
     */
    private void showSubjects(List<RfSyllabus.Syllabus> subjects) {
        subjectNames.clear();
        subjectIds.clear();
        syllabusPdfs.clear();
        for (RfSyllabus.Syllabus subject : subjects) {
            subjectNames.add(subject.getSubjectName());
            subjectIds.add(subject.getSubjectID());
            syllabusPdfs.add(subject.getSyllabusPdf());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the subject's syllabus once StudyDBController records it as downloaded; else starts its
     * download, and the row shows "View" when the service reports back.
     */
    private void openSyllabus(int position) {
        // A non-null path means the PDF is already saved, so it opens straight away.
        String path = StudyDBController.getInstance(getActivity()).getDownloadedSyllabusPath(subjectIds.get(position));
        if (path != null) {
            startActivity(new Intent(getActivity(), PDFActivity.class).putExtra("path", path).putExtra("name", subjectNames.get(position)));
            return;
        }
        // The service receives the PDF link, the name, the subject id and a ResultReceiver for its
        // reply.
        getActivity().startService(new Intent(getActivity(), SyllabusDownloadService.class).putExtra("pdf", syllabusPdfs.get(position))
                .putExtra("name", subjectNames.get(position)).putExtra("subjectid", subjectIds.get(position))
                .putExtra("receiver", new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    // The receiver's handler uses the main looper, so this runs on the UI thread;
                    // whatever the result code, it only redraws, and getView then reads the
                    // database again for each row's label.
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Fetches the syllabus list for the stored board, medium and class, caches it in Preference
     * and shows it.
     */
    private void getSubjects() {
        Preference preference = Preference.getInstance(getActivity());
        ApiClient.getClient().create(RfApi.class).getSyllabusList(preference.getHeader(), preference.getBoardId(),
                preference.getMediumId(), preference.getClassId())
                .enqueue(new Callback<RfSyllabus>() {
                    @Override
                    public void onResponse(Call<RfSyllabus> call, Response<RfSyllabus> response) {
                        // A 401 reply logs the user out instead of showing subjects.
                        if (response.code() == 401 && getActivity() != null) {
                            Utility.logout(getActivity());
                            return;
                        }
                        // Any exception in this block, such as a NullPointerException from a
                        // missing body, is printed and leaves the list as it was.
                        try {
                            List<RfSyllabus.Syllabus> subjects = response.body().getData();
                            // Saved before it is shown, so a later onCreateView can take the
                            // cached branch and skip the request.
                            preference.setSyllabusArrayList(subjects);
                            preference.save(getActivity());
                            getActivity().runOnUiThread(() -> showSubjects(subjects));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<RfSyllabus> call, Throwable t) {
                    }
                });
    }
}
