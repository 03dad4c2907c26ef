package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;

import java.util.List;

/**
 * Sample-paper or worksheet subjects (type Constant.KEY_SAMPLE_PAPER or KEY_WORKSHEET) with their
 * paper count; a tap goes to the listener with the type.
 */
public class SamplePaperAdapter extends RecyclerView.Adapter<SamplePaperAdapter.ViewHolder> {

    private final Activity activity;
    private final List<SamplePaper> samplePaperList;
    private final String type;
    private onRecyclerViewItemClickListener listener;

    public interface onRecyclerViewItemClickListener {
        void onItemSolutionClickListener(View view, int position, String type);
    }

    public SamplePaperAdapter(Activity activity, List<SamplePaper> samplePaperList, String type) {
        this.activity = activity;
        this.samplePaperList = samplePaperList;
        this.type = type;
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_practice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SamplePaper samplePaper = samplePaperList.get(position);
        holder.tvName.setText(samplePaper.getSubjectName());
        holder.tvInfo.setText(samplePaper.getSamplePaperCount() + " Papers");
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemSolutionClickListener(v, holder.getAdapterPosition(), type);
        });
    }

    @Override
    public int getItemCount() {
        return samplePaperList == null ? 0 : samplePaperList.size();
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
