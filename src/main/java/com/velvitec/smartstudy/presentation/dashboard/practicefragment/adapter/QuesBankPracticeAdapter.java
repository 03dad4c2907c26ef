package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfpractice.QuestionBankList;

import java.util.List;

/**
 * Question-bank cards: subject name, chapters and questions; a tap goes to the listener.
 */
public class QuesBankPracticeAdapter extends RecyclerView.Adapter<QuesBankPracticeAdapter.ViewHolder> {

    private final Activity activity;
    private final List<QuestionBankList> bankList;
    private onQuesBankClick listener;

    public interface onQuesBankClick {
        void onItemClick(View view, int position);
    }

    public QuesBankPracticeAdapter(Activity activity, List<QuestionBankList> bankList) {
        this.activity = activity;
        this.bankList = bankList;
    }

    public void setOnItemClickListener(onQuesBankClick listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_practice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuestionBankList bank = bankList.get(position);
        holder.tvName.setText(bank.getSubName());
        holder.tvInfo.setText(bank.getChapCount() + " Chapters • " + bank.getTotalQues() + " Questions");
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return bankList == null ? 0 : bankList.size();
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
