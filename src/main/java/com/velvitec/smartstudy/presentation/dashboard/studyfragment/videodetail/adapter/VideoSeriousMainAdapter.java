/*
 * Lays out one row per video series, each with its name, a See All link showing the series size,
 * and a horizontal strip of video tiles driven by its own VideoSeriousAdapter. Each bind builds a
 * new inner adapter for that row's list and wraps its tap callback, so the outer listener gets
 * both the tile index and the row index. The See All link starts VideoSeeAllActivity with the
 * row's list, name and row index as extras. Rows whose series is empty are hidden.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videoseeall.VideoSeeAllActivity;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideoURLInfomember;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideosListBySubject;
import com.velvitec.smartstudy.utility.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoSeriousMainAdapter extends RecyclerView.Adapter<VideoSeriousMainAdapter.DataObjectHolder> {
    public Context context;
    private List<ListVideosListBySubject> videoSeriesMainModels;
    /**
     * Points at the inner adapter made for the most recently bound non-empty row, or at the empty
     * one from the constructor before any such bind.
     */
    public VideoSeriousAdapter videoSeriousAdapter;
    private List<ListVideoURLInfomember> videoSeriesList;

    private VideoSeriousMainAdapter.onRecyclerViewItemClickListener mItemMainSeriesListClickListener;
    private VideoSeriousMainAdapter.onRecyclerViewItemClickListener seeAllVideoClickListener;

    private String LOG_TAG = "dRelatedVideoAdapter";

    public VideoSeriousMainAdapter(Context context_, List<ListVideosListBySubject> videoSeriesMainModels_) {
        this.context = context_;
        this.videoSeriesMainModels = videoSeriesMainModels_;
        videoSeriesList = new ArrayList<>();
        videoSeriousAdapter = new VideoSeriousAdapter(context, videoSeriesList);

    }

    @Override
    public void onBindViewHolder(final VideoSeriousMainAdapter.DataObjectHolder holder, int position) {
        ListVideosListBySubject videoSeriesMainModel = videoSeriesMainModels.get(position);

        // The count is the series list size, so a series of 3 videos shows See All(3).
        holder.tx_relatedSeeAll.setText("See All(" + videoSeriesMainModel.getVideoSeriesModels().size() + ")");
        // Concatenating with an empty string turns a null name into the text null rather than
        // passing null to capitalize.
        holder.tx_subjectName.setText(Utility.capitalize("" + videoSeriesMainModel.getVideoSeriesName()));


        if (videoSeriesMainModel.getVideoSeriesModels().size()>0) {
            videoSeriesList = videoSeriesMainModel.getVideoSeriesModels();
            // A new adapter per bind keeps each row's strip showing only its own list when the
            // holder is reused for another row.
            videoSeriousAdapter = new VideoSeriousAdapter(context, videoSeriesList);
            holder.recycle_viewMain.setAdapter(videoSeriousAdapter);
            holder.ll_main.setVisibility(View.VISIBLE);
            holder.recycle_viewMain.setVisibility(View.VISIBLE);

            // position is captured from this bind, so the outer callback reports the row index at
            // bind time as positionMain, alongside the inner tile index.
            videoSeriousAdapter.setmItemSeriesVideoClickListener((view, position_) -> {
                if (mItemMainSeriesListClickListener != null) {
                    mItemMainSeriesListClickListener.onItemSerieVideoMainClickListener(view, position_, position);
                }
            });
        }else
        {
            // Hiding both views collapses the row, since an empty series has no tiles to show.
            holder.ll_main.setVisibility(View.GONE);
            holder.recycle_viewMain.setVisibility(View.GONE);
        }

    }

    @Override
    public VideoSeriousMainAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View reg = LayoutInflater.from(context).inflate(R.layout.row_related_video, parent, false);
        return new VideoSeriousMainAdapter.DataObjectHolder(reg);
    }

    @Override
    public int getItemCount() {
        return videoSeriesMainModels.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView tx_subjectName;
        private TextView tx_relatedSeeAll;
        private ImageView imgVideo;
        private RecyclerView recycle_viewMain;
        public View view;
        private LinearLayout ll_main;


        public DataObjectHolder(View view_) {
            super(view_);
            view = view_;
            ll_main = view.findViewById(R.id.ll_main);
            recycle_viewMain = view.findViewById(R.id.recycle_viewMain);
            tx_subjectName = view.findViewById(R.id.tx_relatedVideo);
            tx_relatedSeeAll = view.findViewById(R.id.tx_relatedSeeAll);

            // Set once per holder, and later binds only swap the adapter, so the strip keeps
            // scrolling horizontally across rebinds.
            recycle_viewMain.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recycle_viewMain.setHasFixedSize(true);
            tx_relatedSeeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoSeeAllActivity.class);
                    // The list is cast to Serializable for the extra, so the list object must be
                    // serializable at runtime or the cast throws ClassCastException.
                    intent.putExtra("videolist", (Serializable) videoSeriesMainModels.get(getAdapterPosition()).getVideoSeriesModels());
                    intent.putExtra("title", videoSeriesMainModels.get(getAdapterPosition()).getVideoSeriesName());
                    intent.putExtra("positionMain", getAdapterPosition());
                    context.startActivity(intent);
                }
            });

        }
    }

    public void setMseeAllVideoClickListener(VideoSeriousMainAdapter.onRecyclerViewItemClickListener seeAllVideoClickListener)
    {
        this.seeAllVideoClickListener=seeAllVideoClickListener;
    }

    public void setmItemMainSeriesListClickListener(onRecyclerViewItemClickListener mItemMainSeriesListClickListener)
    {
        this.mItemMainSeriesListClickListener=mItemMainSeriesListClickListener;
    }
    /**
     * Implemented by the host; onItemSerieVideoMainClickListener receives the tile index within
     * the strip and the row index.
     */
    public interface onRecyclerViewItemClickListener
    {
        void onItemSeeAllVideoClickListener(View view, int position);
        void onItemSerieVideoMainClickListener(View view, int position, int positionMain);
    }
}
