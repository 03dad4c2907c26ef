/*
 * Shows sample papers grouped into sections. Each section row has a header and a nested
 * RecyclerView whose rows come from a new SamplePaperChildTypeAdapter built for that section's
 * paper list. Callbacks from the child rows are passed on to an optional onChapterClick listener,
 * with the section position added to the child position. The model's
 * getInstitudePaperAndSmartStudyApp value chooses the view type, and both types currently inflate
 * and bind in the same way.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.bysmaplepaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.SamplePaperMainModel;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.Samplepaper;
import com.velvitec.smartstudy.utility.Constant;

import java.util.List;

public class SamplePaperTypeAdapter extends RecyclerView.Adapter<SamplePaperTypeAdapter.DataObjectHolder> {
    private List<Samplepaper> mDataArray;
    private List<SamplePaperMainModel> samplePaperMainModels;

    private onChapterClick mItemClickListener;
    /**
     * Holds only the child adapter created by the most recent bind. Each bind replaces it, so it
     * does not refer to any particular section.
     */
    private SamplePaperChildTypeAdapter samplePaperMainTypeAdapter;
    private Context context;
    /**
     * The module type is passed unchanged to every child adapter and also decides the header
     * suffix.
     */
    private String typeModule;

    public SamplePaperTypeAdapter(Context context, List<SamplePaperMainModel> samplePaperMainModel, String type) {
        this.context = context;
        this.samplePaperMainModels = samplePaperMainModel;
        this.typeModule = type;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view, viewToppers;
        private TextView tvChapName, txtToppers, txt_headerName, tvQuesCount, tvQuestion;
        private RecyclerView rvChapterMain;
        private ImageView imgRight;

        public DataObjectHolder(View itemView) {
            super(itemView);

            txt_headerName = (TextView) itemView.findViewById(R.id.txt_headerName);
            rvChapterMain = (RecyclerView) itemView.findViewById(R.id.rvChapterMain);
        }
    }

    @Override
    public int getItemCount() {
        if (samplePaperMainModels != null) {
            return samplePaperMainModels.size();
        } else {
            return 0;
        }
    }

    public void onBindViewHolder(final SamplePaperTypeAdapter.DataObjectHolder holder, final int position) {
        SamplePaperMainModel samplePaperMainModel = samplePaperMainModels.get(position);
        // Values 1 and 2 go through the same binding. Any other value leaves the holder as it was
        // last bound.
        if (samplePaperMainModel.getInstitudePaperAndSmartStudyApp() == 1) {
            setDataItems(samplePaperMainModel, holder, position);
        } else if (samplePaperMainModel.getInstitudePaperAndSmartStudyApp() == 2) {
            setDataItems(samplePaperMainModel, holder, position);
        }
    }

    @Override
    public SamplePaperTypeAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        // Both view types inflate the same section layout. Only values 1 and 2 are handled here,
        // matching what getItemViewType returns for them.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.row_main_sample_paper_list, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.row_main_sample_paper_list, parent, false);
                break;
        }
        SamplePaperTypeAdapter.DataObjectHolder dataObjectHolder = new SamplePaperTypeAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }


    @Override
    public int getItemViewType(int position) {

        // Maps the model's flag directly to the view type. Any value other than 1 or 2 returns -1.
        switch (samplePaperMainModels.get(position).getInstitudePaperAndSmartStudyApp()) {
            case 1:
                return 1;
            case 2:
                return 2;
        }


        return -1;
    }

    public void setOnItemClickListener(onChapterClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Both callbacks identify a paper by its section position plus its position inside that
     * section's nested list.
     */
    public interface onChapterClick {
        void onItemClick(View view, int main_position, int child_position);

        void onDeleteClick(View view, int main_position, int child_position, String type);
    }

    private void setDataItems(SamplePaperMainModel samplePaperMainModel, SamplePaperTypeAdapter.DataObjectHolder holder, final int positionMian) {
        // A section with no papers gets an empty header and no nested list.
        if (samplePaperMainModel.getSamplepaperArrayList().size() > 0) {

            if (typeModule.equals(Constant.KEY_WORKSHEET)) {
                // Worksheet sections get " / Notes" added to the header. Every other module type
                // shows the header as it is.
                holder.txt_headerName.setText(samplePaperMainModel.getHeader() + " / Notes");
            }else {
                holder.txt_headerName.setText(samplePaperMainModel.getHeader());
            }

            // A fresh vertical layout manager and child adapter are created on every bind. Because
            // of this, a recycled section row always shows the papers of the section now bound to
            // it.
            LinearLayoutManager linearLayoutManagerTitle = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            holder.rvChapterMain.setLayoutManager(linearLayoutManagerTitle);
            samplePaperMainTypeAdapter = new SamplePaperChildTypeAdapter(context, samplePaperMainModel.getSamplepaperArrayList(), typeModule);
            holder.rvChapterMain.setAdapter(samplePaperMainTypeAdapter);
            samplePaperMainTypeAdapter.setOnItemChildClickListener(new SamplePaperChildTypeAdapter.onChapterClick() {
                @Override
                public void onItemChildClick(View view, int child_position) {
                    if (mItemClickListener != null) {
                        // positionMian is the section position captured at bind time. It is paired
                        // with the child's own position before being passed up.
                        mItemClickListener.onItemClick(view, positionMian, child_position);
                    }
                }

                @Override
                public void onDeleteClick(View view, int child_position, String type) {
                    if (mItemClickListener != null) {
                        // The type argument from the child is not used. The constant sent here is
                        // the same one the child adapter always sends.
                        mItemClickListener.onDeleteClick(view, positionMian, child_position, Constant.TYPE_SAMPLE_PAPER_AND_WORKSHEET);
                    }
                }
            });


        } else {
            holder.txt_headerName.setText("");
            // Clearing the adapter stops a recycled holder from still showing the previous
            // section's papers.
            holder.rvChapterMain.setAdapter(null);
        }
    }
}
