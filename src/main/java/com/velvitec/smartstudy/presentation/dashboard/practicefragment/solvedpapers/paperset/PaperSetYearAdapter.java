/*
 * Binds ListPaperSetBySubject entries to row_papers_item rows. Only the name view is filled, with
 * the papers_years string formatted from each entry's year and paper-set count. Taps reach
 * onPaperSetClick with the row's current adapter position.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;
import com.velvitec.smartstudy.utility.Preference;

import java.util.List;

/**
 * Rows of a subject's years of solved papers, each with its number of paper sets; a click goes to
 * the listener with the row's position.
 */
public class PaperSetYearAdapter extends RecyclerView.Adapter<PaperSetYearAdapter.DataObjectHolder> {

    private Context context;
    private List<ListPaperSetBySubject> mDataArray;
    private Preference preference;
    private onPaperSetClick mItemClickListener;

    public PaperSetYearAdapter(Context context, List<ListPaperSetBySubject> mDataArray, Preference preference) {
        this.context = context;
        this.mDataArray = mDataArray;
        this.preference = preference;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataObjectHolder(LayoutInflater.from(context).inflate(R.layout.row_papers_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        ListPaperSetBySubject model = mDataArray.get(position);
        // A null count is shown as 0, which avoids unboxing a null Integer, since that would
        // throw.
        int count = model.getPaperSetCount() == null ? 0 : model.getPaperSetCount();
        holder.tvName.setText(context.getString(R.string.papers_years, model.getYear(), count));
        // The position is read when the click happens, not captured at bind time, so it stays
        // right after the list changes.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDataArray == null ? 0 : mDataArray.size();
    }

    public void setOnItemClickListener(onPaperSetClick itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public DataObjectHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvPapersName);
        }
    }

    /**
     * The single callback receives the tapped view and its adapter position.
     */
    public interface onPaperSetClick {
        void onItemClickListener(View view, int pos);
    }
}
