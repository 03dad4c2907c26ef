/*
 * Lists the user's favourite videos by title and opens a tapped video's details screen.
 * onCreateView binds the adapter to titles and a click handler to videos. onResume fetches the
 * favourites for the stored board, medium and class and refills both lists in one loop, so the
 * title at position n belongs to the video at position n. open copies the tapped video's fields
 * into intent extras.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.myfavoritevideo.RfMyFavoriteVideo;
import com.velvitec.smartstudy.repository.pojo.rfvideodetails.ListVideoURLInfomember;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The favourite videos page, re-read each time it shows; a video opens its details screen.
 */
public class FavouriteVideoFragment extends Fragment {

    /**
     * Parallel to titles: both lists are cleared and appended together, which keeps their indices
     * matched for the click handler.
     */
    public ArrayList<ListVideoURLInfomember> videos = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView txTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list, container, false);
        txTitle = view.findViewById(R.id.tx_home_title);
        ListView list = view.findViewById(R.id.list_home);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles);
        list.setAdapter(adapter);
        // The row position indexes videos directly, so this relies on the two lists staying in
        // step.
        list.setOnItemClickListener((parent, row, position, id) -> open(videos.get(position)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Preference preference = Preference.getInstance(getActivity());
        ApiClient.getClient().create(RfApi.class).rfMyFavoriteVideo(preference.getHeader(), preference.getBoardId(),
                preference.getMediumId(), preference.getClassId()).enqueue(new Callback<RfMyFavoriteVideo>() {
            @Override
            public void onResponse(Call<RfMyFavoriteVideo> call, Response<RfMyFavoriteVideo> response) {
                // A missing body, a missing video list or a detached fragment leaves the last
                // shown rows and title in place.
                if (response.body() == null || response.body().getVideos() == null || getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    videos.clear();
                    titles.clear();
                    for (ListVideoURLInfomember video : response.body().getVideos()) {
                        videos.add(video);
                        titles.add(video.getVideoTitle());
                    }
                    // An empty server list puts the no-favourites text back in the title.
                    txTitle.setText(videos.isEmpty() ? getString(R.string.home_no_favourites) : getString(R.string.favorite_videos));
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(Call<RfMyFavoriteVideo> call, Throwable t) {
            }
        });
    }

    /** Passes every extra MyFavoriteVideoDetailsActivity reads, with its spelling. */
    private void open(ListVideoURLInfomember video) {
        // All counts travel as strings; the YouTube counts go through count first, so a null
        // Integer arrives as "0".
        startActivity(new Intent(getActivity(), MyFavoriteVideoDetailsActivity.class)
                .putExtra("titile", video.getVideoTitle())
                .putExtra("viewCount", String.valueOf(video.getViewCount()))
                .putExtra("videoID", video.getGetVideoURLID())
                .putExtra("likeCount", String.valueOf(video.getLikeCount()))
                .putExtra("dislikeCount", String.valueOf(video.getDisLikeCount()))
                .putExtra("likeStatus", video.getIsLikeCurrentUserStatus())
                .putExtra("dislikeStatus", video.getIsDisLikeCurrentUserStatus())
                .putExtra("dec", video.getDescription())
                .putExtra("path", video.getVideoURLPath())
                .putExtra("dislikecountYubtube", String.valueOf(count(video.getYoutubeDislikeCount())))
                .putExtra("likecountYubtube", String.valueOf(count(video.getYoutubeLikeCount())))
                .putExtra("viewcountYubtube", String.valueOf(count(video.getYoutubeViewCount()))));
    }

    /**
     * Unboxes a possibly null count: null gives 0, and any other value is returned as it is, so
     * null becomes "0" and 42 becomes "42" after String.valueOf.
     */
    private static int count(Integer value) {
        return value == null ? 0 : value;
    }
}
