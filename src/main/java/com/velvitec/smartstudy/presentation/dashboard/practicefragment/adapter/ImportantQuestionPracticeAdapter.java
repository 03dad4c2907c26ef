/*
 * Shows important questions in a RecyclerView as row_practice_item cards, with the subject label
 * above the question text. The list is kept by reference, so the owner changes it in place, then
 * notifies the adapter, and each bind reads it again. Width depends on the carousel flag: list
 * mode stretches rows to the parent, while carousel mode keeps the layout's own width and caps the
 * question text. Clicks reach the callbacks as an adapter position, not as the bound object.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImportantQuestionCallBacks;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;

import java.util.List;

/**
 * Important questions: subject and question text. isCarousel (the Practice tab) keeps each card
 * narrow; otherwise rows take the full width. A tap calls the callbacks' onItemClick.
 */
public class ImportantQuestionPracticeAdapter extends RecyclerView.Adapter<ImportantQuestionPracticeAdapter.ViewHolder> {

    private final Activity activity;
    private final List<ImportantQuestionResponse.ImportantQuestion> questionList;
    private final boolean isCarousel;
    private final ImportantQuestionCallBacks callBacks;

    public ImportantQuestionPracticeAdapter(Activity activity, List<ImportantQuestionResponse.ImportantQuestion> questionList, boolean isCarousel, ImportantQuestionCallBacks callBacks) {
        this.activity = activity;
        this.questionList = questionList;
        this.isCarousel = isCarousel;
        this.callBacks = callBacks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_practice_item, parent, false);
        // In list mode the inflated layout params are set to MATCH_PARENT. In carousel mode the
        // width from the layout file is kept.
        if (!isCarousel)
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImportantQuestionResponse.ImportantQuestion question = questionList.get(position);
        holder.tvName.setText(question.getSubjectNameDisp());
        holder.tvInfo.setText(question.getQuestion());
        if (isCarousel)
            holder.tvInfo.setMaxWidth((int) (240 * activity.getResources().getDisplayMetrics().density));
        // The position is read when the tap happens, not when the row is bound, so it stays
        // correct after items above it shift. RecyclerView reports NO_POSITION (-1) for a row that
        // is being removed.
        holder.itemView.setOnClickListener(v -> callBacks.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return questionList == null ? 0 : questionList.size();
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
