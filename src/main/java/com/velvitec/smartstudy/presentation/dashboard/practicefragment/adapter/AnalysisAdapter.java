package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfpractice.ExamAnalysis;

import java.util.List;

/**
 * Exam-analysis cards: subject name, years and chapters; a tap goes to the listener.
 */
public class AnalysisAdapter extends RecyclerView.Adapter<AnalysisAdapter.ViewHolder> {

    private final Activity activity;
    private final List<ExamAnalysis> analysisList;
    private onRecyclerSolutionClickListener listener;

    public interface onRecyclerSolutionClickListener {
        void onItemExamAnalysisClickListener(View view, int position);
    }

    public AnalysisAdapter(Activity activity, List<ExamAnalysis> analysisList) {
        this.activity = activity;
        this.analysisList = analysisList;
    }

    public void setOnItemExamAnalysisClickListener(onRecyclerSolutionClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_practice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExamAnalysis analysis = analysisList.get(position);
        holder.tvName.setText(analysis.getSubName());
        holder.tvInfo.setText(analysis.getYearCount() + " Years • " + analysis.getChapterCount() + " Chapters");
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemExamAnalysisClickListener(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return analysisList == null ? 0 : analysisList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvInfo;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvPracticeName);
            tvInfo = view.findViewById(R.id.tvPracticeInfo);
        }
    }
}
