/*
 * Fills the shared practice card with a subject name and its paper count. The type string is fixed
 * per adapter instance, so one class serves several lists. It is handed back on every tap so the
 * listener can tell which list the tap came from.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.app.Activity;
import android.view.View;

import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;

import java.util.List;

/**
 * Sample-paper or worksheet subjects (type Constant.KEY_SAMPLE_PAPER or KEY_WORKSHEET) with their
 * paper count; a tap goes to the listener with the type.
 */
public class SamplePaperAdapter extends PracticeCardAdapter<SamplePaper> {

    private final String type;
    /**
     * Optional. It stays null until setOnItemClickListener is called, and taps are ignored until
     * then.
     */
    private onRecyclerViewItemClickListener listener;

    public interface onRecyclerViewItemClickListener {
        void onItemSolutionClickListener(View view, int position, String type);
    }

    public SamplePaperAdapter(Activity activity, List<SamplePaper> samplePaperList, String type) {
        super(activity, samplePaperList);
        this.type = type;
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    String name(SamplePaper samplePaper) {
        return samplePaper.getSubjectName();
    }

    @Override
    String info(SamplePaper samplePaper) {
        // A count of 5 shows as "5 Papers".
        return samplePaper.getSamplePaperCount() + " Papers";
    }

    @Override
    void onItemClick(View view, int position) {
        if (listener != null)
            listener.onItemSolutionClickListener(view, position, type);
    }
}
