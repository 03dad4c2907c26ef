/*
 * Shows a list of subjects in rows inflated from row_q_bank_drop. Each row has the subject name
 * and its sample-paper count, with a singular or plural "Paper" label. A tap on a whole row goes
 * to an optional onSubjectClick listener together with the row's adapter position. The adapter
 * keeps the list reference it was given, and getItemCount reads that list on every call.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;

import java.util.List;

public class SamplePaperDropDownAdapter extends RecyclerView.Adapter<SamplePaperDropDownAdapter.DataObjectHolder> {
    private List<SamplePaper> mDataArray;
    private onSubjectClick mItemClickListener;
    private Context context;

    public SamplePaperDropDownAdapter(Context context, List<SamplePaper> arrayList) {
        this.context = context;
        this.mDataArray = arrayList;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        private TextView tvSubName, tvChapCount, tvQCount, questions, dot, chapters;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvSubName = (TextView) itemView.findViewById(R.id.tvSubName);
            tvChapCount = (TextView) itemView.findViewById(R.id.tvChapCount);
            tvQCount = (TextView) itemView.findViewById(R.id.tvQCount);
            questions = (TextView) itemView.findViewById(R.id.questions);
            dot = (TextView) itemView.findViewById(R.id.dot);
            chapters = (TextView) itemView.findViewById(R.id.chapters);
            // Only the subject name and the paper count stay on screen. The question count, its
            // separator and the "questions" label are hidden once, when the holder is built, and
            // onBindViewHolder never changes their visibility again.
            tvQCount.setVisibility(View.GONE);
            dot.setVisibility(View.GONE);
            questions.setVisibility(View.GONE);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read when the tap happens, not when the holder is
                    // built, so a listener set after the rows exist still gets the clicks. While
                    // it is null, taps do nothing.
                    if (mItemClickListener != null) {
                        // getAdapterPosition gives the row's current position, which can differ
                        // from the position at bind time if the list has shifted. It is passed on
                        // unchanged.
                        mItemClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        if (mDataArray != null) {
            return mDataArray.size();
        } else {
            return 0;
        }
    }

    public void onBindViewHolder(final SamplePaperDropDownAdapter.DataObjectHolder holder, final int position) {

        SamplePaper subject = mDataArray.get(position);
        holder.tvSubName.setText(subject.getSubjectName());
        holder.tvChapCount.setText(String.valueOf(subject.getSamplePaperCount()));
        // Only a count of exactly 1 uses the singular. For example, 1 shows "1 Paper", while 0 and
        // 3 show "0 Papers" and "3 Papers".
        if (subject.getSamplePaperCount()==1){
            holder.chapters.setText("Paper");}
            else {
            holder.chapters.setText("Papers");
        }
    }

    @Override
    public SamplePaperDropDownAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_q_bank_drop, parent, false);
        SamplePaperDropDownAdapter.DataObjectHolder dataObjectHolder = new SamplePaperDropDownAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }


    public void setOnItemClickListener(onSubjectClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onSubjectClick {
        void onItemClick(View view, int position);

    }
}
