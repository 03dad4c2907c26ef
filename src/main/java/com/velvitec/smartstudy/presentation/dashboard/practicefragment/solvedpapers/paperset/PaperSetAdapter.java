/*
 * Binds QuestionGridModel entries to row_papers_item rows. Row taps and topper-label taps are
 * forwarded through onPaperSetClickListener. A row tap also hands over that row's download
 * TextView, so the caller can change its label directly.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionGridModel;

import java.util.List;

/**
 * Rows of a year's paper sets: the name, the paper's state ("Solutions" for a paper with complete
 * answers, else "View" once its PDF is downloaded or "Download"), and a topper-answer label when
 * the paper has one. Clicks go to the listener while isClickable is true.
 */
public class PaperSetAdapter extends RecyclerView.Adapter<PaperSetAdapter.DataObjectHolder> {

    private Context context;
    private List<QuestionGridModel> mDataArray;
    private onPaperSetClickListener mItemClickListener;
    public boolean isClickable = true;

    public PaperSetAdapter(Context context, List<QuestionGridModel> mDataArray) {
        this.context = context;
        this.mDataArray = mDataArray;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataObjectHolder(LayoutInflater.from(context).inflate(R.layout.row_papers_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        QuestionGridModel model = mDataArray.get(position);
        holder.tvName.setText(model.getPaperSetName());
        // isCompleteAnswer is compared as a string, ignoring case. Only "true" selects the
        // solutions label; any other value, including null, falls through to the download state.
        if ("true".equalsIgnoreCase(model.isCompleteAnswer())) {
            holder.tvDownload.setText(R.string.papers_solutions);
        } else {
            // Only a value of exactly 1 counts as downloaded; any other number shows the download
            // label.
            holder.tvDownload.setText(model.getIsDownLoadPaperSet() == 1 ? R.string.view : R.string.tv_download);
        }
        // A null topper answer, or one of zero or one character, hides the label.
        holder.tvTopper.setVisibility(model.getToppersAns() != null && model.getToppersAns().length() > 1 ? View.VISIBLE : View.GONE);
        holder.tvTopper.setText(R.string.papers_topper);
        // Listeners are reattached on every bind and read getAdapterPosition at click time, so
        // they report the row's current position. That position is -1 (NO_POSITION) if the row has
        // been removed.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onPaperItemClick(v, holder.getAdapterPosition(), holder.tvDownload);
            }
        });
        holder.tvTopper.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onToppersAnsClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDataArray == null ? 0 : mDataArray.size();
    }

    public void setOnItemClickListener(onPaperSetClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvDownload, tvTopper;

        public DataObjectHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvPapersName);
            tvDownload = itemView.findViewById(R.id.tvPapersDownload);
            tvTopper = itemView.findViewById(R.id.tvPapersTopper);
        }
    }

    /**
     * The caller implements both callbacks. The row callback gets the label view so it can update
     * the text in place.
     */
    public interface onPaperSetClickListener {
        void onPaperItemClick(View item, int pos, TextView downloadLabel);

        void onToppersAnsClick(View item, int pos);
    }
}
