/*
 * Shows a question and its answers in one list: position 0 uses the question layout and every
 * later position the answer layout. onBindViewHolder picks what to fill from the item's stType (1
 * for the question, 2 for an answer), so the list must hold the question at index 0 and answers
 * after it. Otherwise the bind code would use views the holder never looked up. Images load
 * through Glide, either into an avatar or into a SimpleTarget that sizes the image view from the
 * bitmap, with a randomly tinted placeholder when there is no profile picture. Image taps open
 * ZoomingImageActivity, and menu and report taps go to the onRecyclerView listener if one is set.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfgetcomment.GetComment;
import com.velvitec.smartstudy.utility.Utility;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;

public class FeedCommentAnswerAdapter extends RecyclerView.Adapter<FeedCommentAnswerAdapter.ViewHolder> {

    public Context context;
    /**
     * Last item bound; it is overwritten on each bind, so the report lambdas capture the local
     * comment instead.
     */
    public GetComment feedMode;
    public Bitmap theBitmap;
    public onRecyclerView onRecyclerViewMenuClick;
    /**
     * Held by reference from the constructor, so the caller's later changes show once it notifies
     * the adapter.
     */
    private ArrayList<GetComment> feedDetailsList;

    public FeedCommentAnswerAdapter(Context context, ArrayList<GetComment> feedDetailsList) {
        this.context = context;
        this.feedDetailsList = feedDetailsList;
    }

    /**
     * Opens the full-screen viewer with the image URL in the url extra, started from the adapter's
     * context.
     */
    public void zoomImageAlert(String url) {
        Intent intent = new Intent(context, ZoomingImageActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * setBackgroundTintList on a plain View needs API 21; the annotation only silences lint and
     * does not guard older devices at runtime.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        final GetComment comment = feedMode = feedDetailsList.get(position);


        if (feedMode.getStType() == 1) {
            // fromHtml runs twice with a plain-text conversion in between, so doubly escaped text
            // is fully decoded: "&amp;amp;" becomes "&amp;" and then "&". The outer String.valueOf
            // drops any styling, leaving plain text.
            viewHolder.tx_question.setText(String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(feedMode.getQuestion().toString())))));
            viewHolder.tx_username.setText(feedMode.getUserName());
            viewHolder.tx_usernameProfile.setText(Utility.getFirstCharcterName(feedMode.getUserName()));
            // The question row shows the create date as stored, while answer rows pass it through
            // Utility.getTimeDiff.
            viewHolder.tx_time.setText(feedMode.getCreateDate());

            try {
                if (feedMode.getQuestionImage().length() > 0) {
                    viewHolder.im_question.setVisibility(View.VISIBLE);
                    // Loading into a SimpleTarget rather than the view lets
                    // Utility.setImageDimentions size im_question from the bitmap once it arrives;
                    // a null image URL throws on length and is only logged.
                    Glide.with(context).load(feedMode.getQuestionImage()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> drawableListener) {
                            Utility.setImageDimentions(viewHolder.im_question,bitmap);
                        }
                    });
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (feedMode.getProfileImage().length() > 0) {
                    // DiskCacheStrategy.ALL keeps both the downloaded source and the 100 by 100
                    // result on disk.
                    Glide.with(context).load(feedMode.getProfileImage()).diskCacheStrategy(DiskCacheStrategy.ALL).override(100, 100).into(viewHolder.im_profile_second);
                    viewHolder.ll_profile.setVisibility(View.GONE);
                } else {

                    viewHolder.ll_profile.setVisibility(View.VISIBLE);
                    // A new random tint is picked on every bind, so a row's placeholder color can
                    // change when it is scrolled back into view.
                    viewHolder.ll_profile.setBackgroundTintList(ColorStateList.valueOf(Utility.randomColor()));
                }

            } catch (Exception e) {
                e.printStackTrace();
                viewHolder.ll_profile.setVisibility(View.VISIBLE);
                viewHolder.ll_profile.setBackgroundTintList(ColorStateList.valueOf(Utility.randomColor()));
            }

            viewHolder.im_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the list again at tap time, using the position captured at bind time.
                    zoomImageAlert(feedDetailsList.get(position).getQuestionImage());
                }
            });

            viewHolder.btn_report.setOnClickListener(view -> {
                if (onRecyclerViewMenuClick != null) {
                    onRecyclerViewMenuClick.onItemClcikListenerReport(comment, position);
                }
            });

        } else if (feedMode.getStType() == 2) {
            // getComment must not be null, as this check sits outside any try; an empty comment
            // hides the text view, and the else branch shows it again for recycled rows.
            if (feedMode.getComment().equals("")) {
                viewHolder.tx_comment.setVisibility(View.GONE);
            } else {
                viewHolder.tx_comment.setText(feedMode.getComment());
                viewHolder.tx_comment.setVisibility(View.VISIBLE);
            }

            viewHolder.tx_username.setText(feedMode.getName());
            viewHolder.tx_time.setText(Utility.getTimeDiff(feedMode.getCreateDate()));
            viewHolder.tx_usernameProfileAns.setText(Utility.getFirstCharcterName(feedMode.getName()));

            viewHolder.promotionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zoomImageAlert(feedDetailsList.get(position).getAnswerImage());
                }
            });

            try {
                if (feedMode.getUserProfileImage().length() > 0) {
                    Glide.with(context).load(feedMode.getUserProfileImage()).diskCacheStrategy(DiskCacheStrategy.ALL).override(100, 100).into(viewHolder.im_profile);
                    viewHolder.ll_profile_ans.setVisibility(View.GONE);
                } else {

                    viewHolder.ll_profile_ans.setVisibility(View.VISIBLE);
                    viewHolder.ll_profile_ans.setBackgroundTintList(ColorStateList.valueOf(Utility.randomColor()));
                }
            } catch (Exception e) {
                // As in the question row, a failure here, such as a null image URL, falls back to
                // showing the initials placeholder.
                e.printStackTrace();
                viewHolder.ll_profile_ans.setVisibility(View.VISIBLE);
                viewHolder.ll_profile_ans.setBackgroundTintList(ColorStateList.valueOf(Utility.randomColor()));
            }

            try {
                // Clearing the target stored by an earlier bind cancels that load, so a recycled
                // row cannot be resized with the previous item's bitmap after it shows a new
                // answer.
                if (viewHolder.answerTarget != null) {
                    Glide.clear(viewHolder.answerTarget);
                }
                // With no answer image the view is hidden; a null URL instead throws here and
                // leaves the visibility as it was.
                if (feedMode.getAnswerImage().length() > 0) {
                    viewHolder.promotionImage.setVisibility(View.VISIBLE);
                    // into returns the target it was given, which is kept so the next bind of this
                    // holder can clear it.
                    viewHolder.answerTarget = Glide.with(context).load(feedMode.getAnswerImage()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> drawableListener) {
                            Utility.setImageDimentions(viewHolder.promotionImage,bitmap);
                        }
                    });
                } else {
                    viewHolder.promotionImage.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            viewHolder.btn_report.setOnClickListener(view -> {
                if (onRecyclerViewMenuClick != null) {
                    onRecyclerViewMenuClick.onItemClcikListenerReport(comment, position);
                }
            });
        }


        try {
            // Only answer rows look up im_menu; on the question row it is null, and the exception
            // this throws is caught below, leaving that row without a menu.
            if (feedMode.getIsCommentCreatedByUser() == 1) {
                viewHolder.im_menu.setVisibility(View.VISIBLE);
            }else {
                viewHolder.im_menu.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = null;

        // getItemViewType returns only 1 or 2, so one of these branches always inflates a view.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.row_comment_answerfirst, viewGroup, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.row_comment_answersecond, viewGroup, false);
        }

        return new ViewHolder(context, view, viewType);
    }

    @Override
    public int getItemCount() {
        return feedDetailsList.size();
    }

    // The first row shows the question, all following rows are answers
    @Override
    public int getItemViewType(int position) {
        // For four items the view types are 1, 2, 2, 2.
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    public void setOnRecyclerViewMenuClick(onRecyclerView onRecyclerViewMenuClick) {
        this.onRecyclerViewMenuClick = onRecyclerViewMenuClick;
    }

    /**
     * onClickMenubutton comes from an answer row's menu icon with the holder's current adapter
     * position; onItemClcikListenerReport comes from either row's report icon with the item and
     * its bind-time position.
     */
    public interface onRecyclerView {

        void onClickMenubutton(View view, int position);

        void onItemClcikListenerReport(GetComment feedBody, int position);
    }

    /**
     * An inner class, so its menu listener can read the adapter's onRecyclerViewMenuClick at tap
     * time; only the fields for its own viewType are looked up, and the rest stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tx_comment;
        public TextView tx_username, tx_usernameProfile, tx_usernameProfileAns;
        public TextView tx_time;
        public CircleImageView im_profile;
        public RelativeLayout ll_questionImage;
        public LinearLayout ll_profile;
        public LinearLayout ll_profile_ans;
        public TextView tx_question;
        public CircleImageView im_profile_second;
        public int type = 0;
        private RoundedImageView im_question;
        private ImageView promotionImage;
        private ImageView im_menu;
        private ImageView btn_report;
        /**
         * Target of the pending or finished answer-image load for this holder, cleared before each
         * new load.
         */
        private SimpleTarget<Bitmap> answerTarget;

        public ViewHolder(Context context, View view, int viewType) {
            super(view);
            type = viewType;
            // Looked up for both row types, since both bind branches set its listener.
            btn_report = (ImageView) view.findViewById(R.id.btn_report);
            if (type == 1) {
                tx_username = (TextView) view.findViewById(R.id.tx_username);
                tx_usernameProfile = (TextView) view.findViewById(R.id.tx_usernameProfile);
                ll_profile = (LinearLayout) view.findViewById(R.id.ll_profile);
                tx_time = (TextView) view.findViewById(R.id.tx_time);
                im_profile_second = (CircleImageView) view.findViewById(R.id.im_profile_second);
                tx_question = (TextView) view.findViewById(R.id.tx_question);
                im_question = (RoundedImageView) view.findViewById(R.id.im_question);

            } else if (type == 2) {
                im_profile = (CircleImageView) view.findViewById(R.id.im_profile);
                tx_comment = (TextView) view.findViewById(R.id.tx_comment);
                tx_time = (TextView) view.findViewById(R.id.tx_time);
                tx_username = (TextView) view.findViewById(R.id.tx_username);
                ll_questionImage = (RelativeLayout) view.findViewById(R.id.ll_questionImage);
                promotionImage = (ImageView) view.findViewById(R.id.promotionImage);
                im_menu = (ImageView) view.findViewById(R.id.im_menu);
                // The answer layout uses the id tx_usernameProfiles for the initials text, while
                // its placeholder container shares the id ll_profile with the question layout.
                tx_usernameProfileAns = (TextView) view.findViewById(R.id.tx_usernameProfiles);
                ll_profile_ans = (LinearLayout) view.findViewById(R.id.ll_profile);


                // Set once per holder instead of per bind, so it asks getAdapterPosition at tap
                // time, which returns RecyclerView.NO_POSITION (-1) when the row is no longer
                // bound to an item.
                im_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRecyclerViewMenuClick != null) {
                            onRecyclerViewMenuClick.onClickMenubutton(v, getAdapterPosition());
                        }

                    }
                });
            }
        }
    }
}
