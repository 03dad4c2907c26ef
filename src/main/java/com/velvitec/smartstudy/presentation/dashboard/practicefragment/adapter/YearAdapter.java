/*
 * Shows one practice card per paper set, filling only the name line with the year field and
 * leaving the info line of the shared layout untouched. It serves as the nested horizontal list
 * inside solved-paper cards and has no click handling.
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
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;

import java.util.List;

/**
 * The years of a subject's solved papers, one label each.
 */
public class YearAdapter extends RecyclerView.Adapter<YearAdapter.ViewHolder> {

    private final Activity activity;
    private final List<ListPaperSetBySubject> yearList;

    public YearAdapter(Activity activity, List<ListPaperSetBySubject> yearList) {
        this.activity = activity;
        this.yearList = yearList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_practice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the public year field directly. The text is replaced on every bind, so recycled
        // rows show the right year.
        holder.tvName.setText(yearList.get(position).year);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards. This covers a subject that has neither its own year list
        // nor a fallback.
        return yearList == null ? 0 : yearList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvPracticeName);
        }
    }
}
