/*
 * Builds one row per paper inside a section, as the nested list that SamplePaperTypeAdapter
 * creates. Each bind does four things: it sets the paper name, shows the solved tick, shows a
 * download status (view, downloading or download) and builds a one-line summary from the question
 * count, total marks and duration. Taps on the row and on the download and delete controls go to
 * an optional onChapterClick listener with the row position. When the module type is the worksheet
 * key, the summary line is hidden.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.bysmaplepaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.Samplepaper;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Utility;

import java.io.File;
import java.util.List;

public class SamplePaperChildTypeAdapter extends RecyclerView.Adapter<SamplePaperChildTypeAdapter.DataObjectHolder> {
    private List<Samplepaper> mDataArray;

    private onChapterClick mItemClickListener;
    private Context context;
    /**
     * Holds the module type passed in by the parent adapter. It is compared with
     * Constant.KEY_WORKSHEET to decide whether the summary line is hidden.
     */
    private String typeModule;

    public SamplePaperChildTypeAdapter(Context context, List<Samplepaper> arrayList, String type) {
        this.context = context;
        this.mDataArray = arrayList;
        this.typeModule = type;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view, viewToppers;
        private TextView tvChapName, txtToppers, tvQuesCount;
        private ImageView imgRight;
        public LinearLayout linDelete, btnDownload;
        public TextView tvDownloadStatus;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // view is the inner relative layout, not the whole item. Taps outside it are not
            // handled here.
            this.view = itemView.findViewById(R.id.relative);
            viewToppers = itemView.findViewById(R.id.viewToppers);
            tvChapName = (TextView) itemView.findViewById(R.id.tvChapName);
            txtToppers = (TextView) itemView.findViewById(R.id.txtToppers);
            tvQuesCount = (TextView) itemView.findViewById(R.id.tvQuesCount);
            imgRight = (ImageView) itemView.findViewById(R.id.imgRight);
            tvDownloadStatus = (TextView) itemView.findViewById(R.id.tvDownloadStatus);
            linDelete = itemView.findViewById(R.id.linDelete);
            btnDownload = (LinearLayout) itemView.findViewById(R.id.btnDownload);


        }
    }

    @Override
    public int getItemCount() {
        if (mDataArray != null) {
            return mDataArray.size();
        } else {
            return 0;
        }
    }

    public void onBindViewHolder(final SamplePaperChildTypeAdapter.DataObjectHolder holder, final int position) {

        Samplepaper chapter = mDataArray.get(position);
        // getSamplePaperName is expected to be non-null here. Its value goes through
        // Utility.toTitleCase before display.
        holder.tvChapName.setText(Utility.toTitleCase(chapter.getSamplePaperName()));

        if (chapter.getSolved() != false) {
            holder.imgRight.setVisibility(View.VISIBLE);
        } else {
            holder.imgRight.setVisibility(View.GONE);
        }
        // The toppers view is hidden for every paper row.
        holder.viewToppers.setVisibility(View.GONE);

        File paperSolution = new File(holder.itemView.getContext().getFilesDir().getPath() + "/" + context.getString(R.string.img_path) + "/samplePaper/" + chapter.getSamplePaperId() + "ans.pdf");
        // The three listeners are attached only when the paper has a non-empty PDF path. Otherwise
        // they are cleared, so that a recycled holder does not keep the previous row's listeners.
        if (chapter.getSamplePaperPdfPath() != null && !chapter.getSamplePaperPdfPath().isEmpty()) {
            // Each lambda captures position as it was at bind time. If the list changes without a
            // rebind, the listener receives the old index.
            holder.btnDownload.setOnClickListener(view -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemChildClick(view, position);
                }
            });

            holder.view.setOnClickListener(view -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemChildClick(view, position);
                }
            });

            holder.linDelete.setOnClickListener(view -> {
                if (mItemClickListener != null) {
                    // The delete callback always sends TYPE_SAMPLE_PAPER_AND_WORKSHEET, whatever
                    // the module type is.
                    mItemClickListener.onDeleteClick(view, position, Constant.TYPE_SAMPLE_PAPER_AND_WORKSHEET);
                }
            });
        } else {
            holder.btnDownload.setOnClickListener(null);
            holder.view.setOnClickListener(null);
            holder.linDelete.setOnClickListener(null);
        }

        // getIsDownload works as a state code. 1 shows the view label and the delete control. 2
        // shows the "Downloading.." label and hides delete. Any other value shows the download
        // label and hides delete.
        if (chapter.getIsDownload() == 1) {
            holder.tvDownloadStatus.setVisibility(View.VISIBLE);
            holder.tvDownloadStatus.setText(context.getResources().getString(R.string.view));
            holder.linDelete.setVisibility(View.VISIBLE);
        } else if (chapter.getIsDownload() == 2) {
            holder.tvDownloadStatus.setVisibility(View.VISIBLE);
            holder.tvDownloadStatus.setText("Downloading..");
            holder.linDelete.setVisibility(View.GONE);
        } else {
            holder.tvDownloadStatus.setText(context.getResources().getString(R.string.tv_download));
            holder.linDelete.setVisibility(View.GONE);
        }

        String quesCount = "";
        String marks = "";
        // A null duration is treated as empty text.
        String duration = chapter.getDuration() == null ? "" : Utility.toTitleCase("" + chapter.getDuration());


        // Builds the question label. A count above 1 uses the plural string resource, and exactly
        // 1 uses "Question". For example, 5 gives convertIntToview(5) followed by the plural text.
        // A count of 0 leaves the label empty.
        if (chapter.getQuesCount() != 0) {
            if (chapter.getQuesCount() > 1) {
                quesCount = Utility.convertIntToview(chapter.getQuesCount()) + " " + context.getString(R.string.questions);
            } else {
                quesCount = Utility.convertIntToview(chapter.getQuesCount()) + " Question";
            }

        }
        // Both branches produce the same "Marks" suffix. For example, 1 gives "1 Marks" and 20
        // gives "20 Marks".
        if (chapter.getTotalMarks() != 0) {
            if (chapter.getTotalMarks() > 1) {
                marks = chapter.getTotalMarks() + " Marks";
            } else marks = chapter.getTotalMarks() + " Marks";
        }

        // This repeats the earlier assignment with stricter conditions. For any non-null duration,
        // the result is the same title-cased text as before.
        if (chapter.getDuration() != null && !chapter.getDuration().equalsIgnoreCase("") && !chapter.getDuration().equalsIgnoreCase("0")) {
            duration = Utility.toTitleCase("" + chapter.getDuration());
        }

        // The rule blocks below run in order, and a later match replaces an earlier one, so
        // reordering them changes the result. For example, with 0 questions, 20 marks and an empty
        // duration, this line gives "". The block that tests for zero questions, non-zero marks
        // and an empty duration then sets "20 Marks". The following block needs a non-empty
        // duration, so the result stays "20 Marks".
        String text = chapter.getQuesCount() != 0 && chapter.getTotalMarks() != 0 && duration.length() > 0
                ? quesCount + " " + context.getString(R.string.dot) + " " + marks + " " + context.getString(R.string.dot) + " " + duration
                : "";

        if (chapter.getQuesCount() == 0 && chapter.getTotalMarks() != 0 && duration.length() > 0) {
            text = marks + " " + context.getString(R.string.dot) + " " + duration;
        }

        if (chapter.getQuesCount() == 0 && chapter.getTotalMarks() == 0 && duration.length() > 0) {
            text = duration;
        }

        if (chapter.getQuesCount() != 0 && chapter.getTotalMarks() != 0 && duration.equals("0")) {
            text = quesCount + " " + context.getString(R.string.dot) + " " + marks;
        }

        if (chapter.getQuesCount() != 0 && chapter.getTotalMarks() != 0 && duration.equals("")) {
            text = quesCount + " " + context.getString(R.string.dot) + " " + marks;
        }

        if (chapter.getQuesCount() != 0 && chapter.getTotalMarks() == 0 && duration.equals("0")) {
            text = quesCount;
        }

        // With questions present, no marks and no duration, only the question label is shown. For
        // example, 5 questions gives just the question text.
        if (chapter.getQuesCount() != 0 && chapter.getTotalMarks() == 0 && duration.equals("")) {
            text = quesCount;
        }

        if (chapter.getQuesCount() == 0 && chapter.getTotalMarks() != 0 && duration.equals("0")) {
            text = marks;
        }

        if (chapter.getQuesCount() == 0 && chapter.getTotalMarks() != 0 && duration.equals("")) {
            text = marks;
        }

        if (chapter.getQuesCount() == 0 && chapter.getTotalMarks() != 0 && duration.length() != 0) {
            text = marks + " " + context.getString(R.string.dot) + " " + duration;
        }

        if (chapter.getQuesCount() != 0 && chapter.getTotalMarks() != 0 && duration.equals("0")) {
            text = quesCount + " " + context.getString(R.string.dot) + " " + marks;
        }

        if (chapter.getQuesCount() == 0 && chapter.getTotalMarks() == 0 && duration.equals("0")) {
            text = "";
        }

        // A non-empty duration is joined to the question label by the dot separator. The next
        // block repeats the same test and result.
        if (chapter.getQuesCount() != 0 && chapter.getTotalMarks() == 0 && duration.length() != 0) {
            text = quesCount + " " + context.getString(R.string.dot) + " " + duration;
        }

        if (chapter.getQuesCount() != 0 && chapter.getTotalMarks() == 0 && duration.length() != 0) {
            text = quesCount + " " + context.getString(R.string.dot) + " " + duration;
        }

        if (chapter.getQuesCount() != 0 && chapter.getTotalMarks() == 0 && duration.equals("")) {
            text = quesCount;
        }

        // Pick the final label: plain count or plain marks for the "0" / empty duration cases, otherwise the built text
        if (chapter.getQuesCount() == 0 || chapter.getTotalMarks() != 0 || !duration.equals("0")) {
            quesCount = text;
        }

        if (chapter.getQuesCount() == 0 && chapter.getTotalMarks() != 0 && duration.equals("0")) {
            quesCount = marks;
        }

        // marks keeps its own value only when there are no questions, marks are non-zero and the
        // duration is empty. In every other case it takes quesCount.
        if (chapter.getQuesCount() != 0 || chapter.getTotalMarks() == 0 || !duration.equals("")) {
            marks = quesCount;
        }

        // For worksheets the summary view is hidden, but its text is still set. Nothing in this
        // method sets it back to visible.
        if (typeModule.equals(Constant.KEY_WORKSHEET)) {
            holder.tvQuesCount.setVisibility(View.GONE);
        }
        holder.tvQuesCount.setText(marks);
    }

    @Override
    public SamplePaperChildTypeAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_sample_paper_type, parent, false);
        SamplePaperChildTypeAdapter.DataObjectHolder dataObjectHolder = new SamplePaperChildTypeAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }


    /**
     * Only one listener is held. Calling this again replaces the previous one.
     */
    public void setOnItemChildClickListener(onChapterClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onChapterClick {
        void onItemChildClick(View view, int position);

        void onDeleteClick(View view, int position, String type);

    }
}
