/*
 * Binds the horizontal tiles of one video series, each showing the title, a view count label, a
 * play button and a thumbnail that Glide decodes as a bitmap into a target kept on the holder.
 * Before each load the previous target is cleared and the placeholder restored, so a reused holder
 * starts from a known state. A tap on a tile reads the item at the holder's current adapter
 * position and hands its fields to VideoDetailActivity.changeVideoData. It then notifies the
 * optional onRecyclerViewItemClickListener with the view and that position.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.VideoDetailActivity;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideoURLInfomember;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Utility;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

public class VideoSeriousAdapter extends RecyclerView.Adapter<VideoSeriousAdapter.DataObjectHolder> {
    public Context context;
    private onRecyclerViewItemClickListener mItemSeriesVideoClickListener;
    private String LOG_TAG = "dRelatedVideoAdapter";
    /**
     * Held by reference, and both bind and click index into it by position, so its size must not
     * change without the adapter being notified.
     */
    private List<ListVideoURLInfomember> videoSeriesModels;
    public VideoSeriousAdapter(Context context, List<ListVideoURLInfomember> videoSeriesModels) {
        this.context=context;
        this.videoSeriesModels=videoSeriesModels;
    }
    @Override
    public void onBindViewHolder(final DataObjectHolder holder, int position) {
        ListVideoURLInfomember VideoSeriesModel=videoSeriesModels.get(position);
        holder.tx_title.setText(VideoSeriesModel.getVideoTitle());
        // Unlike the grid adapter, the label here always uses the plural word, whatever the count.
        holder.tvViews.setText(Utility.convertIntToview(VideoSeriesModel.getYoutubeViewCount().intValue())+" " + "views");
        // Logs the Drive-style thumbnail URL for every item, even when the other branch below is
        // the one used.
        Logging.d("PSB","thumb url: https://portal.example"+VideoSeriesModel.getThumbnailImage());
        holder.im_playBtn.setVisibility(View.VISIBLE);
        // Cancels the request this holder started for its previous item, so a slow result for that
        // item cannot land on the tile after it is rebound. thumbTarget stays null until the
        // holder's first thumbnail request.
        if(holder.thumbTarget!=null){
            Glide.clear(holder.thumbTarget);
        }
        // Shows the placeholder right away, so the old item's bitmap is not visible while the new
        // request runs or when no request is made.
        holder.imgVideo.setImageResource(R.drawable.ic_video_tile_placeholder);

        // An empty path skips thumbnail loading, so the tile shows the placeholder.
        if(VideoSeriesModel.getVideoURLPath()!=null && VideoSeriesModel.getVideoURLPath().length()>0){
           if(VideoSeriesModel.getVideoURLPath().startsWith("https://drive.google.com/")){
               // SimpleTarget(200,200) asks Glide for a 200 by 200 pixel bitmap, and
               // DiskCacheStrategy.ALL caches both the source and the resized result on disk. The
               // returned target is stored on the holder so the next bind can clear it.
               holder.thumbTarget = Glide.with(context).load("https://portal.example"+VideoSeriesModel.getThumbnailImage())
                       .asBitmap()
                       .diskCacheStrategy(DiskCacheStrategy.ALL)
                       .placeholder(R.drawable.ic_video_tile_placeholder)
                       .error(R.drawable.ic_video_tile_placeholder)
                       .into(new SimpleTarget<Bitmap>(200,200) {
                           @Override
                           public void onLoadFailed(Exception e, Drawable errorDrawable) {
                               // On failure the play button is hidden so the tile shows only the
                               // placeholder. Each later bind makes it visible again before
                               // loading.
                               holder.im_playBtn.setVisibility(View.GONE);
                               holder.imgVideo.setImageResource(R.drawable.ic_video_tile_placeholder);
                           }

                           @Override
                           public void onResourceReady(Bitmap resource, GlideAnimation spriteListener) {
                               // Glide hands the bitmap to this target rather than to an
                               // ImageView, so it has to be set on imgVideo by hand.
                               holder.imgVideo.setImageBitmap(resource);
                           }
                       });
            }else{
                // Same request as the Drive branch, but built from the derived thumbnail URL and
                // with dontAnimate() added.
                holder.thumbTarget = Glide.with(context).load(YubtubeHelper.getYoutubeThumbnailUrlFromVideoUrl(VideoSeriesModel.getVideoURLPath()))
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_video_tile_placeholder)
                        .error(R.drawable.ic_video_tile_placeholder)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>(200,200) {
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                Logging.d("PSB", "onResourceReady: load failed.");
                                holder.im_playBtn.setVisibility(View.GONE);
                                holder.imgVideo.setImageResource(R.drawable.ic_video_tile_placeholder);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation spriteListener) {
                                Logging.d("PSB", "onResourceReady: load success.");
                                holder.imgVideo.setImageBitmap(resource);
                            }
                        });
            }

        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates row_video_series without attaching it; parent is passed only so that its layout
        // params apply.
        View reg = LayoutInflater.from(context).inflate(R.layout.row_video_series, parent, false);
        return  new DataObjectHolder(reg);
    }


    @Override
    public int getItemCount() {
        return videoSeriesModels.size();
    }

    /**
     * Holds one tile's views and its pending thumbnail target. Its click listener is set once here
     * and looks up the item at click time through getAdapterPosition, so it follows whichever item
     * the holder currently shows.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView tx_title;
        private ImageView imgVideo,im_playBtn;
        private TextView tvViews;
        /**
         * Kept so that the next bind can pass it to Glide.clear.
         */
        private SimpleTarget<Bitmap> thumbTarget;
        public LinearLayout linearlayoutMain;
        public View view;
        public DataObjectHolder(View view_) {
            super(view_);
            view = view_;
            im_playBtn = view.findViewById(R.id.im_playBtn);
            imgVideo = view.findViewById(R.id.imgVideo);
            tx_title = view.findViewById(R.id.tx_title);
            tvViews = view.findViewById(R.id.tvViews);
            linearlayoutMain= view.findViewById(R.id.linearlayoutMain);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The counts and status flags are turned into strings with String.valueOf
                    // before being passed on. A tap on item 2, for example, sends item 2's object,
                    // its fields and videoFrom 2, plus the whole series list.
                    String LikeCount=String.valueOf(videoSeriesModels.get(getAdapterPosition()).getLikeCount());
                    String mDisLikeCount=String.valueOf(videoSeriesModels.get(getAdapterPosition()).getDisLikeCount());

                    String viewCount=String.valueOf(videoSeriesModels.get(getAdapterPosition()).getViewCount());
                    String IsLikeCurrnetUserStatus=String.valueOf(videoSeriesModels.get(getAdapterPosition()).getIsLikeCurrentUserStatus());
                    String IsdisLikeCurrnetUserStatus=String.valueOf(videoSeriesModels.get(getAdapterPosition()).getIsDisLikeCurrentUserStatus());

                    String ChapterName=videoSeriesModels.get(getAdapterPosition()).getChapterName();
                    String favoritStatusDatabase=videoSeriesModels.get(getAdapterPosition()).getFavoritStatusDatabase();
                    String youtubeViewCount=String.valueOf(videoSeriesModels.get(getAdapterPosition()).getYoutubeViewCount());
                    String youtubeLikeCount=String.valueOf(videoSeriesModels.get(getAdapterPosition()).getYoutubeLikeCount());
                    String youtubeDislikeCount=String.valueOf(videoSeriesModels.get(getAdapterPosition()).getYoutubeDislikeCount());

                    int videoFrom=getAdapterPosition();

                    VideoDetailActivity.changeVideoData(
                            videoSeriesModels.get(getAdapterPosition()),
                            videoSeriesModels.get(getAdapterPosition()).getGetVideoURLID(), videoSeriesModels.get(getAdapterPosition()).getVideoTitle(), videoSeriesModels.get(getAdapterPosition()).getDescription(), viewCount,
                            LikeCount, mDisLikeCount, IsLikeCurrnetUserStatus, IsdisLikeCurrnetUserStatus,ChapterName,favoritStatusDatabase,videoFrom,youtubeViewCount,youtubeLikeCount,youtubeDislikeCount,videoSeriesModels);
                    // The static detail update runs first, and the listener is told afterwards
                    // with the same adapter position.
                    if (mItemSeriesVideoClickListener != null) {
                        mItemSeriesVideoClickListener.onItemSeriesVideoClickListener(v, getAdapterPosition());
                    }

                }
            });
        }
    }
    /**
     * Replaces any earlier listener; passing null turns tap notification off, while
     * changeVideoData still runs on each tap.
     */
    public void setmItemSeriesVideoClickListener(onRecyclerViewItemClickListener mItemSeriesVideoClickListener)
    {
        this.mItemSeriesVideoClickListener=mItemSeriesVideoClickListener;
    }
    public interface onRecyclerViewItemClickListener
    {
        void onItemSeriesVideoClickListener(View view, int position);
    }
}
