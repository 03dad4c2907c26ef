/*
 * Renders a mixed feed in a RecyclerView. getItemViewType passes each FeedData's feed type (1 to
 * 8) through as the view type, and onCreateViewHolder inflates a layout for it. The ViewHolder
 * constructor looks up only that layout's views and wires their clicks, and onBindViewHolder fills
 * them from the item. Types 6, 7 and 8 hold a horizontal list whose child adapter is rebuilt at
 * each bind; it reports clicks back through this adapter, either to methods this adapter
 * implements or to anonymous listeners that add the outer row position. Clicks end in listener
 * fields the host sets through the setters, and an unset field drops the click.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.generic.InstitudeCodeActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedData;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedDataBlockModel;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedDataVideoModel;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the three child adapters' listener interfaces so the nested horizontal lists of types
 * 6, 7 and 8 can register this adapter as their listener. Methods with the same signature in
 * several of those interfaces, such as onItemReportLisntener, are served by one method here. Most
 * of the implementations only relay the event to the matching outer listener field.
 */
public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.ViewHolder> implements
        FeedMultipleVideoAdapter.onRecyclerViewItemClickListener,
        FeedBlockSliderAdapter.onRecyclerViewItemClickListener,
        FeedMultipleNextFiveVideoAdapter.onRecyclerViewItemClickListener {
    /**
     * Holds the caller's list by reference, not a copy. getItemCount, getItemViewType and
     * onBindViewHolder all read it, so the caller must notify this adapter after changing the
     * list. Otherwise positions and view types go out of step with what RecyclerView has cached.
     */
    private List<FeedData> feedDateList;
    /**
     * Screen name passed as the first argument of every AnalyticsUtil.trackEvent call in the
     * ViewHolder click handlers.
     */
    private String screenEvent = "Feed Screen";
    /**
     * These three fields hold the child adapter created by the latest bind of a row of type 8, 6
     * or 7 respectively. Each bind of such a row replaces the field, so with several such rows on
     * screen it points only at the one bound last.
     */
    public FeedMultipleNextFiveVideoAdapter feedMultipleNextFiveVideoAdapter;
    public FeedMultipleVideoAdapter feedMultipleVideoAdapter;
    public FeedBlockSliderAdapter feedBlockSliderAdapter;
    /**
     * Set at the start of every onBindViewHolder call. Binds follow scrolling and prefetching
     * rather than user taps, so this holds the most recently bound position, not the position of a
     * clicked row.
     */
    public int positionMain;
    public Activity activity;
    public Preference preference;
    public YubtubeHelper yubtubeHelper;
    public String feedID;
    /**
     * Lists handed to the constructor are only stored. When binding rows of types 6, 7 and 8, the
     * nested items are read from each FeedData through getFeedDataVideos, getFeedDataBlockModels
     * and getFeedDataNextVideos.
     */
    public ArrayList<FeedDataVideoModel> feedDataVideos;
    public ArrayList<FeedDataVideoModel> feedDataNextVideos;
    public ArrayList<FeedDataBlockModel> feedDataBlocks;
    /**
     * Each of these fields is null until its setter is called, and every call site in this class
     * checks for null before invoking it. This one also receives report clicks from the btn_report
     * views of types 1 to 5, alongside the menu clicks of type 2 rows.
     */
    private onRecyclerViewItemClickListener viewmenuItemClickListener;
    private onRecyclerViewItemClickListener viewmenuTipItemClickListener;
    private onRecyclerViewItemClickListener viewLikeItemClickListener;
    private onRecyclerViewItemClickListener viewFlagItemClickListener;
    private onRecyclerViewItemClickListener viewUnLikeItemClickListener;
    /**
     * Besides comment events, this listener receives onItemReportLisntener calls from all three
     * nested list types: through this adapter's own onItemReportLisntener and through the
     * anonymous listeners built for types 6 and 8.
     */
    private onRecyclerViewItemClickListener viewCommentItemClickListener;
    private onRecyclerViewItemClickListener viewOuestionImageItemClickListener;
    private onRecyclerViewItemClickListener viewReadMoreAnsItemClickListener;
    private onRecyclerViewItemClickListener viewAnsstatusItemClickListener;
    private onRecyclerViewItemClickListener viewAnsbuttonItemClickListener;
    private onRecyclerViewItemClickListener viewFlagAnsItemClickListener;
    private onRecyclerViewItemClickListener viewLikeAnsItemClickListener;
    private onRecyclerViewItemClickListener viewUnLikeAnsItemClickListener;
    private onRecyclerViewItemClickListener viewAnssShareItemClickListener;
    private onRecyclerViewItemClickListener viewAnsImageItemClickListener;
    private onRecyclerViewItemClickListener viewSharetipItemClickListener;
    private onRecyclerViewItemClickListener viewSharePromotionItemClickListener;
    /**
     * Filled by setViewPlayVideoItemClickListener. It is invoked from the anonymous play listener
     * of type 6 rows with both the video's position inside the nested list and the outer row
     * position.
     */
    private onRecyclerViewItemClickListener viewPlayItemClickListener;
    private onRecyclerViewItemClickListener viewLikeVideoItemClickListener;
    private onRecyclerViewItemClickListener viewUnLikeVideoItemClickListener;
    private onRecyclerViewItemClickListener viewCommentVideoItemClickListener;
    private onRecyclerViewItemClickListener viewShareVideoItemClickListener;
    private onRecyclerViewItemClickListener viewNextVideoPlayItemClickListener;
    private onRecyclerViewItemClickListener viewLikeNextVideoItemClickListener;
    private onRecyclerViewItemClickListener viewUnLikeNextVideoItemClickListener;
    private onRecyclerViewItemClickListener viewCommentNextVideoItemClickListener;
    private onRecyclerViewItemClickListener viewNextVideoShareItemClickListener;
    private onRecyclerViewItemClickListener viewContentPromotionItemClickListener;
    private onRecyclerViewItemClickListener viewShareBlockItemClickListener;
    private onRecyclerViewItemClickListener viewContentBlcokItemClickListener;
    private onRecyclerViewItemClickListener viewImageBlcokItemClickListener;
    private onRecyclerViewItemClickListener viewLikeBlockItemClickListener;
    private onRecyclerViewItemClickListener viewUnLikeBlcokItemClickListener;
    private onRecyclerViewItemClickListener viewCommentBlockItemClickListener;
    private onRecyclerViewItemClickListener viewReadMoreSharetipItemClickListener;
    private onRecyclerViewItemClickListener viewFilterVideoPlayItemClickListener;
    private onRecyclerViewItemClickListener viewFilterLikeVideoItemClickListener;
    private onRecyclerViewItemClickListener viewFilterUnLikeVideoItemClickListener;
    private onRecyclerViewItemClickListener viewFiltercommentVideoItemClickListener;
    private onRecyclerViewItemClickListener viewFilterShareVideoItemClickListener;
    private onRecyclerViewItemClickListener viewFilterImageBlockItemClickListener;
    private onRecyclerViewItemClickListener viewFilterLikeBlockItemClickListener;
    private onRecyclerViewItemClickListener viewFilterUnLikeBlockItemClickListener;
    private onRecyclerViewItemClickListener viewFiltercommentBlockItemClickListener;
    private onRecyclerViewItemClickListener viewShareBlockFilterItemClickListener;


    /**
     * Stores the references it is given and fetches the Preference instance through
     * Preference.getInstance. It also creates a YubtubeHelper for the activity. Nothing here
     * touches views, so the adapter can be built before it is attached to a RecyclerView.
     */
    public FeedAdapter(Activity activity, List<FeedData> feedDates,
                       ArrayList<FeedDataVideoModel> feedDataVideos, ArrayList<FeedDataBlockModel> feedDataBlocks,
                       ArrayList<FeedDataVideoModel> feedDataNextVideos) {
        this.activity = activity;
        feedDateList = feedDates;
        preference = Preference.getInstance(activity);
        this.feedDataVideos = feedDataVideos;
        this.feedDataNextVideos = feedDataNextVideos;
        this.feedDataBlocks = feedDataBlocks;
        yubtubeHelper = new YubtubeHelper(activity);

    }

    /**
     * Relays a content click from a FeedBlockSliderAdapter to the outer listener. Only the
     * position reported by the slider adapter is forwarded, not the outer feed row.
     */
    @Override


    public void onItemBlockContentClicklisntener(View view, int position) {
        if (viewContentBlcokItemClickListener != null) {
            viewContentBlcokItemClickListener.onItemBlockContentClicklisntener(view, position);


        }

    }

    @Override
    public void onItemBlockImageClicklisntener(View view, int position) {
        if (viewImageBlcokItemClickListener != null) {
            viewImageBlcokItemClickListener.onItemBlockImageClicklisntener(view, position);


        }
    }

    /**
     * The child interface's method name and the outer interface's method name differ in word
     * order. The outer call is onItemBlockLikeClicklisntener, and its argument is the position the
     * slider adapter passed in.
     */
    @Override
    public void onItemLikeBlockClicklisntener(View view, int position) {
        if (viewLikeBlockItemClickListener != null) {
            viewLikeBlockItemClickListener.onItemBlockLikeClicklisntener(view, position);


        }

    }

    /**
     * Next-video like events from FeedMultipleNextFiveVideoAdapter arrive here because type 8 rows
     * register this adapter through setOnNextVideolikeViewItemClickListener. They are relayed with
     * the child's position only.
     */
    @Override
    public void onItemLikeNextVideoClicklisntener(View view, int position) {
        if (viewLikeNextVideoItemClickListener != null) {
            viewLikeNextVideoItemClickListener.onItemNextVideoLikeClicklisntener(view, position);


        }
    }

    @Override
    public void onItemLikeVideoClicklisntener(View view, int position) {
        if (viewLikeVideoItemClickListener != null) {
            viewLikeVideoItemClickListener.onItemVideoLikeClicklisntener(view, position);


        }

    }

    /**
     * Next-video play events reach the outer listener with a single position. Unlike type 6 video
     * play, no outer row position is added.
     */
    @Override
    public void onItemPlayNextVideoClicklisntener(View view, int position) {
        if (viewNextVideoPlayItemClickListener != null) {
            viewNextVideoPlayItemClickListener.onItemNextVideoPlayClicklisntener(view, position);


        }

    }

    /**
     * A single method serves the report callback of all three child interfaces. A report from any
     * nested list that still targets this adapter is therefore sent to
     * viewCommentVideoItemClickListener, whichever kind of row it came from.
     */
    @Override
    public void onItemReportLisntener(View view, int position) {
        if (viewCommentVideoItemClickListener != null) {
            viewCommentVideoItemClickListener.onItemReportLisntener(view, position);


        }
    }

    @Override
    public void onItemShareBlockClicklisntener(View view, int position) {
        if (viewShareBlockItemClickListener != null) {
            viewShareBlockItemClickListener.onItemBlockShareClicklisntener(view, position);


        }

    }

    @Override
    public void onItemShareNextVideoClicklisntener(View view, int position) {
        if (viewNextVideoShareItemClickListener != null) {
            viewNextVideoShareItemClickListener.onItemNextVideoShareClicklisntener(view, position);


        }

    }

    /**
     * Relays a share click from the type 6 video list to onItemVideoShareMultipleClicklisntener,
     * passing the position reported by FeedMultipleVideoAdapter.
     */
    @Override
    public void onItemShareVideoClicklisntener(View view, int position) {
        if (viewShareVideoItemClickListener != null) {
            viewShareVideoItemClickListener.onItemVideoShareMultipleClicklisntener(view, position);


        }

    }

    @Override
    public void onItemUnLikeBlockClicklisntener(View view, int position) {
        if (viewUnLikeBlcokItemClickListener != null) {
            viewUnLikeBlcokItemClickListener.onItemBlockUnLikeClicklisntener(view, position);


        }
    }

    @Override
    public void onItemUnLikeNextVideoClicklisntener(View view, int position) {
        if (viewUnLikeNextVideoItemClickListener != null) {
            viewUnLikeNextVideoItemClickListener.onItemNextVideoUnLikeClicklisntener(view, position);


        }

    }

    @Override
    public void onItemUnLikeVideoClicklisntener(View view, int position) {
        if (viewUnLikeVideoItemClickListener != null) {
            viewUnLikeVideoItemClickListener.onItemVideoUnLikeClicklisntener(view, position);


        }
    }

    /**
     * NewApi is suppressed because View.setBackgroundTintList, used below for the subject chip and
     * the initials background, exists only from API level 21.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        this.positionMain = position;


        // The item is captured as a final local so the delayed runnable and the Glide callbacks
        // below can compare it by reference with the tag stored on the view.
        final FeedData feedData = feedDateList.get(position);

        // Types 2 and 3 are chosen by the item's feed type and the rest by holder.viewType. Both
        // paths agree because getItemViewType returns the feed type unchanged for 1 to 8.
        if (feedData.getFeedType() == 2) {


            holder.tx_username_ans.setText(Utility.capitalize(feedData.getUserName()));

            holder.tx_likecountAns.setText(feedData.getLikeCount());

            holder.tx_dislikeCountAns.setText(feedData.getUnLikeCount());

            holder.tx_timeAns.setText(Utility.getTimeDiff(feedData.getCreatedDateTime()));

            // The count is concatenated as it comes. A comment count of 5 shows "5 answers", while
            // type 3 and 4 rows use the suffix " Comments" for the same value.
            holder.tx_answercomment.setText(feedData.getCommentCount() + " answers");

            holder.tx_usernaameQuestion.setText(Utility.getFirstCharcterName(feedData.getUserName()));


            // Each Html.fromHtml pass strips tags and decodes one level of entities, so content
            // stored escaped twice still ends up as plain text. For example, "&amp;amp;" becomes
            // "&amp;" after the first pass and "&" after the second.
            String strMake = String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(feedData.getFeedContent().toString()))));


            // The text is cut to its first 120 characters. The Read More suffix is appended only
            // when the full text exceeds 200 characters: 150 characters shows the first 120 with
            // no suffix, 250 characters shows the first 120 plus the blue " Read More". In the
            // suffix branch the cut text is parsed as HTML once more together with the font tag,
            // so the view receives a Spanned.
            int length = strMake.length();
            String content = strMake.substring(0, Math.min(length, 120));
            if (strMake.length() > 200) {
                String str = content + "<font color='#228FFF'> Read More</font>";
                holder.tx_quest_ans.setText(Html.fromHtml(str), TextView.BufferType.SPANNABLE);
            } else {
                holder.tx_quest_ans.setText(content);
            }


            // The like icon is checked only when the like flag is "1" and the unlike flag is not
            // "1". The second block always sets the unlike icon and, when the unlike flag is "1",
            // resets the like icon. With both flags "1" the row shows unlike selected and like
            // plain. A null flag throws a NullPointerException here, because equals is called on
            // the returned value outside any try.
            if (feedData.getLikebyCurrentUser().equals("1")) {

                holder.im_likeAns.setImageResource(R.drawable.ic_like_check);

                holder.im_unLikeAns.setImageResource(R.drawable.ic_unlike);

            } else {
                holder.im_likeAns.setImageResource(R.drawable.ic_like);

            }
            if (feedData.getUnLikeCurretUser().equals("1")) {

                holder.im_unLikeAns.setImageResource(R.drawable.ic_down_select_thum);
                holder.im_likeAns.setImageResource(R.drawable.ic_like);

            } else {
                holder.im_unLikeAns.setImageResource(R.drawable.ic_unlike);
            }

            // The colour comes from Utility.getColorCode for this row's position. It is used both
            // as the chip's background tint and as its text colour.
            int colorCode = Utility.getColorCode(activity, position);
            holder.tvSubName.setBackgroundTintList(ColorStateList.valueOf(colorCode));
            holder.tvSubName.setTextColor(ColorStateList.valueOf(colorCode));
            holder.tvSubName.setText(feedData.getSubjectNameDisp());
            // Failures while setting up the image are printed and swallowed, so binding carries on
            // with the profile and menu steps. For example, a null primary image makes isEmpty
            // throw, and the view keeps whatever visibility it had before.
            try {

                // Tagging the view with the item being bound lets the delayed runnable and the
                // Glide callback detect recycling. If the holder has since been rebound to another
                // FeedData, the reference comparison fails and the stale work is skipped.
                holder.im_questionImages.setTag(R.id.im_questionImages, feedData);
                if (!feedData.getPrimaryImage().isEmpty()) {
                    holder.im_questionImages.setVisibility(View.VISIBLE);

                    // The runnable runs on the UI thread 100 ms later. By then a newly inflated
                    // view has usually been laid out, so getMeasuredWidth reports its width rather
                    // than 0. It first checks the tag again, because the holder may have been
                    // rebound during the delay.
                    holder.im_questionImages.postDelayed(() -> {
                        if (holder.im_questionImages.getTag(R.id.im_questionImages) != feedData) {
                            return;
                        }
                        // Writes the measured width into a static field of InstitudeCodeActivity.
                        // The field is shared by all rows, so the last row whose runnable runs
                        // decides its value.
                        InstitudeCodeActivity.pixel = holder.im_questionImages.getMeasuredWidth();
                        // The bitmap goes to a SimpleTarget instead of straight into the
                        // ImageView. Glide does not cancel such a target when the holder is
                        // reused, which is why the result is checked against the tag before use.
                        Glide.with(holder.im_questionImages.getContext())
                                .load(feedData.getPrimaryImage())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>(){
                                    @Override
                                    public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                                        // Only the item still tagged on the view may receive the
                                        // bitmap. A late load for an earlier item is dropped, so a
                                        // recycled row does not show the previous item's picture.
                                        if (holder.im_questionImages.getTag(R.id.im_questionImages) == feedData) {
                                            Utility.setImageDimentions(holder.im_questionImages, bitmap);
                                        }
                                    }
                                });
                    }, 100);


                } else {
                    // Hiding the view on a recycled holder removes the picture and space left over
                    // from a previous item that had an image.
                    holder.im_questionImages.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();

            }

            try {
                // When a profile URL exists, the photo is loaded and the initials layout is
                // hidden. Otherwise the initials layout is shown with a background tint from
                // Utility.randomColor, obtained anew at each bind.
                if (feedData.getUserProfileImage() != null && feedData.getUserProfileImage().length() > 0) {
                    Glide.with(activity)
                            .load(feedData.getUserProfileImage())
                            .into(holder.im_profile_second_ans);
                    holder.ll_profileQuestion.setVisibility(View.GONE);


                } else {

                    holder.ll_profileQuestion.setVisibility(View.VISIBLE);
                    holder.ll_profileQuestion.setBackgroundTintList(ColorStateList.valueOf(Utility.randomColor()));


                }

            } catch (Exception e) {
                e.printStackTrace();

            }

            // The overflow menu is shown only for items whose isCreateByUser equals 1. Any other
            // value hides it, which also resets recycled holders.
            if (feedData.getIsCreateByUser() == 1) {
                holder.im_menu.setVisibility(View.VISIBLE);

            } else {
                holder.im_menu.setVisibility(View.GONE);
            }
        } else if (feedData.getFeedType() == 3) {


            // Type 3 rows repeat the type 2 steps on their own views: same truncation rule, same
            // like and unlike icon logic, same profile fallback. They differ in that the image
            // load is not delayed and no measured width is recorded.
            holder.tx_username.setText(Utility.capitalize(feedData.getUserName()));

            holder.tx_time_share.setText(Utility.getTimeDiff(feedData.getCreatedDateTime()));

            holder.tx_likecount.setText(feedData.getLikeCount());

            holder.tx_unlike_count.setText(feedData.getUnLikeCount());

            holder.tx_comment_share.setText(feedData.getCommentCount() + " Comments");


            holder.tx_usernaameShareTip.setText(Utility.getFirstCharcterName(feedData.getUserName()));


            String strMake = String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(feedData.getFeedContent().toString()))));


            int length = strMake.length();
            String content = strMake.substring(0, Math.min(length, 120));
            if (strMake.length() > 200) {
                String str = content + "<font color='#228FFF'> Read More</font>";
                holder.tx_promotiontitle.setText(Html.fromHtml(str), TextView.BufferType.SPANNABLE);
            } else {
                holder.tx_promotiontitle.setText(content);
            }


            if (feedData.getLikebyCurrentUser().equals("1")) {

                holder.im_like.setImageResource(R.drawable.ic_like_check);

                holder.im_unlike.setImageResource(R.drawable.ic_unlike);

            } else {
                holder.im_like.setImageResource(R.drawable.ic_like);

            }
            if (feedData.getUnLikeCurretUser().equals("1")) {

                holder.im_unlike.setImageResource(R.drawable.ic_down_select_thum);
                holder.im_like.setImageResource(R.drawable.ic_like);

            } else {
                holder.im_unlike.setImageResource(R.drawable.ic_unlike);
            }

            // The tag key R.id.promotionImage identifies the bound item for the callback below. A
            // null primary image throws on length() and is caught further down, leaving visibility
            // unchanged.
            try {
                holder.promotionImage.setTag(R.id.promotionImage, feedData);
                if (feedData.getPrimaryImage().length() > 0) {

                    holder.promotionImage.setVisibility(View.VISIBLE);

                    Glide.with(activity)
                            .load(feedData.getPrimaryImage())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>(){
                                @Override
                                public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                                    if (holder.promotionImage.getTag(R.id.promotionImage) == feedData) {
                                        Utility.setImageDimentions(holder.promotionImage, bitmap);
                                    }
                                }
                            });
                } else {
                    holder.promotionImage.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (feedData.getUserProfileImage() != null && feedData.getUserProfileImage().length() > 0) {
                    Glide.with(activity)
                            .load(feedData.getUserProfileImage())
                            .into(holder.im_profile_second);

                    holder.ll_profileshartip.setVisibility(View.GONE);

                } else {
                    holder.ll_profileshartip.setVisibility(View.VISIBLE);
                    holder.ll_profileshartip.setBackgroundTintList(ColorStateList.valueOf(Utility.randomColor()));


                }

            } catch (Exception e) {
                e.printStackTrace();

            }
            // im_menu_tip was looked up with R.id.im_menu in the type 3 layout, and here it
            // follows the same isCreateByUser rule as the type 2 menu.
            if (feedData.getIsCreateByUser() == 1) {
                holder.im_menu_tip.setVisibility(View.VISIBLE);


            } else {
                holder.im_menu_tip.setVisibility(View.GONE);

            }
        } else {

            // The remaining feed types are chosen by the holder's view type. Types 6, 7 and 8 bind
            // no fields of the item itself, only its nested list.
            if (holder.viewType == 1) {

                holder.tx_title.setText(feedData.getPromotionTitle());

                holder.tx_usernaameBanner.setText(Utility.getFirstCharcterName(feedData.getUserName()));

                try {
                    // Banner rows bind only the title, the initials and the promotion image. The
                    // banner name, time and profile views looked up in the ViewHolder are not
                    // filled here.
                    holder.im_promotion.setTag(R.id.im_promotion, feedData);
                    if (feedData.getPrimaryImage().length() > 0) {
                        holder.im_promotion.setVisibility(View.VISIBLE);


                        Glide.with(activity)
                                .load(feedData.getPrimaryImage())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>(){
                                    @Override
                                    public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                                        if (holder.im_promotion.getTag(R.id.im_promotion) == feedData) {
                                            Utility.setImageDimentions(holder.im_promotion, bitmap);
                                        }
                                    }
                                });
                    } else {
                        holder.im_promotion.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }

            } else if (holder.viewType == 6) {

                // A new horizontal LinearLayoutManager and a new child adapter are set at every
                // bind. A rebound row therefore starts its nested list over from the first item.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                holder.recycleView_video.setLayoutManager(linearLayoutManager);
                feedMultipleVideoAdapter = new FeedMultipleVideoAdapter(activity, feedDateList.get(position).getFeedDataVideos());
                holder.recycleView_video.setAdapter(feedMultipleVideoAdapter);
                // This adapter is registered for like, dislike, comment and share. The comment
                // listener is then set again below with an anonymous listener that forwards
                // comments together with the outer row position.
                feedMultipleVideoAdapter.setOnVideolikeViewItemClickListener(this);
                feedMultipleVideoAdapter.setOnVideoDislikeViewItemClickListener(this);
                feedMultipleVideoAdapter.setOnVideoCommentViewItemClickListener(this);
                feedMultipleVideoAdapter.setOnVideoshareButtoViewItemClickListener(this);


                feedMultipleVideoAdapter.setOnVideoCommentViewItemClickListener(new FeedMultipleVideoAdapter.onRecyclerViewItemClickListener() {
                    @Override
                    public void onItemCommentVideoClicklisntener(View view, int postCommontPosition) {
                        if (viewCommentVideoItemClickListener != null) {
                            // postCommontPosition is the video's index as reported by the child
                            // adapter. position is this row's bind-time position, captured by the
                            // anonymous class, so it stays as it was at bind until the row is
                            // bound again.
                            viewCommentVideoItemClickListener.onItemVideoCommentClicklisntener(view, postCommontPosition, position);
                        }


                    }

                    @Override
                    public void onItemLikeVideoClicklisntener(View view, int postCommontPosition) {


                    }

                    @Override
                    public void onItemPlayVideoClicklisntener(View view, int postCommontPosition) {

                    }

                    @Override
                    public void onItemShareVideoClicklisntener(View view, int postCommontPosition) {

                    }

                    @Override
                    public void onItemUnLikeVideoClicklisntener(View view, int postCommontPosition) {

                    }

                    // The parameter named position here shadows the outer row position. Only the
                    // child's position is forwarded to the report callback.
                    @Override
                    public void onItemReportLisntener(View view, int position) {
                        if (viewCommentVideoItemClickListener != null) {
                            viewCommentVideoItemClickListener.onItemReportLisntener(view, position);
                        }
                    }
                });


                // Play is wired only through this anonymous listener. Its
                // onItemPlayVideoClicklisntener forwards the video index and the captured outer
                // row position, and its other methods do nothing.
                feedMultipleVideoAdapter.setOnVideoPlayButtoViewItemClickListener(new FeedMultipleVideoAdapter.onRecyclerViewItemClickListener() {
                    @Override
                    public void onItemCommentVideoClicklisntener(View view, int postPositionVideo) {

                    }

                    @Override
                    public void onItemLikeVideoClicklisntener(View view, int postPositionVideo) {

                    }

                    @Override
                    public void onItemPlayVideoClicklisntener(View view, int postPositionVideo) {

                        if (viewPlayItemClickListener != null) {
                            viewPlayItemClickListener.onItemVideoPlayClicklisntener(view, postPositionVideo, position);


                        }

                    }

                    @Override
                    public void onItemShareVideoClicklisntener(View view, int postPositionVideo) {

                    }

                    @Override
                    public void onItemUnLikeVideoClicklisntener(View view, int postPositionVideo) {

                    }

                    @Override
                    public void onItemReportLisntener(View view, int position) {
                        if (viewCommentVideoItemClickListener != null) {
                            viewCommentVideoItemClickListener.onItemReportLisntener(view, position);
                        }
                    }
                });

            } else if (holder.viewType == 8) {
                // Type 8 uses the same layout as type 6. It registers this adapter for five events
                // before attaching the child adapter, then sets the comment listener again with an
                // anonymous one that carries the outer row position.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                holder.recycleView_Nextvideo.setLayoutManager(linearLayoutManager);
                feedMultipleNextFiveVideoAdapter = new FeedMultipleNextFiveVideoAdapter(activity, feedDateList.get(position).getFeedDataNextVideos());

                feedMultipleNextFiveVideoAdapter.setOnNextVideoCommentViewItemClickListener(this);
                feedMultipleNextFiveVideoAdapter.setOnNextVideoDislikeViewItemClickListener(this);
                feedMultipleNextFiveVideoAdapter.setOnNextVideolikeViewItemClickListener(this);
                feedMultipleNextFiveVideoAdapter.setOnNextVideoPlayButtoViewItemClickListener(this);
                feedMultipleNextFiveVideoAdapter.setOnNextVideoShareButtoViewItemClickListener(this);


                holder.recycleView_Nextvideo.setAdapter(feedMultipleNextFiveVideoAdapter);

                feedMultipleNextFiveVideoAdapter.setOnNextVideoCommentViewItemClickListener(new FeedMultipleNextFiveVideoAdapter.onRecyclerViewItemClickListener() {
                    @Override
                    public void onItemCommentNextVideoClicklisntener(View view, int postCommontPosition) {

                        if (viewCommentNextVideoItemClickListener != null) {
                            // The comment reaches viewCommentNextVideoItemClickListener with the
                            // next-video index and the captured bind-time row position.
                            viewCommentNextVideoItemClickListener.onItemNextVideoCommentClicklisntener(view, postCommontPosition, position);
                        }


                    }

                    @Override
                    public void onItemLikeNextVideoClicklisntener(View view, int likePostPosition) {


                    }

                    @Override
                    public void onItemPlayNextVideoClicklisntener(View view, int playPostPosition) {

                    }

                    @Override
                    public void onItemShareNextVideoClicklisntener(View view, int sharePostPosition) {

                    }

                    @Override
                    public void onItemUnLikeNextVideoClicklisntener(View view, int dislikePostPosition) {

                    }

                    @Override
                    public void onItemReportLisntener(View view, int position) {
                        // Reports from the next-video list also go to
                        // viewCommentVideoItemClickListener, the same listener used for the other
                        // nested lists.
                        if (viewCommentVideoItemClickListener != null) {
                            viewCommentVideoItemClickListener.onItemReportLisntener(view, position);
                        }
                    }
                });


            } else if (holder.viewType == 7) {
                // Block slider rows register this adapter for six events. They then set the
                // comment listener again with an anonymous listener whose comment method adds the
                // outer row position.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                holder.recyclerView_feedBlock.setLayoutManager(linearLayoutManager);
                feedBlockSliderAdapter = new FeedBlockSliderAdapter(activity, feedDateList.get(position).getFeedDataBlockModels());
                holder.recyclerView_feedBlock.setAdapter(feedBlockSliderAdapter);
                feedBlockSliderAdapter.setOnBlockCommentViewItemClickListener(this);
                feedBlockSliderAdapter.setOnBlockolikeViewItemClickListener(this);
                feedBlockSliderAdapter.setOnBlockShareViewItemClickListener(this);
                feedBlockSliderAdapter.setOnBlockDislikeViewItemClickListener(this);
                feedBlockSliderAdapter.setOnBlockImageViewItemClickListener(this);
                feedBlockSliderAdapter.setOnBlockContentViewItemClickListener(this);

                feedBlockSliderAdapter.setOnBlockCommentViewItemClickListener(new FeedBlockSliderAdapter.onRecyclerViewItemClickListener() {
                    @Override
                    public void onItemCommentBlockClicklisntener(View view, int postCommontPosition) {


                        if (viewCommentBlockItemClickListener != null) {
                            // Forwards the block index reported by the slider adapter and the row
                            // position captured at bind time to viewCommentBlockItemClickListener.
                            viewCommentBlockItemClickListener.onItemBlockCommentClicklisntener(view, postCommontPosition, position);
                        }
                    }

                    @Override
                    public void onItemBlockContentClicklisntener(View view, int postCommontPosition) {
                    }

                    @Override
                    public void onItemBlockImageClicklisntener(View view, int postCommontPosition) {
                    }

                    @Override
                    public void onItemLikeBlockClicklisntener(View view, int postCommontPosition) {

                    }

                    @Override
                    public void onItemReportLisntener(View view, int position) {
                    }

                    @Override
                    public void onItemShareBlockClicklisntener(View view, int postCommontPosition) {
                    }

                    @Override
                    public void onItemUnLikeBlockClicklisntener(View view, int postCommontPosition) {

                    }
                });


            } else if (holder.viewType == 4) {


                try {
                    // Video rows store the item under the key R.id.im_video on im_videoFilter. The
                    // thumbnail URL is derived from the item's video URL by the static
                    // YubtubeHelper method; an empty result shows the placeholder drawable and an
                    // invisible play button.
                    holder.im_videoFilter.setTag(R.id.im_video, feedData);
                    String url = YubtubeHelper.getYoutubeThumbnailUrlFromVideoUrl(feedData.getStvideoUrl());
                    if (url.length() > 0) {
                        Glide.with(activity)
                                .load(url)
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>(){
                                    @Override
                                    public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                                        // The play button becomes visible only after a thumbnail
                                        // has loaded for the item still tagged on the view. A
                                        // recycled holder therefore does not turn on the button
                                        // for an earlier item's late result.
                                        if (holder.im_videoFilter.getTag(R.id.im_video) == feedData) {
                                            Utility.setImageDimentions(holder.im_videoFilter, bitmap);
                                            holder.im_playbuttonFilter.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });


                    } else {
                        holder.im_videoFilter.setImageResource(R.drawable.ic_videoplayer);
                        holder.im_playbuttonFilter.setVisibility(View.INVISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    holder.im_videoFilter.setImageResource(R.drawable.ic_videoplayer);
                    holder.im_playbuttonFilter.setVisibility(View.INVISIBLE);

                }

                holder.tx_videoTitleFilter.setText(feedData.getPromotionTitle());

                holder.tx_time_video.setText(Utility.getTimeDiff(feedData.getCreatedDateTime()));

                // The view count is concatenated as returned. A count of 12 shows "12 views".
                holder.tx_viewVideo.setText(feedData.getFeedViewCount() + " views");

                holder.tx_comment_videoFiletr.setText(feedData.getCommentCount() + " Comments");

                holder.tx_likecountFilter.setText(feedData.getLikeCount());

                holder.tx_unlike_countFilter.setText(feedData.getUnLikeCount());


                // The same two-step icon rule as the other rows: the unlike flag takes precedence
                // and forces the like icon back to plain.
                if (feedData.getLikebyCurrentUser().equals("1")) {

                    holder.im_likeFiletr.setImageResource(R.drawable.ic_like_check);

                    holder.im_unlikeFilter.setImageResource(R.drawable.ic_unlike);

                } else {
                    holder.im_likeFiletr.setImageResource(R.drawable.ic_like);

                }
                if (feedData.getUnLikeCurretUser().equals("1")) {

                    holder.im_unlikeFilter.setImageResource(R.drawable.ic_down_select_thum);
                    holder.im_likeFiletr.setImageResource(R.drawable.ic_like);

                } else {
                    holder.im_unlikeFilter.setImageResource(R.drawable.ic_unlike);
                }


            } else if (holder.viewType == 5) {
                // Blog filter rows combine the text truncation rule of types 2 and 3 with a tagged
                // image load. An empty image URL shows the ic_blog drawable instead of hiding the
                // view.
                holder.tx_usernaameBlockFilter.setText(Utility.getFirstCharcterName(feedData.getUserName()));
                holder.tx_blockTitleBlock.setText(feedData.getPromotionTitle());
                holder.tx_commentBlock.setText(feedData.getCommentCount() + " Comments");
                holder.tx_likecountBlock.setText(feedData.getLikeCount());
                holder.tx_unlike_countBlock.setText(feedData.getUnLikeCount());
                holder.tx_time_block.setText(Utility.getTimeDiff(feedData.getCreatedDateTime()));


                String strMake = String.valueOf(Html.fromHtml(String.valueOf(Html.fromHtml(feedData.getFeedContent().toString()))));


                int length = strMake.length();
                String content = strMake.substring(0, Math.min(length, 120));
                if (strMake.length() > 200) {
                    String str = content + "<font color='#228FFF'> Read More</font>";
                    holder.tx_block_contentBlock.setText(Html.fromHtml(str), TextView.BufferType.SPANNABLE);
                } else {
                    holder.tx_block_contentBlock.setText(content);
                }


                if (feedData.getLikebyCurrentUser().equals("1")) {

                    holder.im_likeBlock.setImageResource(R.drawable.ic_like_check);

                    holder.im_unlikeBlock.setImageResource(R.drawable.ic_unlike);

                } else {
                    holder.im_likeBlock.setImageResource(R.drawable.ic_like);

                }
                if (feedData.getUnLikeCurretUser().equals("1")) {

                    holder.im_unlikeBlock.setImageResource(R.drawable.ic_down_select_thum);
                    holder.im_likeBlock.setImageResource(R.drawable.ic_like);

                } else {
                    holder.im_unlikeBlock.setImageResource(R.drawable.ic_unlike);
                }


                try {
                    // The tag key R.id.im_block pairs with the check in the callback. A null image
                    // URL is caught below and only printed.
                    holder.im_blockBlock.setTag(R.id.im_block, feedData);
                    if (feedData.getPrimaryImage().length() > 0) {

                        Glide.with(activity)
                                .load(feedData.getPrimaryImage())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>(){
                                    @Override
                                    public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                                        if (holder.im_blockBlock.getTag(R.id.im_block) == feedData) {
                                            Utility.setImageDimentions(holder.im_blockBlock, bitmap);
                                        }
                                    }
                                });

                    } else {

                        holder.im_blockBlock.setImageResource(R.drawable.ic_blog);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }


    /**
     * Each supported type inflates its own layout; types 6 and 8 share row_feed_video. For any
     * other value, such as the -1 from getItemViewType, no branch matches, v stays null, and the
     * RecyclerView.ViewHolder constructor rejects a null itemView with an
     * IllegalArgumentException.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if (viewType == 2) {
            v = LayoutInflater.from(activity)
                    .inflate(R.layout.row_feed_reply_answer, parent, false);
        } else if (viewType == 3) {
            v = LayoutInflater.from(activity)
                    .inflate(R.layout.row_feed, parent, false);

        } else if (viewType == 1) {
            v = LayoutInflater.from(activity)
                    .inflate(R.layout.row_feed_banner, parent, false);

        } else if (viewType == 6) {
            v = LayoutInflater.from(activity)
                    .inflate(R.layout.row_feed_video, parent, false);


        } else if (viewType == 7) {
            v = LayoutInflater.from(activity)
                    .inflate(R.layout.row_feed_block, parent, false);


        } else if (viewType == 4) {
            v = LayoutInflater.from(activity)
                    .inflate(R.layout.row_video_filter, parent, false);
        } else if (viewType == 5) {
            v = LayoutInflater.from(activity)
                    .inflate(R.layout.row_feed_block_filter, parent, false);


        } else if (viewType == 8) {
            v = LayoutInflater.from(activity)
                    .inflate(R.layout.row_feed_video, parent, false);


        }

        // The activity is passed as the context, and the view type is passed so the holder knows
        // which views to look up and stores it for onBindViewHolder.
        return new ViewHolder(activity, v, viewType);
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the count reflects the caller's list at the time
        // RecyclerView asks.
        return feedDateList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Feed types 1 to 8 are returned unchanged as view types. Any other feed type returns -1,
        // which onCreateViewHolder has no layout for.
        switch (feedDateList.get(position).getFeedType()) {

            case 1:
                return 1;

            case 2:
                return 2;


            case 3:
                return 3;

            case 4:

                return 4;


            case 5:

                return 5;

            case 6:

                return 6;

            case 7:

                return 7;

            case 8:

                return 8;


            default:

                return -1;


        }
    }


    /**
     * Comment and video play events are wired through anonymous listeners set in onBindViewHolder.
     * These implementations exist to satisfy the child interfaces, and any call that still reaches
     * them is dropped.
     */
    @Override
    public void onItemCommentBlockClicklisntener(View view, int i) {

    }

    @Override
    public void onItemCommentNextVideoClicklisntener(View view, int i) {

    }

    @Override
    public void onItemCommentVideoClicklisntener(View view, int i) {

    }

    @Override
    public void onItemPlayVideoClicklisntener(View view, int i) {

    }


    /**
     * An inner, non-static class, so its click handlers read the adapter's listener fields at
     * click time. A listener set after holders exist still takes effect for them. Only the fields
     * belonging to the holder's view type are looked up; the rest stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tx_username_ans;
        public TextView tvSubName;
        public ImageView im_flag_ans;
        public LinearLayout ll_like_ans;
        public LinearLayout ll_profileQuestion;
        public LinearLayout ll_unlike_ans;
        public RelativeLayout ll_questionImageAns;
        public LinearLayout ll_ansQuestion;
        public LinearLayout ll_ansstatus;
        public TextView tx_likecountAns;
        public TextView tx_promotiontitle;
        public TextView tx_dislikeCountAns;
        public ImageView im_likeAns;
        public ImageView btn_report;
        public ImageView im_unLikeAns;
        public ImageView im_share_ans;
        public ImageView im_questionImages;
        public TextView tx_quest_ans;
        public TextView tx_timeAns;
        public TextView tx_answercomment;
        public TextView tx_usernaameQuestion;
        public CircleImageView im_profile_second_ans;
        public ImageView im_menu;
        public TextView tx_username;
        public TextView tx_time_share;
        public ImageView im_flag;
        public LinearLayout ll_like;
        public LinearLayout ll_unlike;
        public LinearLayout ll_profileshartip;
        public RelativeLayout ll_questionImage;
        public ImageView im_like;
        public ImageView im_unlike;
        public TextView tx_likecount;
        public TextView tx_usernaameShareTip;
        public TextView tx_unlike_count;
        public LinearLayout ll_comment;
        public TextView tx_comment_share;
        public ImageView promotionImage;
        public ImageView im_share_tip;
        public ImageView im_menu_tip;
        public CircleImageView im_profile_second;

        public TextView tx_banner_name;
        public TextView tx_time;
        public TextView tx_title;

        public TextView tx_usernaameBanner;
        public RoundedImageView im_promotion;
        public CircleImageView im_user_profile;
        private LinearLayout ll_profileBanner;
        private ImageView im_share_banner;
        public RecyclerView recycleView_video;
        public RecyclerView recycleView_Nextvideo;
        public RecyclerView recyclerView_feedBlock;
        public RoundedImageView im_videoFilter;
        private CircleImageView im_profileFilter;
        public TextView tx_videoTitleFilter;
        public TextView tx_time_video;
        public TextView tx_usernaameFilter;
        public TextView tx_usernameVideo;
        public TextView tx_viewVideo;
        public TextView tx_comment_videoFiletr;
        public TextView tx_unlike_countFilter;
        public TextView tx_likecountFilter;
        public LinearLayout ll_likeFilter;
        public LinearLayout ll_unlikeFilter;
        public LinearLayout ll_profileFilter;
        public LinearLayout ll_commentsFilter;
        private ImageView im_likeFiletr;
        private ImageView im_unlikeFilter;
        private ImageView im_playbuttonFilter;
        private ImageView im_share_filterVideo;
        public LinearLayout ll_profileBlockFilter;
        public LinearLayout ll_commentBlock;
        public RelativeLayout ll_BlockImage;

        public CircleImageView im_profile;
        public TextView tx_usernameBlock;
        public TextView tx_usernaameBlockFilter;
        public TextView tx_likecountBlock;
        public TextView tx_commentBlock;
        public TextView tx_unlike_countBlock;
        public TextView tx_blockTitleBlock;
        public TextView tx_block_contentBlock;
        public TextView tx_time_block;
        private ImageView im_blockBlock;
        private ImageView im_likeBlock;
        private ImageView im_unlikeBlock;
        private ImageView im_shareBlock;
        public LinearLayout ll_likeBlock;
        public LinearLayout ll_unlikeBlock;
        public RoundedImageView im_first;
        public RoundedImageView imgViewIcon;
        public ImageView im_video;
        public TextView tx_questionVideo;

        /**
         * Kept so onBindViewHolder can branch on the layout this holder actually inflated.
         */
        public int viewType;


        public ViewHolder(Context context, View view, int viewType) {


            super(view);
            this.viewType = viewType;
            // Each branch looks up views by ids from the layout inflated for that type. The same
            // field name can hold a different id in another type; btn_report and tx_promotiontitle
            // are shared across several layouts.
            if (viewType == 2) {


                tx_username_ans = (TextView) view.findViewById(R.id.tx_username_ans);
                tvSubName = view.findViewById(R.id.tvSubName);
                im_flag_ans = (ImageView) view.findViewById(R.id.im_flag_ans);
                ll_like_ans = (LinearLayout) view.findViewById(R.id.ll_like_ans);
                ll_profileQuestion = (LinearLayout) view.findViewById(R.id.ll_profileQuestion);
                ll_unlike_ans = (LinearLayout) view.findViewById(R.id.ll_unlike_ans);
                ll_questionImageAns = (RelativeLayout) view.findViewById(R.id.ll_questionImageAns);
                ll_ansQuestion = (LinearLayout) view.findViewById(R.id.ll_ansQuestion);
                ll_ansstatus = (LinearLayout) view.findViewById(R.id.ll_ansstatus);
                tx_likecountAns = (TextView) view.findViewById(R.id.tx_likecountAns);
                tx_promotiontitle = (TextView) view.findViewById(R.id.tx_promotiontitle);
                tx_dislikeCountAns = (TextView) view.findViewById(R.id.tx_dislikeCountAns);
                im_likeAns = (ImageView) view.findViewById(R.id.im_likeAns);
                btn_report = (ImageView) view.findViewById(R.id.btn_report);
                im_unLikeAns = (ImageView) view.findViewById(R.id.im_unLikeAns);
                im_share_ans = (ImageView) view.findViewById(R.id.im_share_ans);
                im_questionImages = (ImageView) view.findViewById(R.id.im_questionImages);
                tx_quest_ans = (TextView) view.findViewById(R.id.tx_quest_ans);
                tx_timeAns = (TextView) view.findViewById(R.id.tx_timeAns);
                tx_answercomment = (TextView) view.findViewById(R.id.tx_answercomment);
                tx_usernaameQuestion = (TextView) view.findViewById(R.id.tx_usernaameQuestion);
                im_profile_second_ans = (CircleImageView) view.findViewById(R.id.im_profile_second_ans);
                im_menu = (ImageView) view.findViewById(R.id.im_menu);

                // getAdapterPosition is read at click time, so the position matches the current
                // list after moves. During a pending layout or after removal it returns
                // RecyclerView.NO_POSITION (-1), which is passed to listeners unchanged.
                im_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewmenuItemClickListener != null) {
                            viewmenuItemClickListener.onItemMenuClicklisntener(v, getAdapterPosition());
                        }
                    }
                });


                // Report clicks of answer rows go to the menu listener's onItemReportLisntener
                // rather than to a dedicated field. Rows of types 1, 3, 4 and 5 do the same.
                btn_report.setOnClickListener(v -> {
                    if (viewmenuItemClickListener != null) {
                        viewmenuItemClickListener.onItemReportLisntener(v, getAdapterPosition());
                    }
                });
                im_flag_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In this row the analytics event is recorded before the null check, so it
                        // is logged even when no flag listener is set.
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Flag", null);
                        if (viewFlagAnsItemClickListener != null) {
                            viewFlagAnsItemClickListener.onItemFlagAnsClicklisntener(v, getAdapterPosition());
                        }
                    }
                });
                // Tapping the answer text and tapping the question image area both call the
                // read-more listener, with the same analytics label.
                tx_quest_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Answer Create", null);

                        if (viewReadMoreAnsItemClickListener != null) {
                            viewReadMoreAnsItemClickListener.onItemReadMoreAnsClicklisntener(v, getAdapterPosition());
                        }
                    }
                });
                ll_like_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Like", null);

                        if (viewLikeAnsItemClickListener != null) {
                            viewLikeAnsItemClickListener.onItemLikeAnsClicklisntener(v, getAdapterPosition());
                        }
                    }
                });


                ll_unlike_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Dislike", null);
                        if (viewUnLikeAnsItemClickListener != null) {
                            viewUnLikeAnsItemClickListener.onItemUnLikeAnsClicklisntener(v, getAdapterPosition());
                        }
                    }
                });

                ll_questionImageAns.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Answer Create", null);
                        if (viewReadMoreAnsItemClickListener != null) {
                            viewReadMoreAnsItemClickListener.onItemReadMoreAnsClicklisntener(v, getAdapterPosition());
                        }
                    }
                });


                // The answer button uses its own listener field, while the status area uses
                // another. Both log the same analytics label before checking their field.
                ll_ansQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Answer Create", null);
                        if (viewAnsbuttonItemClickListener != null) {
                            viewAnsbuttonItemClickListener.onItemAnsButtonClicklisntener(v, getAdapterPosition());
                        }
                    }
                });

                ll_ansstatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Answer Create", null);
                        if (viewAnsstatusItemClickListener != null) {
                            viewAnsstatusItemClickListener.onItemAnsStatusClicklisntener(v, getAdapterPosition());
                        }
                    }
                });


                // The share icon of answer rows reports to viewAnssShareItemClickListener through
                // onItemShareAnsClicklisntener.
                im_share_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed QA Share", null);
                        if (viewAnssShareItemClickListener != null) {
                            viewAnssShareItemClickListener.onItemShareAnsClicklisntener(v, getAdapterPosition());
                        }
                    }
                });


            } else if (viewType == 3) {
                // im_menu_tip is looked up with R.id.im_menu, and tx_promotiontitle holds the text
                // that onBindViewHolder truncates for this type.
                tx_username = (TextView) view.findViewById(R.id.tx_username);
                tx_time_share = (TextView) view.findViewById(R.id.tx_time_share);
                im_flag = (ImageView) view.findViewById(R.id.im_flag);
                ll_like = (LinearLayout) view.findViewById(R.id.ll_like);
                ll_unlike = (LinearLayout) view.findViewById(R.id.ll_unlike);
                ll_profileshartip = (LinearLayout) view.findViewById(R.id.ll_profileshartip);
                ll_questionImage = (RelativeLayout) view.findViewById(R.id.ll_questionImage);
                im_like = (ImageView) view.findViewById(R.id.im_like);
                im_unlike = (ImageView) view.findViewById(R.id.im_unlike);
                tx_likecount = (TextView) view.findViewById(R.id.tx_likecount);
                tx_usernaameShareTip = (TextView) view.findViewById(R.id.tx_usernaameShareTip);
                tx_unlike_count = (TextView) view.findViewById(R.id.tx_unlike_count);
                ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);
                tx_comment_share = (TextView) view.findViewById(R.id.tx_comment_share);
                tx_promotiontitle = (TextView) view.findViewById(R.id.tx_promotiontitle);
                promotionImage = (ImageView) view.findViewById(R.id.promotionImage);
                im_share_tip = (ImageView) view.findViewById(R.id.im_share_tip);
                btn_report = (ImageView) view.findViewById(R.id.btn_report);
                im_menu_tip = (ImageView) view.findViewById(R.id.im_menu);
                im_profile_second = (CircleImageView) view.findViewById(R.id.im_profile_second);

                // In type 3 rows the analytics event is recorded inside the null check, so a click
                // with no listener set logs nothing.
                ll_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewLikeItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Like", null);
                            viewLikeItemClickListener.onItemLikeClicklisntener(v, getAdapterPosition());
                        }
                    }
                });
                btn_report.setOnClickListener(v -> {
                    if (viewmenuItemClickListener != null) {
                        viewmenuItemClickListener.onItemReportLisntener(v, getAdapterPosition());
                    }
                });
                im_flag.setOnClickListener(v -> {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Flag", null);
                    if (viewFlagItemClickListener != null) {
                        viewFlagItemClickListener.onItemFlagClicklisntener(v, getAdapterPosition());
                    }
                });

                ll_unlike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewUnLikeItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Dislike", null);
                            viewUnLikeItemClickListener.onItemUnLikeClicklisntener(v, getAdapterPosition());
                        }

                    }
                });

                // A tap on the image area reports to viewOuestionImageItemClickListener, and no
                // analytics event is recorded for it.
                ll_questionImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewOuestionImageItemClickListener != null) {
                            viewOuestionImageItemClickListener.onItemQuestionImageClicklisntener(v, getAdapterPosition());
                        }

                    }
                });

                ll_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewCommentItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Comment", null);
                            viewCommentItemClickListener.onItemCommentClicklisntener(v, getAdapterPosition());
                        }

                    }
                });

                // Tapping the text, including the Read More suffix, reports to the read-more
                // listener. The Read More part is only coloured and has no separate click target.
                tx_promotiontitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewReadMoreSharetipItemClickListener != null) {
                            viewReadMoreSharetipItemClickListener.onItemReadMoreShareClicklisntener(v, getAdapterPosition());
                        }

                    }
                });


                im_share_tip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewSharetipItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Tip Share", null);
                            viewSharetipItemClickListener.onItemShareTipClicklisntener(v, getAdapterPosition());
                        }

                    }
                });

                // The tip menu uses its own listener, viewmenuTipItemClickListener, separate from
                // the answer rows' menu listener.
                im_menu_tip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewmenuTipItemClickListener != null) {
                            viewmenuTipItemClickListener.onItemmenuTipClicklisntener(v, getAdapterPosition());
                        }

                    }
                });


            } else if (viewType == 1) {

                // Banner rows look up name, time and profile views as well. onBindViewHolder fills
                // only the title, the initials and the promotion image.
                tx_banner_name = (TextView) view.findViewById(R.id.tx_banner_name);
                tx_time = (TextView) view.findViewById(R.id.tx_time);
                tx_title = (TextView) view.findViewById(R.id.tx_title);
                tx_usernaameBanner = (TextView) view.findViewById(R.id.tx_usernaameBanner);
                ll_profileBanner = (LinearLayout) view.findViewById(R.id.ll_profileBanner);

                im_promotion = (RoundedImageView) view.findViewById(R.id.im_promotion);
                im_user_profile = (CircleImageView) view.findViewById(R.id.im_user_profile);
                im_share_banner = (ImageView) view.findViewById(R.id.im_share_banner);
                btn_report = (ImageView) view.findViewById(R.id.btn_report);

                im_share_banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewSharePromotionItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Promotion Share", null);
                            viewSharePromotionItemClickListener.onItemSharePromotionClicklisntener(v, getAdapterPosition());
                        }

                    }
                });
                // The image and the title both report to the content promotion listener, and each
                // logs "Feed Promotion Visit" before the null check.
                im_promotion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Promotion Visit", null);

                        if (viewContentPromotionItemClickListener != null) {
                            viewContentPromotionItemClickListener.onItemContentPromotionClicklisntener(v, getAdapterPosition());
                        }

                    }
                });
                tx_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Promotion Visit", null);
                        if (viewContentPromotionItemClickListener != null) {
                            viewContentPromotionItemClickListener.onItemContentPromotionClicklisntener(v, getAdapterPosition());
                        }
                    }
                });

                btn_report.setOnClickListener(v -> {
                    if (viewmenuItemClickListener != null) {
                        viewmenuItemClickListener.onItemReportLisntener(v, getAdapterPosition());
                    }
                });

            } else if (viewType == 6) {
                // setHasFixedSize(true) tells RecyclerView that the nested list's size does not
                // depend on its adapter contents, so content changes skip a full relayout of that
                // list.
                recycleView_video = view.findViewById(R.id.recycleView_video);
                recycleView_video.setHasFixedSize(true);


            } else if (viewType == 8) {
                // Type 8 inflates the same row_feed_video layout as type 6, so its nested list is
                // found by the same R.id.recycleView_video.
                recycleView_Nextvideo = view.findViewById(R.id.recycleView_video);
                recycleView_Nextvideo.setHasFixedSize(true);


            } else if (viewType == 7) {

                recyclerView_feedBlock = view.findViewById(R.id.recyclerView_feedBlock);


            } else if (viewType == 4) {
                // In this layout the field names carry a Filter suffix while the ids do not:
                // im_videoFilter is R.id.im_video, tx_videoTitleFilter is R.id.tx_videoTitle, and
                // so on.
                im_videoFilter = (RoundedImageView) view.findViewById(R.id.im_video);
                im_profileFilter = (CircleImageView) view.findViewById(R.id.im_profile_second);
                tx_videoTitleFilter = (TextView) view.findViewById(R.id.tx_videoTitle);
                tx_time_video = (TextView) view.findViewById(R.id.tx_time_video);
                tx_usernaameFilter = (TextView) view.findViewById(R.id.tx_usernaameFilter);
                tx_usernameVideo = (TextView) view.findViewById(R.id.tx_username);
                tx_viewVideo = (TextView) view.findViewById(R.id.tx_view);
                tx_comment_videoFiletr = (TextView) view.findViewById(R.id.tx_comment_video);
                tx_unlike_countFilter = (TextView) view.findViewById(R.id.tx_unlike_count);
                tx_likecountFilter = (TextView) view.findViewById(R.id.tx_likecount);
                ll_likeFilter = (LinearLayout) view.findViewById(R.id.ll_like);
                ll_unlikeFilter = (LinearLayout) view.findViewById(R.id.ll_unlike);
                ll_profileFilter = (LinearLayout) view.findViewById(R.id.ll_profileFilter);
                ll_commentsFilter = (LinearLayout) view.findViewById(R.id.ll_comments);
                im_likeFiletr = (ImageView) view.findViewById(R.id.im_like);
                im_unlikeFilter = (ImageView) view.findViewById(R.id.im_unlike);
                im_playbuttonFilter = (ImageView) view.findViewById(R.id.im_playbutton);
                im_share_filterVideo = (ImageView) view.findViewById(R.id.im_share_filterVideo);
                btn_report = view.findViewById(R.id.btn_report);


                // Like logs its analytics event before the null check. Unlike, play, comment and
                // share log only when their listener is set.
                ll_likeFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Like", null);
                        if (viewFilterLikeVideoItemClickListener != null) {
                            viewFilterLikeVideoItemClickListener.onItemFilterVideolikeClicklisntener(v, getAdapterPosition());
                        }


                    }
                });
                ll_unlikeFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (viewFilterUnLikeVideoItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Unlike", null);
                            viewFilterUnLikeVideoItemClickListener.onItemFilterVideoUnlikeClicklisntener(v, getAdapterPosition());
                        }
                    }
                });

                // The play button and the thumbnail both call onItemFilterVideoPlayClicklisntener
                // with the same position.
                im_playbuttonFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (viewFilterVideoPlayItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Play", null);
                            viewFilterVideoPlayItemClickListener.onItemFilterVideoPlayClicklisntener(v, getAdapterPosition());
                        }

                    }
                });

                im_videoFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (viewFilterVideoPlayItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Play", null);
                            viewFilterVideoPlayItemClickListener.onItemFilterVideoPlayClicklisntener(v, getAdapterPosition());
                        }

                    }
                });


                ll_commentsFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (viewFiltercommentVideoItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Comment", null);
                            viewFiltercommentVideoItemClickListener.onItemFilterVideoCommentClicklisntener(v, getAdapterPosition());
                        }


                    }
                });


                im_share_filterVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (viewFilterShareVideoItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Video Share", null);
                            viewFilterShareVideoItemClickListener.onItemFilterVideoShareClicklisntener(v, getAdapterPosition());
                        }

                    }
                });

                btn_report.setOnClickListener(v -> {
                    if (viewmenuItemClickListener != null) {
                        viewmenuItemClickListener.onItemReportLisntener(v, getAdapterPosition());
                    }
                });


            } else if (viewType == 5) {
                // Block filter views reuse generic ids such as R.id.tx_username and R.id.ll_like.
                // Those ids are resolved inside row_feed_block_filter, so they do not clash with
                // other layouts.
                ll_profileBlockFilter = (LinearLayout) view.findViewById(R.id.ll_profileBlockFilter);
                ll_commentBlock = (LinearLayout) view.findViewById(R.id.ll_commentview);
                ll_BlockImage = (RelativeLayout) view.findViewById(R.id.ll_BlockImage);
                im_profile = (CircleImageView) view.findViewById(R.id.im_profile_second);
                tx_usernameBlock = (TextView) view.findViewById(R.id.tx_username);
                tx_usernaameBlockFilter = (TextView) view.findViewById(R.id.tx_usernaameBlockFilter);
                tx_likecountBlock = (TextView) view.findViewById(R.id.tx_likecount);
                tx_commentBlock = (TextView) view.findViewById(R.id.tx_comment);
                tx_unlike_countBlock = (TextView) view.findViewById(R.id.tx_unlike_count);
                tx_blockTitleBlock = (TextView) view.findViewById(R.id.tx_blockTitle);
                tx_block_contentBlock = (TextView) view.findViewById(R.id.tx_block_content);
                tx_time_block = (TextView) view.findViewById(R.id.tx_time_block);
                im_blockBlock = (ImageView) view.findViewById(R.id.im_block);
                im_likeBlock = (ImageView) view.findViewById(R.id.im_like);
                im_shareBlock = (ImageView) view.findViewById(R.id.im_share_singleBlock);
                btn_report = (ImageView) view.findViewById(R.id.btn_report);
                im_unlikeBlock = (ImageView) view.findViewById(R.id.im_unlike);
                ll_likeBlock = (LinearLayout) view.findViewById(R.id.ll_like);
                ll_unlikeBlock = (LinearLayout) view.findViewById(R.id.ll_unlike);

                ll_likeBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (viewFilterLikeBlockItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Blog Like", null);
                            viewFilterLikeBlockItemClickListener.onItemFilterBlockLikeClicklisntener(v, getAdapterPosition());
                        }
                    }
                });

                ll_unlikeBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (viewFilterUnLikeBlockItemClickListener != null) {

                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Blog Dislike", null);
                            viewFilterUnLikeBlockItemClickListener.onItemFilterBlockUnLikeClicklisntener(v, getAdapterPosition());
                        }
                    }
                });


                ll_commentBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (viewFiltercommentBlockItemClickListener != null) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Blog Comment", null);
                            viewFiltercommentBlockItemClickListener.onItemFilterCommentBlockClicklisntener(v, getAdapterPosition());
                        }
                    }
                });


                // The image area and the content text both call
                // onItemFilterImageBlockShareClicklisntener on
                // viewFilterImageBlockItemClickListener.
                ll_BlockImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (viewFilterImageBlockItemClickListener != null) {
                            viewFilterImageBlockItemClickListener.onItemFilterImageBlockShareClicklisntener(v, getAdapterPosition());
                        }
                    }
                });

                tx_block_contentBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (viewFilterImageBlockItemClickListener != null) {
                            viewFilterImageBlockItemClickListener.onItemFilterImageBlockShareClicklisntener(v, getAdapterPosition());
                        }
                    }
                });

                // The block share icon reports to viewShareBlockFilterItemClickListener and logs
                // its event before the null check.
                im_shareBlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Feed Blog Share", null);

                        if (viewShareBlockFilterItemClickListener != null) {
                            viewShareBlockFilterItemClickListener.onItemFilterBlockShareClicklisntener(v, getAdapterPosition());
                        }
                    }
                });

                btn_report.setOnClickListener(v -> {
                    if (viewmenuItemClickListener != null) {
                        viewmenuItemClickListener.onItemReportLisntener(v, getAdapterPosition());
                    }
                });


            }
        }


    }

    /**
     * Each setter stores one listener and replaces any earlier one; passing null stops that kind
     * of callback. Holders read these fields on each click, so a change applies to rows already on
     * screen. This setter feeds the type 3 flag button.
     */
    public void setOnItemFlagLisnter(onRecyclerViewItemClickListener lisnter) {
        viewFlagItemClickListener = lisnter;
    }

    public void setViewAnsImageItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewAnsImageItemClickListener = listener;
    }

    public void setViewAnsbuttonItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewAnsbuttonItemClickListener = listener;
    }

    public void setViewAnssShareItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewAnssShareItemClickListener = listener;
    }

    public void setViewAnsstatusItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewAnsstatusItemClickListener = listener;
    }

    /**
     * Receives block comments from type 7 rows with both the block index and the outer row
     * position.
     */
    public void setViewCommentBlockItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewCommentBlockItemClickListener = listener;
    }

    public void setViewCommentItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewCommentItemClickListener = listener;
    }

    public void setViewCommentNextVideoItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewCommentNextVideoItemClickListener = listener;
    }

    /**
     * Besides video comments, this field receives reports from all three kinds of nested list.
     */
    public void setViewCommentVideoItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewCommentVideoItemClickListener = listener;
    }

    public void setViewContentBlcokItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewContentBlcokItemClickListener = listener;
    }

    public void setViewContentPromotionItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewContentPromotionItemClickListener = listener;
    }

    public void setViewFilterImageBlockItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewFilterImageBlockItemClickListener = listener;
    }

    public void setViewFilterLikeBlockItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewFilterLikeBlockItemClickListener = listener;
    }

    public void setViewFilterLikeVideoItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewFilterLikeVideoItemClickListener = listener;
    }

    public void setViewFilterShareVideoItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewFilterShareVideoItemClickListener = listener;
    }

    public void setViewFilterUnLikeBlockItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewFilterUnLikeBlockItemClickListener = listener;
    }

    public void setViewFilterUnLikeVideoItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewFilterUnLikeVideoItemClickListener = listener;
    }

    public void setViewFilterVideoPlayItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewFilterVideoPlayItemClickListener = listener;
    }

    public void setViewFiltercommentBlockItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewFiltercommentBlockItemClickListener = listener;
    }

    public void setViewFiltercommentVideoItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewFiltercommentVideoItemClickListener = listener;
    }

    public void setViewFlagAnsItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewFlagAnsItemClickListener = listener;
    }

    public void setViewImageBlcokItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewImageBlcokItemClickListener = listener;
    }

    public void setViewLikeAnsItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewLikeAnsItemClickListener = listener;
    }

    public void setViewLikeBlockItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewLikeBlockItemClickListener = listener;
    }

    public void setViewLikeItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewLikeItemClickListener = listener;
    }

    public void setViewLikeNextVideoItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewLikeNextVideoItemClickListener = listener;
    }

    public void setViewLikeVideoItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewLikeVideoItemClickListener = listener;
    }

    public void setViewMenuTipItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewmenuTipItemClickListener = listener;
    }

    public void setViewNextVideoPlayItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewNextVideoPlayItemClickListener = listener;
    }

    public void setViewNextVideoShareItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewNextVideoShareItemClickListener = listener;
    }

    public void setViewOuestionImageItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewOuestionImageItemClickListener = listener;
    }

    /**
     * Fills viewPlayItemClickListener, used by type 6 rows for video play with inner and outer
     * positions.
     */
    public void setViewPlayVideoItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewPlayItemClickListener = listener;
    }

    public void setViewReadMoreAnsItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewReadMoreAnsItemClickListener = listener;
    }

    public void setViewReadMoreSharetipItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewReadMoreSharetipItemClickListener = listener;
    }

    public void setViewShareBlockFilterItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewShareBlockFilterItemClickListener = listener;
    }

    public void setViewShareBlockItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewShareBlockItemClickListener = listener;
    }

    public void setViewSharePromotionItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewSharePromotionItemClickListener = listener;
    }

    public void setViewShareVideoItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewShareVideoItemClickListener = listener;
    }

    public void setViewSharetipItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewSharetipItemClickListener = listener;
    }

    public void setViewUnLikeAnsItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewUnLikeAnsItemClickListener = listener;
    }

    public void setViewUnLikeBlockItemClickListener(onRecyclerViewItemClickListener listener) {

        this.viewUnLikeBlcokItemClickListener = listener;

    }


    public void setViewUnLikeItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewUnLikeItemClickListener = listener;
    }


    public void setViewUnLikeNextVideoItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewUnLikeNextVideoItemClickListener = listener;
    }

    public void setViewUnLikeVideoItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewUnLikeVideoItemClickListener = listener;
    }

    /**
     * The menu listener also receives report clicks from rows of types 1 to 5 through
     * onItemReportLisntener.
     */
    public void setViewmenuItemClickListener(onRecyclerViewItemClickListener listener) {
        this.viewmenuItemClickListener = listener;
    }


    /**
     * One interface covers every event this adapter can emit, so a host class implements all its
     * methods even if it registers for only a few setters. Positions come from getAdapterPosition
     * or from the child adapters.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemVideoShareMultipleClicklisntener(View view, int playPostPosition);


        /**
         * The second argument is the video's index reported by the nested list, and the third is
         * the outer feed row position captured when the row was bound.
         */
        void onItemVideoCommentClicklisntener(View view, int postCommontPosition, int position);

        /**
         * Called only from type 6 rows, with the video's index and the bound row position.
         */
        void onItemVideoPlayClicklisntener(View view, int postPositionVideo, int position);

        void onItemVideoUnLikeClicklisntener(View view, int postCommontPosition);

        void onItemVideoLikeClicklisntener(View view, int postCommontPosition);

        /**
         * Called from type 7 rows with the block's index in the slider and the bound row position.
         */
        void onItemBlockCommentClicklisntener(View view, int postCommontPosition, int position);

        void onItemBlockContentClicklisntener(View view, int postCommontPosition);

        void onItemBlockImageClicklisntener(View view, int postCommontPosition);

        void onItemBlockShareClicklisntener(View view, int postCommontPosition);

        void onItemBlockUnLikeClicklisntener(View view, int postCommontPosition);

        void onItemBlockLikeClicklisntener(View view, int postCommontPosition);

        void onItemNextVideoShareClicklisntener(View view, int playPostPosition);

        /**
         * Type 8 rows call this with the next-video index and the captured outer row position.
         */
        void onItemNextVideoCommentClicklisntener(View view, int postCommontPosition, int position);

        /**
         * Unlike the type 6 play callback, this one receives only the position passed by the
         * next-video adapter.
         */
        void onItemNextVideoPlayClicklisntener(View view, int postPositionVideo);

        void onItemNextVideoUnLikeClicklisntener(View view, int postCommontPosition);

        void onItemNextVideoLikeClicklisntener(View view, int postCommontPosition);

        void onItemFilterVideoShareClicklisntener(View view, int postPositionVideo);

        void onItemFilterImageBlockShareClicklisntener(View view, int postPositionVideo);

        void onItemFilterBlockShareClicklisntener(View view, int postPositionVideo);

        void onItemFilterBlockUnLikeClicklisntener(View view, int postPositionVideo);

        void onItemFilterBlockLikeClicklisntener(View view, int postPositionVideo);

        void onItemFilterCommentBlockClicklisntener(View view, int postPositionVideo);

        void onItemFilterVideoCommentClicklisntener(View view, int postCommontPosition);

        void onItemFilterVideoPlayClicklisntener(View view, int postPositionVideo);

        void onItemFilterVideoUnlikeClicklisntener(View view, int postCommontPosition);

        void onItemFilterVideolikeClicklisntener(View view, int postCommontPosition);

        void onItemMenuClicklisntener(View view, int i);

        void onItemFlagClicklisntener(View view, int i);

        void onItemLikeClicklisntener(View view, int i);

        void onItemUnLikeClicklisntener(View view, int i);

        void onItemQuestionImageClicklisntener(View view, int i);

        void onItemContentPromotionClicklisntener(View view, int i);

        void onItemCommentClicklisntener(View view, int i);

        void onItemSharePromotionClicklisntener(View view, int i);

        void onItemReadMoreShareClicklisntener(View view, int i);

        void onItemmenuTipClicklisntener(View view, int i);

        void onItemShareTipClicklisntener(View view, int i);

        void onItemReadMoreAnsClicklisntener(View view, int i);

        void onItemAnsStatusClicklisntener(View view, int i);

        void onItemAnsButtonClicklisntener(View view, int i);

        void onItemFlagAnsClicklisntener(View view, int i);

        void onItemLikeAnsClicklisntener(View view, int i);

        void onItemUnLikeAnsClicklisntener(View view, int i);

        void onItemShareAnsClicklisntener(View view, int i);

        void onItemAnsImageClicklisntener(View view, int i);

        /**
         * Receives reports from the btn_report views of the main rows, called on the menu
         * listener, and from the nested lists, called on the video comment listener.
         */
        void onItemReportLisntener(View view, int position);
    }
}
