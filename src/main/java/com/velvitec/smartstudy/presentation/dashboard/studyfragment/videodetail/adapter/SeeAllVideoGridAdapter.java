/*
 * Fills a grid with one tile per video in the supplied list, showing a capitalized title, a view
 * count label and a thumbnail loaded with Glide. The host registers an onGridViewClick callback
 * through setOnGridViewClick. Each tile's click then passes the tapped view and its list position
 * to that callback; with no callback set, taps do nothing. The list is read at getCount and
 * getView time, so changes to it show on the next redraw.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideoURLInfomember;
import com.velvitec.smartstudy.utility.Utility;

import com.bumptech.glide.Glide;

import java.util.List;

public class SeeAllVideoGridAdapter extends BaseAdapter {
    public Context context;
    public List<ListVideoURLInfomember> VideoSeriesModels;
    /**
     * Overwritten with the item at each getView call, so outside getView it holds whichever item
     * was bound most recently.
     */
    public ListVideoURLInfomember VideoSeriesModel;
    /**
     * Static, so every instance shares it, and each constructor call replaces it with an inflater
     * from that instance's context.
     */
    private static LayoutInflater inflater = null;
    private onGridViewClick onGridViewClick;

    /**
     * Groups the three views of one tile; getView builds a fresh one per call and does not store
     * it on the row.
     */
    public class Holder {
        public TextView titleVideo,tvViews;
        public ImageView imgVideothumb;
    }

    public SeeAllVideoGridAdapter(Context context_, List<ListVideoURLInfomember> VideoSeriesModels_) {
        this.context = context_;
        this.VideoSeriesModels = VideoSeriesModels_;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return VideoSeriesModels.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder = new Holder();
        View rowView;
        // A new row is inflated on every call and the view argument is not reused, so each tile
        // starts from a blank layout and no earlier thumbnail or text carries over.
        rowView = inflater.inflate(R.layout.row_trending_videos, viewGroup, false);
        VideoSeriesModel=VideoSeriesModels.get(position);
        holder.titleVideo = (TextView) rowView.findViewById(R.id.tvDesc);
        holder.tvViews = (TextView) rowView.findViewById(R.id.tvViews);
        holder.imgVideothumb = (ImageView) rowView.findViewById(R.id.imgVideo);
        // Counts above 1 take the plural label and counts of 0 or 1 take the singular one: 5 gives
        // the converted count followed by views, and 1 gives it followed by view.
        if(VideoSeriesModel.getYoutubeViewCount().intValue()>1) {
            holder.tvViews.setText(Utility.convertIntToview(VideoSeriesModel.getYoutubeViewCount().intValue())+" " + "views");
        }else
        {
            holder.tvViews.setText(Utility.convertIntToview(VideoSeriesModel.getYoutubeViewCount().intValue())+" " + "view");
        }
        holder.titleVideo.setText(Utility.capitalize(VideoSeriesModel.getVideoTitle()));
        // With an empty or null URL path the thumbnail is left unset. Drive-hosted videos take their
        // thumbnail from the server path in getThumbnailImage appended to a fixed host, and other
        // URLs derive one through YubtubeHelper.
        if(VideoSeriesModel.getVideoURLPath()!=null && VideoSeriesModel.getVideoURLPath().length()>0) {
            if(VideoSeriesModel.getVideoURLPath().startsWith("https://drive.google.com/")){
                Glide.with(context).load("https://portal.example"+VideoSeriesModel.getThumbnailImage()).into(holder.imgVideothumb);
            }else{
                Glide.with(context).load(YubtubeHelper.getYoutubeThumbnailUrlFromVideoUrl(VideoSeriesModel.getVideoURLPath())).into(holder.imgVideothumb);
            }
        }
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the tile is built, so the callback reports the index
                // the tile had at that getView call.
                if (onGridViewClick != null) {
                    onGridViewClick.onItemSeeAllClickListener(v, position);
                }

            }
        });
        return rowView;
    }



    public void setOnGridViewClick(onGridViewClick onGridViewClick) {
        this.onGridViewClick = onGridViewClick;
    }

    public interface onGridViewClick
    {
        void onItemSeeAllClickListener(View view, int position);
    }
}
