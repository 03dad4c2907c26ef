/*
 * Base for Practice-tab lists whose cards carry two text lines. Subclasses supply the name, the
 * info line and the click handling, and this class inflates, binds and counts. Items are indexed
 * straight by position from the list kept by reference, so the list must not change without
 * notifying the adapter. The constructor and the abstract methods are package-private, so
 * subclasses sit in this package.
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

import java.util.List;

/**
 * A Practice-tab card row (row_practice_item): a subject's name and a line of counts; a tap goes to
 * onItemClick with the row's position.
 */
public abstract class PracticeCardAdapter<T> extends RecyclerView.Adapter<PracticeCardAdapter.ViewHolder> {

    private final Activity activity;
    private final List<T> items;

    PracticeCardAdapter(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Text for the upper line of a card. It is called on every bind, so it must be cheap and must
     * not change state.
     */
    abstract String name(T item);

    abstract String info(T item);

    /**
     * Receives the tapped view and the row's current adapter position; each subclass decides
     * whether to notify anyone.
     */
    abstract void onItemClick(View view, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_practice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = items.get(position);
        holder.tvName.setText(name(item));
        holder.tvInfo.setText(info(item));
        // Position is read at tap time rather than bind time, so it stays correct after inserts or
        // removals above the row.
        holder.itemView.setOnClickListener(v -> onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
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
