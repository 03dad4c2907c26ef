/*
 * Binds each video of a list into a row of title, view count and thumbnail, and turns a row tap
 * into a launch of the detail screen through the hosting activity. The adapter keeps the caller's
 * list and reads it both at bind time and at tap time. The host context must be a
 * SubjectVideoActivity, because the tap handler casts the context to it, reads its subjectID and
 * starts the detail screen with its request code.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.subjectvideo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.VideoDetailActivity;
import com.velvitec.smartstudy.presentation.player.YubtubeHelper;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideoURLInfomemberTitle;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

/**
 * Horizontal list of one chapter's videos (title, views, thumbnail). A tap opens the video in
 * VideoDetailActivity, for a result, so SubjectVideoActivity reloads its list on return.
 */
public class SubjectVideoRowAdapter extends RecyclerView.Adapter<SubjectVideoRowAdapter.DataObjectHolder> {
    public Context context;
    /**
     * Held by reference, not copied, so the caller's changes reach the rows only after the caller
     * notifies the adapter.
     */
    private List<ListVideoURLInfomemberTitle> videoListModels;

    public SubjectVideoRowAdapter(Context context, List<ListVideoURLInfomemberTitle> videoListModels) {
        this.context = context;
        this.videoListModels = videoListModels;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataObjectHolder(LayoutInflater.from(context).inflate(R.layout.row_video_series, parent, false));
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        ListVideoURLInfomemberTitle model = videoListModels.get(position);
        holder.tx_title.setText(Utility.capitalize(model.getVideoTitle()));
        // A missing count binds as 0, so the row reads "0 view"; the plural is used only for
        // counts above 1, so 2 gives "2 views".
        int views = model.getYoutubeViewCount() == null ? 0 : model.getYoutubeViewCount();
        holder.tvViews.setText(Utility.convertIntToview(views) + (views > 1 ? " views" : " view"));
        // Rows are recycled, so the branch without a URL clears any pending Glide load and resets
        // the image; without it a recycled row could keep the previous video's thumbnail.
        if (model.getVideoURLPath() != null && model.getVideoURLPath().length() > 0) {
            Glide.with(context).load(YubtubeHelper.getYoutubeThumbnailUrlFromVideoUrl(model.getVideoURLPath()))
                    .placeholder(R.drawable.ic_video_tile_placeholder).into(holder.imgVideo);
        } else {
            Glide.clear(holder.imgVideo);
            holder.imgVideo.setImageResource(R.drawable.ic_video_tile_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list instead of a crash.
        return videoListModels == null ? 0 : videoListModels.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView tx_title, tvViews;
        private ImageView imgVideo;

        public DataObjectHolder(View view) {
            super(view);
            tx_title = view.findViewById(R.id.tx_title);
            tvViews = view.findViewById(R.id.tvViews);
            imgVideo = view.findViewById(R.id.imgVideo);
            view.setOnClickListener(v -> {
                // The position is read when the row is tapped, not when it was bound.
                ListVideoURLInfomemberTitle model = videoListModels.get(getAdapterPosition());
                SubjectVideoActivity activity = (SubjectVideoActivity) context;
                Intent intent = new Intent(context, VideoDetailActivity.class);
                // These three keys are the extras VideoDetailActivity.onCreate reads; subjectID
                // comes from the host activity, not from the model.
                intent.putExtra("videoID", model.getGetVideoURLID());
                intent.putExtra("chapterID", model.getChapterID());
                intent.putExtra("subjectID", activity.subjectID);
                // The detail screen sets RESULT_OK both on its back button and on system back, so
                // the host sees that result whichever way the user leaves.
                activity.startActivityForResult(intent, SubjectVideoActivity.REQUEST_FOR_REFERECE_SUBJECTLIST);
            });
        }
    }
}
