/*
 * Shows one card per chapter, with its capitalised name and a horizontal list of that chapter's
 * videos bound through a new SubjectVideoRowAdapter. The adapter keeps the list reference given by
 * SubjectVideoActivity. That activity changes the list in place and then calls
 * notifyDataSetChanged.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.subjectvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideoURLInfomemberTitle;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideosListBySubjectTitle;
import com.velvitec.smartstudy.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to show the chapter-wise video lists of a subject
 */

public class SubjectVideoAdapter extends RecyclerView.Adapter<SubjectVideoAdapter.DataObjectHolder> {
    private List<ListVideosListBySubjectTitle> subjectVideoModels;
    public Context context;
    public SubjectVideoRowAdapter subjectVideoRowAdapter;
    private String LOG_TAG = "dChooseBoardAdapter";
    /**
     * model and subjectVideoRowAdapter are overwritten on each bind, so they hold only the last
     * bound chapter.
     */
    public ListVideosListBySubjectTitle model;
    public ArrayList<ListVideoURLInfomemberTitle> videoListModel;


    public SubjectVideoAdapter(Context context, List<ListVideosListBySubjectTitle> subjectVideoModels) {
        this.context = context;
        this.subjectVideoModels = subjectVideoModels;

    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_subject_video, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        model = subjectVideoModels.get(position);
        holder.chapterName.setText(Utility.capitalize(model.getChapName()));

        // A new row adapter is made on every bind because recycled holders move between chapters.
        subjectVideoRowAdapter = new SubjectVideoRowAdapter(context, model.getVideoListModels());
        holder.recycleViewSubject.setAdapter(subjectVideoRowAdapter);

    }


    @Override
    public int getItemCount() {
        return subjectVideoModels.size();
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        private CardView cardView;
        private TextView chapterName;
        private RecyclerView recycleViewSubject;
        public RecyclerView.LayoutManager layoutManager;

        public DataObjectHolder(View itemView) {
            super(itemView);

            this.view = itemView;
            cardView = itemView.findViewById(R.id.cardView);
            chapterName = itemView.findViewById(R.id.chapterName);
            recycleViewSubject = itemView.findViewById(R.id.recycleViewSubject);

            // Set once per holder. Reverse layout places video 0 at the far end of the row, which
            // is the right side in a left-to-right layout.
            recycleViewSubject.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));

        }

    }
}
