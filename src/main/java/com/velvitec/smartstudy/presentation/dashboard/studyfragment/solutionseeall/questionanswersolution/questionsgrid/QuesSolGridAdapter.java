/*
 * Shows one row per QuestionGridModel section: the exercise name as a header, a save button whose
 * look follows the section's download flag, and a nested four-column grid of that section's
 * questions, bound by GridIndexAdapter. Only the row at selectedSectionIndex passes
 * selectedQuestionIndex down to its grid. Every other row passes -1 as the question index. Save
 * clicks go to a listener set through setOnSaveClick, and the button is hidden in rows bound while
 * no listener is set.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.questionsgrid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionGridModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

/**
 * Adapter to show question grid sections
 */

public class QuesSolGridAdapter extends RecyclerView.Adapter<QuesSolGridAdapter.DataObjectHolder> {
    private List<QuestionGridModel> mDataArray;
    private Context context;
    private Preference preference;
    private QuesSolGridAdapter.onSaveOffline mItemClickListener;
    private DatabaseManager databaseManager;
    private String favInfoHeading, favInfoSubHeading, favInfoDescription;
    /**
     * Both fields are overwritten on every bind, so they hold only the most recently bound row's
     * grid adapter and questions, not per-row state.
     */
    private GridIndexAdapter adapter;
    private List<QuestionIndexModel> questionList;
    private String chapID;
    private String textBookId;
    public boolean isHidden;
    /**
     * selectedSectionIndex is a position in mDataArray. selectedQuestionIndex reaches only the
     * grid of that one section.
     */
    public int selectedSectionIndex, selectedQuestionIndex;



    public QuesSolGridAdapter(Context context, List<QuestionGridModel> mDataArray,
                              DatabaseManager databaseManager, Preference preference,
                              String favInfoHeading, String favInfoSubHeading,
                              String favInfoDescription, String chapID,
                              String textBookId, boolean isHidden,
                              int selectedSectionIndex, int selectedQuestionIndex) {
        this.context = context;
        this.mDataArray = mDataArray;
        this.databaseManager = databaseManager;
        this.preference = preference;
        this.favInfoHeading = favInfoHeading;
        this.favInfoSubHeading = favInfoSubHeading;
        this.favInfoDescription = favInfoDescription;
        this.chapID = chapID;
        this.textBookId = textBookId;
        this.isHidden = isHidden;
        this.selectedSectionIndex = selectedSectionIndex;
        this.selectedQuestionIndex = selectedQuestionIndex;
    }

    @Override
    public QuesSolGridAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_ques_header_sol, parent, false);
        QuesSolGridAdapter.DataObjectHolder dataObjectHolder = new QuesSolGridAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final QuesSolGridAdapter.DataObjectHolder holder, final int position) {
        final QuestionGridModel model = mDataArray.get(position);
        holder.tvTopicHeader.setText(model.getExerciseName());
        holder.tvOriginalPaper.setVisibility(View.GONE);
        // Visibility is decided at bind time, so rows bound before setOnSaveClick is called keep a
        // hidden button until they are bound again.
        holder.btnSave.setVisibility(mItemClickListener != null ? View.VISIBLE : View.GONE);


        // Both branches set text, colour and background because holders are recycled; a row that
        // last showed the saved look would otherwise keep it. Only a flag of 0 counts as not
        // downloaded, and any other value gets the saved look.
        if(model.getIsDownloaded() == 0) {
            holder.btnSave.setText(context.getString(R.string.save_offline));
            holder.btnSave.setTextColor(Color.parseColor("#02C386"));
            // Restores the background the holder captured from the layout, since the other branch
            // replaces it with a filled drawable.
            holder.btnSave.setBackground(holder.defaultBtnSaveBackground);

        } else {
            holder.btnSave.setText(context.getString(R.string.save_online));
            holder.btnSave.setTextColor(Color.parseColor("#FFFFFF"));
            holder.btnSave.setBackgroundResource(R.drawable.rounded_btn_green_filled);


        }

        // A fresh four-span layout manager is set on each bind, so a section with 10 questions
        // lays out as rows of 4, 4 and 2.
        holder.rvQuestionsGrid.setLayoutManager(new GridLayoutManager(context, 4));
        questionList = model.getQuestions();

        // Example: with selectedSectionIndex 1 and selectedQuestionIndex 3, row 1 passes section 1
        // and question 3 to its grid, while rows 0 and 2 pass their own position and -1.
        if(position == selectedSectionIndex){

            adapter = new GridIndexAdapter(context, questionList,
                    preference, favInfoHeading, favInfoSubHeading,
                    favInfoDescription, chapID, textBookId, isHidden, selectedSectionIndex, selectedQuestionIndex);
        }else{

            adapter = new GridIndexAdapter(context, questionList,
                    preference, favInfoHeading, favInfoSubHeading,
                    favInfoDescription, chapID, textBookId, isHidden, position, -1);

        }

        // A new grid adapter replaces whatever adapter the recycled holder's grid had from an
        // earlier section.
        holder.rvQuestionsGrid.setAdapter(adapter);




        // The handler reads the download flag when clicked, from the model captured at bind time,
        // and passes the bind-time position and the button so the listener can update that row.
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(model.getIsDownloaded() == 0){
                    if (mItemClickListener != null) {
                        mItemClickListener.onSaveOfflineClick(v, position, holder.btnSave);
                    }
                } else {
                    // Downloaded sections never reach the listener, and only show this message.
                    Utility.showSnackBar(holder.btnSave, "Already Saved");
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return mDataArray.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {


        private RecyclerView rvQuestionsGrid;
        public View view;
        private TextView tvTopicHeader, tvOriginalPaper, qIndex;
        private Button btnSave;
        private LinearLayout linDownload;
        private Drawable defaultBtnSaveBackground;



        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            rvQuestionsGrid = (RecyclerView) itemView.findViewById(R.id.rvQuestionsGrid);
            tvTopicHeader = (TextView)itemView.findViewById(R.id.tvTopicHeader);
            tvOriginalPaper = (TextView)itemView.findViewById(R.id.tvOriginalPaper);
            qIndex = (TextView)itemView.findViewById(R.id.qIndex);
            btnSave = (Button)itemView.findViewById(R.id.btnSave);
            // Captured before any bind changes the button, so the not-downloaded branch can
            // restore the layout's own background.
            defaultBtnSaveBackground = btnSave.getBackground();
            linDownload = (LinearLayout)itemView.findViewById(R.id.linDownload);

            // The download area is hidden for every row of this adapter.
            linDownload.setVisibility(View.GONE);

        }
    }

    public void setOnSaveClick(QuesSolGridAdapter.onSaveOffline itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Callback for a save click on a not-yet-downloaded section, given the clicked view, the row
     * position and that row's save button.
     */
    public interface onSaveOffline {
        void onSaveOfflineClick(View v, int position, Button btnSave);
    }
}
