/*
 * Binds class entries to rows that show a title-cased name and a checkbox, with one row checked at
 * a time. The checked row is tracked by id in lastCheckedPosition. It is seeded from the first
 * bound entry marked as selected and then overwritten by taps. A tap notifies the listener,
 * rebinds all rows and enables the submit button passed in by the caller.
 */
package com.velvitec.smartstudy.presentation.boardselection.chooseclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfclass.VarResult;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class ChooseClassAdapter extends RecyclerView.Adapter<ChooseClassAdapter.DataObjectHolder> {
    private String LOG_TAG = "dChooseBoardAdapter";
    private onRecyclerViewItemClickListener mItemClickListener;
    private List<VarResult> mDataArray;
    public Context context;
    private int lastCheckedPosition = -1;
    private Button btnSubmit;
    private Preference preference;

    /**
     * btnSubmit is kept so that a tap can turn it on; this adapter only ever sets its alpha to 1
     * and enables it.
     */
    public ChooseClassAdapter(Context context, List<VarResult> mDataArray, Button btnSubmit) {
        this.context = context;
        this.mDataArray = mDataArray;
        this.btnSubmit = btnSubmit;
        preference = Preference.getInstance(context);
    }


    @Override
    public void onBindViewHolder(final @NonNull DataObjectHolder holder, final int position) {
        final VarResult model = mDataArray.get(position);
        holder.tvClassName.setText(Utility.toTitleCase(model.getClassName()));
        // The seed is taken only while nothing is selected, so later binds of other selected
        // entries and rebinds after a tap do not change the choice. If two entries are marked
        // selected, whichever binds first wins.
        if (lastCheckedPosition == -1 && model.isSelected()) {
            lastCheckedPosition = model.getId();
        }

        // Rows are recycled, so the checkbox is set explicitly both ways to clear any state left
        // by a previous row.
        if (model.getId() == lastCheckedPosition) {
            holder.rSelectedUnselected.setChecked(true);
        } else {
            holder.rSelectedUnselected.setChecked(false);
        }

        holder.rSelectedUnselected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes checkbox taps through the row's click handler, so the selection logic
                // lives in one place.
                holder.itemView.performClick();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemMediumClickListener(view, position);
                }
                // Storing the id and then rebinding the whole range unchecks the old row and
                // checks the new one, because the old row's index is not kept.
                lastCheckedPosition = model.getId();
                notifyItemRangeChanged(0, mDataArray.size());
                // An alpha of 1 makes the button fully opaque once any class has been chosen.
                btnSubmit.setAlpha(1);
                btnSubmit.setEnabled(true);
            }
        });

    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(context).
                inflate(R.layout.row_class, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataArray.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public TextView tvClassName;
        public View view;
        public CheckBox rSelectedUnselected;


        public DataObjectHolder(final View view) {
            super(view);
            this.view = view;
            tvClassName = view.findViewById(R.id.tvClassName);
            rSelectedUnselected = view.findViewById(R.id.rSelectedUnselected);
        }

    }

    public void setOnItemClickListener(final onRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.mItemClickListener = onRecyclerViewItemClickListener;
    }

    public interface onRecyclerViewItemClickListener {
        public void onItemMediumClickListener(View v, int position);
    }
}
