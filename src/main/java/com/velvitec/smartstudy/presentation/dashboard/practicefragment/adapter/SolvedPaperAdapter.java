/*
 * Lists solved-paper subjects as practice cards, each holding a nested horizontal list of years.
 * Binding builds the info line from the year count and adds a price only for subjects the user has
 * not bought. The price is chosen by comparing the stored country with Constant.INDIA. The nested
 * list uses the subject's own year list when it has one and otherwise the year list passed to the
 * constructor. Taps go to an optional listener with the row's current position.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.SolvedPaperModel;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;

import java.util.List;

/**
 * Solved-paper subjects: name, year count, the price in the stored country's currency when the
 * subject is not bought, and the subject's years (YearAdapter). A tap goes to the listener.
 */
public class SolvedPaperAdapter extends RecyclerView.Adapter<SolvedPaperAdapter.ViewHolder> {

    private final Activity activity;
    private final List<SolvedPaperModel> solvedPaperList;
    /**
     * Fallback years for any subject whose model has no year list of its own.
     */
    private final List<ListPaperSetBySubject> yearList;
    /**
     * Read on each bind for the country, so a country change shows after the next rebind.
     */
    private final Preference preference;
    /**
     * Optional. It stays null until setOnItemClickListener is called, and taps are ignored until
     * then.
     */
    private onSolvedPaperClick listener;

    public interface onSolvedPaperClick {
        void onItemSolvedPaper(View view, int position);
    }

    public SolvedPaperAdapter(Activity activity, List<SolvedPaperModel> solvedPaperList, List<ListPaperSetBySubject> yearList, Preference preference) {
        this.activity = activity;
        this.solvedPaperList = solvedPaperList;
        this.yearList = yearList;
        this.preference = preference;
    }

    public void setOnItemClickListener(onSolvedPaperClick listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_practice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SolvedPaperModel model = solvedPaperList.get(position);
        holder.tvName.setText(model.getSubName());
        String info = model.getYearsCount() + " Years";
        // Bought subjects show only the year count, for example "4 Years".
        if (!model.isUserBuySubject()) {
            // Case-insensitive match against Constant.INDIA. Any other country, including a null
            // one, gets the USD price.
            boolean india = Constant.INDIA.equalsIgnoreCase(preference.getCountry());
            // With 4 years, an unbought subject and an Indian country this gives "4 Years • ",
            // then Constant.INR, a space and the INR price.
            info += " • " + (india ? Constant.INR + " " + model.getPriceInr() : Constant.USD + " " + model.getPriceUsd());
        }
        holder.tvInfo.setText(info);
        holder.rvYears.setVisibility(View.VISIBLE);
        // A new layout manager and YearAdapter are made on every bind, so a recycled row never
        // keeps the previous subject's years.
        holder.rvYears.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        holder.rvYears.setAdapter(new YearAdapter(activity, model.getYearList() != null ? model.getYearList() : yearList));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemSolvedPaper(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return solvedPaperList == null ? 0 : solvedPaperList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvInfo;
        final RecyclerView rvYears;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvPracticeName);
            tvInfo = view.findViewById(R.id.tvPracticeInfo);
            // Among these adapters only this holder looks up rvPracticeYears.
            rvYears = view.findViewById(R.id.rvPracticeYears);
        }
    }
}
