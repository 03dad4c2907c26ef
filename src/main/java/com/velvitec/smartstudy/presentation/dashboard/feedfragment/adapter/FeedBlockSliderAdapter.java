/*
 * Fills one carousel row layout per blog card, showing only each card's title, and turns taps on
 * the card's seven tappable views into calls on the matching listener slot. The tap handlers are
 * attached once, when a holder is created, and not on every bind. Each handler reads its listener
 * field at the moment of the tap, so a listener set or replaced after the carousel is on screen
 * still takes effect on the next tap.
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
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedDataBlockModel;

import java.util.List;

/**
 * Horizontal blog carousel of a feed row (feed type 7). Each tap passes the card's index inside
 * the carousel to the listener set for it; a tap whose listener is not set is dropped.
 */
public class FeedBlockSliderAdapter extends RecyclerView.Adapter<FeedBlockSliderAdapter.ViewHolder> {

    private final Activity activity;
    private final List<FeedDataBlockModel> blocks;
    /**
     * Six independent slots, any of which may stay null. Each slot is called only through the
     * interface methods of its own controls, so one object can fill every slot and still tell the
     * taps apart by the method called.
     */
    private onRecyclerViewItemClickListener likeListener, dislikeListener, commentListener, shareListener, imageListener, contentListener;

    public FeedBlockSliderAdapter(Activity activity, List<FeedDataBlockModel> blocks) {
        this.activity = activity;
        this.blocks = blocks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity as context and the parent for layout params, with
        // attachToRoot false because RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_feed_carousel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding sets only the title text; recycled holders need no new click handlers, since
        // those look up the position when tapped.
        holder.tx_carouselTitle.setText(blocks.get(position).getBlockTitle());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the carousel shows nothing instead of throwing.
        return blocks == null ? 0 : blocks.size();
    }

    public void setOnBlockolikeViewItemClickListener(onRecyclerViewItemClickListener listener) {
        likeListener = listener;
    }

    public void setOnBlockDislikeViewItemClickListener(onRecyclerViewItemClickListener listener) {
        dislikeListener = listener;
    }

    /** Also receives the report taps. */
    public void setOnBlockCommentViewItemClickListener(onRecyclerViewItemClickListener listener) {
        commentListener = listener;
    }

    public void setOnBlockShareViewItemClickListener(onRecyclerViewItemClickListener listener) {
        shareListener = listener;
    }

    /** Taps on the card image. */
    public void setOnBlockImageViewItemClickListener(onRecyclerViewItemClickListener listener) {
        imageListener = listener;
    }

    /** Taps on the card title. */
    public void setOnBlockContentViewItemClickListener(onRecyclerViewItemClickListener listener) {
        contentListener = listener;
    }

    /**
     * One interface covers every control, so an implementer must supply all seven methods even for
     * slots it never fills.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemCommentBlockClicklisntener(View view, int position);

        void onItemLikeBlockClicklisntener(View view, int position);

        void onItemBlockContentClicklisntener(View view, int position);

        void onItemBlockImageClicklisntener(View view, int position);

        void onItemShareBlockClicklisntener(View view, int position);

        void onItemUnLikeBlockClicklisntener(View view, int position);

        void onItemReportLisntener(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tx_carouselTitle;

        public ViewHolder(View view) {
            super(view);
            tx_carouselTitle = view.findViewById(R.id.tx_carouselTitle);
            ImageView image = view.findViewById(R.id.im_carouselImage);
            image.setOnClickListener(v -> {
                // getAdapterPosition is read at tap time rather than captured at bind time, so the
                // index follows the holder's current place in the list.
                if (imageListener != null) imageListener.onItemBlockImageClicklisntener(v, getAdapterPosition());
            });
            tx_carouselTitle.setOnClickListener(v -> {
                if (contentListener != null) contentListener.onItemBlockContentClicklisntener(v, getAdapterPosition());
            });
            view.findViewById(R.id.im_carouselLike).setOnClickListener(v -> {
                if (likeListener != null) likeListener.onItemLikeBlockClicklisntener(v, getAdapterPosition());
            });
            view.findViewById(R.id.im_carouselUnlike).setOnClickListener(v -> {
                if (dislikeListener != null) dislikeListener.onItemUnLikeBlockClicklisntener(v, getAdapterPosition());
            });
            view.findViewById(R.id.im_carouselComment).setOnClickListener(v -> {
                if (commentListener != null) commentListener.onItemCommentBlockClicklisntener(v, getAdapterPosition());
            });
            view.findViewById(R.id.im_carouselShare).setOnClickListener(v -> {
                if (shareListener != null) shareListener.onItemShareBlockClicklisntener(v, getAdapterPosition());
            });
            view.findViewById(R.id.im_carouselReport).setOnClickListener(v -> {
                // The report icon uses the comment slot but calls onItemReportLisntener, so the
                // comment listener tells reports from comments by the method called.
                if (commentListener != null) commentListener.onItemReportLisntener(v, getAdapterPosition());
            });
        }
    }
}
