/*
 * Shows subject names in a list where one name, tracked by index, is drawn bold. A tap moves the
 * selection to the tapped row, redraws the whole list and then reports the new index to the
 * listener given at construction. The selection starts at index 0, so the first name is bold
 * before any tap.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;

import java.util.List;

/**
 * Subject names to filter a list by; the chosen one is bold. A tap chooses it and tells the
 * listener.
 */
public class SubjectNameAdapter extends RecyclerView.Adapter<SubjectNameAdapter.ViewHolder> {

    private final Activity activity;
    private final List<String> subjectNames;
    private final onSubjectClick listener;
    /**
     * Index of the bold row, 0 by default. It is a plain index, so it does not follow an item if
     * the list changes.
     */
    private int selected;

    public interface onSubjectClick {
        void onSubjectClick(int position);
    }

    public SubjectNameAdapter(Activity activity, List<String> subjectNames, onSubjectClick listener) {
        this.activity = activity;
        this.subjectNames = subjectNames;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_practice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(subjectNames.get(position));
        // Both branches set the style, so a recycled row that was bold is reset.
        holder.tvName.setTypeface(null, position == selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(v -> {
            selected = holder.getAdapterPosition();
            // Rebinds every row so the previous selection loses its bold style. Notifying only two
            // rows would require keeping the old index.
            notifyDataSetChanged();
            // Reports the index only after the selection has been stored and the redraw requested,
            // so the index passed matches the row now shown bold.
            listener.onSubjectClick(selected);
        });
    }

    @Override
    public int getItemCount() {
        // The names list must be non-null; there is no fallback to zero here.
        return subjectNames.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvPracticeName);
        }
    }
}
