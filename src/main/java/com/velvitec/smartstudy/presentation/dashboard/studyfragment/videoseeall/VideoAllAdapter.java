/*
 * Fills a list-style view with one row per VideoSeriesModel, showing the subject name, the video
 * count and a subject image loaded with Glide. getView reuses a recycled row when one is supplied,
 * binds it to the item at that position, and attaches a click handler. The handler forwards the
 * row view and position to whatever listener was registered through setOnItemClickListener.
 * Because the handler reads the listener field when the click happens, the listener can be set
 * after rows are bound.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videoseeall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model.VideoSeriesModel;
import com.velvitec.smartstudy.utility.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class VideoAllAdapter extends BaseAdapter {

    private Context context;
    private List<VideoSeriesModel> dataModel;

    public VideoAllAdapter(Context context, List<VideoSeriesModel> dataModel) {
        this.context = context;
        this.dataModel = dataModel;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A row is inflated only when no recycled one is given; a reused row still holds the
        // previous item's image and text, so every field below must be overwritten.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.row_video, parent, false);
        }

        TextView tvVidSize = view.findViewById(R.id.tvVidSize);
        TextView tvSubName = view.findViewById(R.id.tvSubName);


        ImageView imgVideo = view.findViewById(R.id.imgVideo);
        VideoSeriesModel videoSeriesModel = dataModel.get(position);

        // With an empty subject id imgVideo shows the placeholder instead of a subject image.
        if (videoSeriesModel.getSubjectId().length() > 0) {
            // The subject id appears twice in the path, once as the folder and once in the file
            // name: id 7 gives Subject_Syllabus/7/Syllabus_SpecificImage_7 followed by
            // Constant.JPG.
            final String path = "https://portal.learning.example" + Constant.UPLOAD + "Subject_Syllabus/" + videoSeriesModel.getSubjectId() + "/Syllabus_SpecificImage_" + videoSeriesModel.getSubjectId() + Constant.JPG;
            Glide.with(context).load(path).placeholder(R.drawable.ic_workflow_dummy).into(imgVideo);
        } else {
            // Clearing cancels any Glide load still pending for the recycled row's earlier item,
            // so a late image cannot replace the placeholder set next.
            Glide.clear(imgVideo);
            imgVideo.setImageResource(R.drawable.ic_workflow_dummy);
        }

        tvSubName.setText(videoSeriesModel.getSubjectName());
        // The count is converted to a String so that setText does not treat the int as a string
        // resource id.
        tvVidSize.setText(String.valueOf(videoSeriesModel.getVideoCount()));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setOnItemClickListener is called are ignored.
                if (mCallItemClickListener != null)
                    mCallItemClickListener.onItemGridClickListener(v, position);

            }
        });

        return view;
    }

    @Override
    public int getCount() {
        return dataModel.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position itself serves as the item id.
        return position;
    }

    private onGridViewClick mCallItemClickListener;

    public interface onGridViewClick {
        void onItemGridClickListener(View view, int position);

    }

    public void setOnItemClickListener(onGridViewClick mItemClickListener) {
        this.mCallItemClickListener = mItemClickListener;
    }

}
