/*
 * Adapts this carousel's own listener type onto FeedMultipleVideoAdapter, which does all the
 * inflating, binding and tap handling. Each setter wraps the given listener with forward and
 * stores the wrapper in the matching base slot. The base then calls its video method, and the
 * wrapper calls the NextVideo method with the same view and position. The base slots hold only
 * these wrappers, a new one made on each setter call, never the object passed in.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.adapter;

import android.app.Activity;
import android.view.View;

import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedDataVideoModel;

import java.util.List;

/**
 * Horizontal "next five videos" carousel of a feed row (feed type 8): the cards and taps of
 * {@link FeedMultipleVideoAdapter}, passed on under this carousel's listener names.
 */
public class FeedMultipleNextFiveVideoAdapter extends FeedMultipleVideoAdapter {

    public FeedMultipleNextFiveVideoAdapter(Activity activity, List<FeedDataVideoModel> videos) {
        super(activity, videos);
    }

    public void setOnNextVideolikeViewItemClickListener(onRecyclerViewItemClickListener listener) {
        // Example: a like tap on the third card makes the base call
        // onItemLikeVideoClicklisntener(v, 2) on the wrapper, which calls
        // onItemLikeNextVideoClicklisntener(v, 2) on the listener set here.
        setOnVideolikeViewItemClickListener(forward(listener));
    }

    public void setOnNextVideoDislikeViewItemClickListener(onRecyclerViewItemClickListener listener) {
        setOnVideoDislikeViewItemClickListener(forward(listener));
    }

    /** Also receives the report taps. */
    public void setOnNextVideoCommentViewItemClickListener(onRecyclerViewItemClickListener listener) {
        // The wrapped comment listener also relays the base's report taps through its
        // onItemReportLisntener.
        setOnVideoCommentViewItemClickListener(forward(listener));
    }

    public void setOnNextVideoShareButtoViewItemClickListener(onRecyclerViewItemClickListener listener) {
        setOnVideoshareButtoViewItemClickListener(forward(listener));
    }

    /** Play taps on the card image. */
    public void setOnNextVideoPlayButtoViewItemClickListener(onRecyclerViewItemClickListener listener) {
        setOnVideoPlayButtoViewItemClickListener(forward(listener));
    }

    /** The base adapter's listener that calls the matching method of the given one (null stays null). */
    private FeedMultipleVideoAdapter.onRecyclerViewItemClickListener forward(onRecyclerViewItemClickListener l) {
        // The wrapper forwards all six methods, though the base calls only the ones tied to the
        // slot it is stored in.
        return l == null ? null : new FeedMultipleVideoAdapter.onRecyclerViewItemClickListener() {
            public void onItemCommentVideoClicklisntener(View view, int position) { l.onItemCommentNextVideoClicklisntener(view, position); }
            public void onItemLikeVideoClicklisntener(View view, int position) { l.onItemLikeNextVideoClicklisntener(view, position); }
            public void onItemPlayVideoClicklisntener(View view, int position) { l.onItemPlayNextVideoClicklisntener(view, position); }
            public void onItemShareVideoClicklisntener(View view, int position) { l.onItemShareNextVideoClicklisntener(view, position); }
            public void onItemUnLikeVideoClicklisntener(View view, int position) { l.onItemUnLikeNextVideoClicklisntener(view, position); }
            public void onItemReportLisntener(View view, int position) { l.onItemReportLisntener(view, position); }
        };
    }

    /**
     * Its method names differ from the base interface except onItemReportLisntener, which has the
     * same signature in both, so a class implementing both interfaces has a single report method
     * serving both carousels.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemCommentNextVideoClicklisntener(View view, int position);

        void onItemLikeNextVideoClicklisntener(View view, int position);

        void onItemPlayNextVideoClicklisntener(View view, int position);

        void onItemShareNextVideoClicklisntener(View view, int position);

        void onItemUnLikeNextVideoClicklisntener(View view, int position);

        void onItemReportLisntener(View view, int position);
    }
}
