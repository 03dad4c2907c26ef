/*
 * Binds a section's questions to numbered cells, one for each QuestionIndexModel in mDataArray.
 * Each bind sets the cell text to the question's display index and bolds it only when its position
 * equals selectedQuestionIndex. It also sets a tap that opens a dialog with the number and
 * question as the title and the answer as the message. The constructor only stores its arguments.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.questionsgrid;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.utility.Preference;

import java.util.List;

/**
 * The question numbers of one section, four to a row (QuesSolGridAdapter sets the layout
 * manager). The question at selectedQuestionIndex (-1: none) is shown bold; a tap shows the
 * question with its answer. The favourite texts, chapID, textBookId and isHidden are kept for
 * the question screens.
 */
public class GridIndexAdapter extends RecyclerView.Adapter<GridIndexAdapter.DataObjectHolder> {

    private Context context;
    private List<QuestionIndexModel> mDataArray;
    private Preference preference;
    private String favInfoHeading, favInfoSubHeading, favInfoDescription, chapID, textBookId;
    public boolean isHidden;
    /**
     * Public and mutable; a new selectedQuestionIndex appears only after the adapter is notified
     * and the cells rebind.
     */
    public int sectionIndex, selectedQuestionIndex;

    public GridIndexAdapter(Context context, List<QuestionIndexModel> mDataArray, Preference preference,
                            String favInfoHeading, String favInfoSubHeading, String favInfoDescription,
                            String chapID, String textBookId, boolean isHidden, int sectionIndex,
                            int selectedQuestionIndex) {
        this.context = context;
        this.mDataArray = mDataArray;
        this.preference = preference;
        this.favInfoHeading = favInfoHeading;
        this.favInfoSubHeading = favInfoSubHeading;
        this.favInfoDescription = favInfoDescription;
        this.chapID = chapID;
        this.textBookId = textBookId;
        this.isHidden = isHidden;
        this.sectionIndex = sectionIndex;
        this.selectedQuestionIndex = selectedQuestionIndex;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the papers row layout; only its tvPapersName text view serves as the cell.
        return new DataObjectHolder(LayoutInflater.from(context).inflate(R.layout.row_papers_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        QuestionIndexModel model = mDataArray.get(position);
        holder.tvIndex.setText(model.getDisplayIndex());
        // Both styles are set on every bind, because a recycled holder may still be bold from an
        // earlier position.
        holder.tvIndex.setTypeface(null, position == selectedQuestionIndex ? Typeface.BOLD : Typeface.NORMAL);
        // The listener captures this bind's model. For example, display index "3(2/4)" with
        // description "Define force" gives the title "3(2/4). Define force"; OK has no handler and
        // only closes the dialog.
        holder.itemView.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle(model.getDisplayIndex() + ". " + model.getDescription())
                .setMessage(model.getAnswer())
                .setPositiveButton(android.R.string.ok, null)
                .show());
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero cells instead of failing on size().
        return mDataArray == null ? 0 : mDataArray.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView tvIndex;

        public DataObjectHolder(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tvPapersName);
        }
    }
}
