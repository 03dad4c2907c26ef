/*
 * Adapts a list of GetComment items into comment rows showing the text, the capitalized author
 * name and the time since creation. Each row shows either the author's profile picture or an
 * initial-letter placeholder. It also shows either a menu icon for the user's own comments or a
 * report icon for everyone else's. Taps on those icons go to the listener set through
 * setOnRecylerViewClickListner; until one is set, taps do nothing.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.GetComment;
import com.velvitec.smartstudy.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class FeedCommentAdapter extends RecyclerView.Adapter<FeedCommentAdapter.ViewHolder> {
    /**
     * Last item bound; it is overwritten on each bind, which is why the click lambdas capture the
     * local comment instead.
     */
    public GetComment feedMode;
    public Context context;
    private List<GetComment> feedDetailsList;
    private onRecylerViewClickListner onRecylerViewClickListner;

    /**
     * Keeps the caller's list by reference, so later changes to it show once the caller notifies
     * the adapter.
     */
    public FeedCommentAdapter(Context context, List<GetComment> feedDetailsList) {
        this.context = context;
        this.feedDetailsList = feedDetailsList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        final GetComment comment = feedMode = feedDetailsList.get(position);
        viewHolder.tx_comment.setText(feedMode.getComment());
        viewHolder.tx_username.setText(Utility.capitalize(feedMode.getName()));
        viewHolder.tx_time.setText(Utility.getTimeDiff(feedMode.getCreateDate()));

        try {
            // A null image URL is treated like an empty one, so the placeholder is shown and the
            // recycled row does not keep the profile visibility of the item it showed before.
            if (feedMode.getUserProfileImage() != null && feedMode.getUserProfileImage().length() > 0) {
                // override(100, 100) asks Glide to decode the picture at 100 by 100 pixels rather
                // than at full size.
                Glide.with(context).load(feedMode.getUserProfileImage()).override(100, 100).into(viewHolder.im_profile);
                viewHolder.ll_profileVideo.setVisibility(View.GONE);
            } else {
                viewHolder.ll_profileVideo.setVisibility(View.VISIBLE);
                viewHolder.tx_usernaameVideo.setText(Utility.getFirstCharcterName(feedMode.getName()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Only the value 1 marks the current user's comment; any other value shows the report
            // icon. Both branches set both views, so a recycled row never keeps the icons of its
            // previous item.
            if (feedMode.getIsCommentCreatedByUser() == 1) {
                viewHolder.im_menu.setVisibility(View.VISIBLE);
                viewHolder.btn_report.setVisibility(View.GONE);
            }else {
                viewHolder.im_menu.setVisibility(View.GONE);
                viewHolder.btn_report.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passes the position captured at bind time, which can differ from the current adapter
        // position if items moved without this row being bound again.
        viewHolder.im_menu.setOnClickListener(view -> {
            if (onRecylerViewClickListner != null) {
                onRecylerViewClickListner.onItemClcikListener(view, position);
            }
        });

        // The report callback gets the bound GetComment object itself, not just its index.
        viewHolder.btn_report.setOnClickListener(view -> {
            if (onRecylerViewClickListner != null) {
                onRecylerViewClickListner.onItemClcikListenerReport(comment, position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent so the layout params of the row's root element are kept.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_feed_comment, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return feedDetailsList.size();
    }

    public void setOnRecylerViewClickListner(onRecylerViewClickListner onRecylerViewClickListner) {
        this.onRecylerViewClickListner = onRecylerViewClickListner;
    }

    public interface onRecylerViewClickListner {
        void onItemClcikListener(View view, int position);

        void onItemClcikListenerReport(GetComment feedBody, int position);
    }

    /**
     * Static, so it holds no adapter reference; views are looked up once per row and reused on
     * every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tx_comment;
        public TextView tx_username;
        public TextView tx_usernaameVideo;
        public TextView tx_time;
        public CircleImageView im_profile;
        public LinearLayout ll_profileVideo;
        public LinearLayout ll_questionImage;
        private ImageView promotionImage;
        private ImageView im_menu;
        private ImageView btn_report;

        public ViewHolder(View itemView) {
            super(itemView);

            im_profile = (CircleImageView) itemView.findViewById(R.id.im_profile);
            tx_comment = (TextView) itemView.findViewById(R.id.tx_comment);
            tx_usernaameVideo = (TextView) itemView.findViewById(R.id.tx_usernaameVideo);
            tx_time = (TextView) itemView.findViewById(R.id.tx_time);
            tx_username = (TextView) itemView.findViewById(R.id.tx_username);
            ll_questionImage = (LinearLayout) itemView.findViewById(R.id.ll_questionImage);
            ll_profileVideo = (LinearLayout) itemView.findViewById(R.id.ll_profileVideo);
            promotionImage = (ImageView) itemView.findViewById(R.id.promotionImage);
            im_menu = (ImageView) itemView.findViewById(R.id.im_menu);
            btn_report = (ImageView) itemView.findViewById(R.id.btn_report);
        }
    }
}
