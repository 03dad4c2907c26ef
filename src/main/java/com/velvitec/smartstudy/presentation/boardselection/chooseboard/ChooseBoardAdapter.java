/*
 * Binds a list of board-and-medium entries to rows that show title-cased board and medium names
 * with a checkbox. The checkbox state is worked out again on every bind, and the stored board id
 * in the passed-in Preference has the final say. Tapping a row or its checkbox records that row's
 * id, rebinds every row and reports the bound position to the registered listener.
 */
package com.velvitec.smartstudy.presentation.boardselection.chooseboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfboardmedium.LstBoardMediumInfoMember;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class ChooseBoardAdapter extends RecyclerView.Adapter<ChooseBoardAdapter.DataObjectHolder> {
    private String LOG_TAG = "dChooseBoardAdapter";
    private onRecyclerViewItemClickListener mItemClickListener;
    private List<LstBoardMediumInfoMember> mDataArray;
    public boolean isCheck;
    public Context context;
    /**
     * Holds the id of the last tapped row, not its list index; -1 means no row has been tapped
     * yet.
     */
    private int lastCheckedPosition = -1;
    private Preference preference, preference1;


    public ChooseBoardAdapter(Context context, List<LstBoardMediumInfoMember> mDataArray, Preference preference) {
        this.context = context;
        this.mDataArray = mDataArray;
        this.preference = preference;
        preference1 = Preference.getInstance(context);
    }


    @Override
    public void onBindViewHolder(final @NonNull DataObjectHolder holder, final int position) {
        final LstBoardMediumInfoMember model = mDataArray.get(position);
        holder.tvBoardName.setText(Utility.toTitleCase(model.getBoardNameDisp()));
        holder.tvMedium.setText(Utility.toTitleCase(model.getMediumName()));

        // Each of these three blocks sets the checkbox, so only the last one to run decides. That
        // is the board-id match, unless reading the board id throws, in which case the last-tapped
        // id check stands.
        if (model.isSelected()) {
            holder.rSelectedUnselected.setChecked(true);
        } else {
            holder.rSelectedUnselected.setChecked(false);
        }

        if (model.getId() == lastCheckedPosition) {
            holder.rSelectedUnselected.setChecked(true);
        } else {
            holder.rSelectedUnselected.setChecked(false);
        }

        try {
            // When the stored board id is null, every row is left unchecked.
            if (preference.getBoardId() != null && preference.getBoardId().equals(model.getBoardID())) {
                holder.rSelectedUnselected.setChecked(true);
            } else {
                holder.rSelectedUnselected.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // Only the tapped id is kept, not the old row's index, so the whole range is
                // rebound to uncheck the old row and check the new one.
                lastCheckedPosition = model.getId();
                notifyItemRangeChanged(0, mDataArray.size());
                if (mItemClickListener != null) {
                    // Reports the adapter position that was captured when this row was bound.
                    mItemClickListener.onItemBoardClickListener(view, position);
                }
            }
        });

        holder.rSelectedUnselected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards checkbox taps to the row, so both go through the same selection and
                // callback path.
                holder.itemView.performClick();
            }
        });

    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(context).
                inflate(R.layout.row_board, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataArray.size();
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public TextView tvBoardName;
        public TextView tvMedium;
        public View view;
        public CheckBox rSelectedUnselected;

        public DataObjectHolder(final View view) {
            super(view);
            this.view = view;
            tvBoardName = view.findViewById(R.id.tvBoardName);
            tvMedium = view.findViewById(R.id.tvMedium);
            rSelectedUnselected = view.findViewById(R.id.rSelectedUnselected);
        }


    }

    /**
     * Replaces any earlier listener; passing null stops the click callbacks.
     */
    public void setOnItemClickListener(final onRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.mItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Implemented by the host to learn which row index was tapped; when no listener is set, the
     * call is skipped.
     */
    public interface onRecyclerViewItemClickListener {
        public void onItemBoardClickListener(View v, int position);
    }
}
