/*
 * Fills the shared carousel row layout with one video card per list entry, showing each card's
 * title, and turns taps on the card's six tappable views into calls on the matching listener slot.
 * The slots are plain fields, read inside click handlers that are attached once per holder at
 * creation. Setting a listener at any time, before or after the list is shown, therefore changes
 * what the next tap does. FeedMultipleNextFiveVideoAdapter reuses this class whole and only fills
 * these slots with wrappers.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedDataVideoModel;

import java.util.List;

/**
 * Horizontal video carousel of a feed row (feed type 6). Each tap passes the card's index inside
 * the carousel to the listener set for it; a tap whose listener is not set is dropped.
 */
public class FeedMultipleVideoAdapter extends RecyclerView.Adapter<FeedMultipleVideoAdapter.ViewHolder> {

    private final Activity activity;
    private final List<FeedDataVideoModel> videos;
    /**
     * Five slots for six tappable views; any slot may stay null, and taps on its views are then
     * ignored.
     */
    private onRecyclerViewItemClickListener likeListener, dislikeListener, commentListener, shareListener, playListener;

    public FeedMultipleVideoAdapter(Activity activity, List<FeedDataVideoModel> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout and inflate call as the blog carousel; attachToRoot is false since
        // RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_feed_carousel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the title is bound; the image view gets a click handler in the holder but no
        // picture here.
        holder.tx_carouselTitle.setText(videos.get(position).getVideoTitle());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items rather than a NullPointerException.
        return videos == null ? 0 : videos.size();
    }

    public void setOnVideolikeViewItemClickListener(onRecyclerViewItemClickListener listener) {
        likeListener = listener;
    }

    public void setOnVideoDislikeViewItemClickListener(onRecyclerViewItemClickListener listener) {
        dislikeListener = listener;
    }

    /** Also receives the report taps. */
    public void setOnVideoCommentViewItemClickListener(onRecyclerViewItemClickListener listener) {
        commentListener = listener;
    }

    public void setOnVideoshareButtoViewItemClickListener(onRecyclerViewItemClickListener listener) {
        shareListener = listener;
    }

    /** Play taps on the card image. */
    public void setOnVideoPlayButtoViewItemClickListener(onRecyclerViewItemClickListener listener) {
        playListener = listener;
    }

    /**
     * Every listener must implement all six methods, even though each slot is called only through
     * its own controls' methods.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemCommentVideoClicklisntener(View view, int position);

        void onItemLikeVideoClicklisntener(View view, int position);

        void onItemPlayVideoClicklisntener(View view, int position);

        void onItemShareVideoClicklisntener(View view, int position);

        void onItemUnLikeVideoClicklisntener(View view, int position);

        void onItemReportLisntener(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tx_carouselTitle;

        public ViewHolder(View view) {
            super(view);
            tx_carouselTitle = view.findViewById(R.id.tx_carouselTitle);
            ImageView image = view.findViewById(R.id.im_carouselImage);
            image.setOnClickListener(v -> {
                // The position is looked up when tapped, not captured at bind, so it reflects the
                // holder's current index.
                if (playListener != null) playListener.onItemPlayVideoClicklisntener(v, getAdapterPosition());
            });
            view.findViewById(R.id.im_carouselLike).setOnClickListener(v -> {
                if (likeListener != null) likeListener.onItemLikeVideoClicklisntener(v, getAdapterPosition());
            });
            view.findViewById(R.id.im_carouselUnlike).setOnClickListener(v -> {
                if (dislikeListener != null) dislikeListener.onItemUnLikeVideoClicklisntener(v, getAdapterPosition());
            });
            view.findViewById(R.id.im_carouselComment).setOnClickListener(v -> {
                if (commentListener != null) commentListener.onItemCommentVideoClicklisntener(v, getAdapterPosition());
            });
            view.findViewById(R.id.im_carouselShare).setOnClickListener(v -> {
                if (shareListener != null) shareListener.onItemShareVideoClicklisntener(v, getAdapterPosition());
            });
            view.findViewById(R.id.im_carouselReport).setOnClickListener(v -> {
                // Report taps call onItemReportLisntener on the comment slot, so clearing the
                // comment listener silences reports as well.
                if (commentListener != null) commentListener.onItemReportLisntener(v, getAdapterPosition());
            });
        }
    }
}
