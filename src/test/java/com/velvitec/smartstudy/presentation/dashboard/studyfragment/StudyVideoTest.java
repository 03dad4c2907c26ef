/*
 * Checks the study-video screens against the server's rows: a subject's chapters, each with a row
 * of video tiles; the video detail screen with its player, counts and related series; and the
 * see-all grid for one series. setUp loads one chapter with two videos. openSubject and openVideo
 * then follow taps from the list to the detail screen and wait until thumbnail loads have ended,
 * so no load is still running when the next step starts. Each test that shows a video ends with
 * viewCounted, so the view count has been recorded before the test returns.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment;

import static android.os.Looper.getMainLooper;
import static com.velvitec.smartstudy.TestSession.row;
import static com.velvitec.smartstudy.TestSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.TestSession;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.subjectvideo.SubjectVideoActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.VideoDetailActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videoseeall.VideoSeeAllActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

import stubserver.StubServer;

/** Study videos against the server stand-in, from the subject's video list. */
@RunWith(RobolectricTestRunner.class)
public class StudyVideoTest {
    private final StubServer server = TestSession.server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSession.signIn(context);
        // The rows are loaded only when ch-v is missing, so they are never added twice across
        // tests.
        if (row("chapters", "ChapterID", "ch-v") == null) {
            // The view counts 1520 and 7 show below as 1.5K views and 7 views; the two videos use
            // the two forms of YouTube link.
            server.load("{\"Chapters\":[{\"ChapterID\":\"ch-v\",\"ChapName\":\"motion\",\"SubjectID\":\"s-vid\"}],\"Videos\":["
                    + "{\"VideoURLID\":\"v-v1\",\"ChapterID\":\"ch-v\",\"VideoTitle\":\"Speed and velocity\",\"VideoSeriesName\":\"kinematics\","
                    + "\"VideoURLPath\":\"https://www.youtube.com/watch?v=vidAAA11111\",\"Description\":\"Distance over time.\",\"YoutubeViewCount\":1520},"
                    + "{\"VideoURLID\":\"v-v2\",\"ChapterID\":\"ch-v\",\"VideoTitle\":\"Acceleration\",\"VideoSeriesName\":\"kinematics\","
                    + "\"VideoURLPath\":\"https://youtu.be/vidBBB22222\",\"Description\":\"Change of speed.\",\"YoutubeViewCount\":7}]}");
        }
    }

    private SubjectVideoActivity openSubject() throws InterruptedException {
        Intent intent = new Intent(context, SubjectVideoActivity.class).putExtra("chapter_name", "Science videos").putExtra("subjectID", "s-vid");
        SubjectVideoActivity activity = Robolectric.buildActivity(SubjectVideoActivity.class, intent).setup().get();
        // One chapter row first, then its inner list must hold both videos with their thumbnails
        // settled.
        TestSession.waitFor(() -> activity.rvChapVideo.getChildCount() == 1);
        RecyclerView row = activity.rvChapVideo.getChildAt(0).findViewById(R.id.recycleViewSubject);
        TestSession.waitFor(() -> row.getAdapter().getItemCount() == 2 && thumbnailsEnded(row));
        return activity;
    }

    /** Whether the list shows video tiles, and each shown tile's thumbnail load has ended, loaded or failed (no network here). */
    private static boolean thumbnailsEnded(RecyclerView tiles) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            ImageView thumbnail = tile.findViewById(R.id.imgVideo);
            Object load = thumbnail.getTag(); // the request of a load into the view itself
            // With a Glide request in the tag, a load has ended when it completes or fails;
            // without one, a bitmap on screen or a hidden play button counts as ended.
            boolean ended = load instanceof Request ? ((Request) load).isComplete() || ((Request) load).isFailed()
                    : thumbnail.getDrawable() instanceof BitmapDrawable || tile.findViewById(R.id.im_playBtn).getVisibility() == View.GONE;
            if (!ended) {
                return false;
            }
        }
        // An empty list returns false, so the wait keeps going until the tiles are laid out.
        return tiles.getChildCount() > 0;
    }

    /** A view is counted on AsyncTask's serial executor, with nothing to show: its answer is in once a task queued behind it runs. */
    private static void viewCounted() {
        CountDownLatch behind = new CountDownLatch(1);
        // The serial executor runs tasks one after another in order, so once this latch task has
        // run, every task queued before it has run too.
        AsyncTask.SERIAL_EXECUTOR.execute(behind::countDown);
        TestSession.waitFor(() -> behind.getCount() == 0);
    }

    /** Opens the first video of the subject's first chapter, as a tap on it does. */
    private VideoDetailActivity openVideo() throws InterruptedException {
        SubjectVideoActivity subject = openSubject();
        RecyclerView row = subject.rvChapVideo.getChildAt(0).findViewById(R.id.recycleViewSubject);
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap starts the detail screen for a result, so the intent is taken from that
        // started-for-result record.
        Intent started = shadowOf(subject).getNextStartedActivityForResult().intent;
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, started).setup().get();
        RecyclerView series = detail.findViewById(R.id.rvVideoSeries);
        // Ready once the title is set, the single series row is there and its thumbnails have
        // ended.
        TestSession.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tx_videoTitle).length() > 0 && series.getChildCount() == 1
                && thumbnailsEnded(series.getChildAt(0).findViewById(R.id.recycle_viewMain)));
        return detail;
    }

    @Test
    public void listsTheSubjectsChaptersAndVideos() throws Exception {
        SubjectVideoActivity activity = openSubject();
        View chapter = activity.rvChapVideo.getChildAt(0);
        assertEquals("Science videos", activity.tvTitleHeader.getText().toString());
        // The chapter name is shown capitalised: 'motion' becomes 'Motion'.
        assertEquals("Motion", text(chapter, R.id.chapterName));
        RecyclerView row = chapter.findViewById(R.id.recycleViewSubject);
        assertEquals("Speed and velocity", text(row.findViewHolderForAdapterPosition(0).itemView, R.id.tx_title));
        // 1520 views are shown as 1.5K views.
        assertEquals("1.5K views", text(row.findViewHolderForAdapterPosition(0).itemView, R.id.tvViews));
    }

    @Test
    public void playsAVideoWithItsTitleAndCountsAndCountsAView() throws Exception {
        // Reads the stored ViewCount before the video opens, 0 when there is none, so the wait
        // below can see it rise.
        int views = row("videos", "VideoURLID", "v-v1").has("ViewCount") ? row("videos", "VideoURLID", "v-v1").get("ViewCount").getAsInt() : 0;
        VideoDetailActivity detail = openVideo();
        View root = detail.getWindow().getDecorView();
        YouTubePlayerView player = root.findViewById(R.id.youtube_player_view);
        assertEquals("Speed and velocity", text(root, R.id.tx_videoTitle));
        assertEquals("1.5K views", text(root, R.id.tx_view));
        // A freshly loaded video shows 0 likes.
        assertEquals("0", text(root, R.id.tx_likeVideo));
        assertEquals("Motion", text(root, R.id.tvTitleHeader));
        TestSession.waitFor(() -> "Speed and velocity".equals(((TextView) player.getChildAt(0)).getText().toString()));
        TestSession.waitFor(() -> row("videos", "VideoURLID", "v-v1").has("ViewCount")
                && row("videos", "VideoURLID", "v-v1").get("ViewCount").getAsInt() > views);
        viewCounted();
    }

    /** A series may hold a video that has no link yet: it shows as a tile, here the first. */
    @Test
    public void aSeriesVideoWithoutALinkShowsAsATile() throws Exception {
        if (row("chapters", "ChapterID", "ch-n") == null) {
            // v-n2 comes first and has no VideoURLPath; v-n1, the linked one, is the video that
            // opens.
            server.load("{\"Chapters\":[{\"ChapterID\":\"ch-n\",\"ChapName\":\"light\",\"SubjectID\":\"s-opt\"}],\"Videos\":["
                    + "{\"VideoURLID\":\"v-n2\",\"ChapterID\":\"ch-n\",\"VideoTitle\":\"Refraction\",\"VideoSeriesName\":\"optics\",\"YoutubeViewCount\":0},"
                    + "{\"VideoURLID\":\"v-n1\",\"ChapterID\":\"ch-n\",\"VideoTitle\":\"Reflection\",\"VideoSeriesName\":\"optics\","
                    + "\"VideoURLPath\":\"https://youtu.be/vidCCC33333\",\"YoutubeViewCount\":3}]}");
        }
        // Opens the detail screen directly, with the extras a tap would pass, for the linked video
        // v-n1.
        Intent intent = new Intent(context, VideoDetailActivity.class).putExtra("videoID", "v-n1").putExtra("chapterID", "ch-n")
                .putExtra("subjectID", "s-opt");
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        RecyclerView series = detail.findViewById(R.id.rvVideoSeries);
        YouTubePlayerView player = detail.findViewById(R.id.youtube_player_view);
        TestSession.waitFor(() -> series.getChildCount() == 1 && "Reflection".equals(((TextView) player.getChildAt(0)).getText().toString()));
        RecyclerView tiles = series.getChildAt(0).findViewById(R.id.recycle_viewMain);
        assertEquals("Refraction", text(tiles.findViewHolderForAdapterPosition(0).itemView, R.id.tx_title));
        assertEquals(1, tiles.getChildCount()); // the linked tile lies off screen: no thumbnail load is left running
        viewCounted();
    }

    @Test
    public void seesAllOfASeriesAndPlaysOne() throws Exception {
        VideoDetailActivity detail = openVideo();
        RecyclerView series = detail.findViewById(R.id.rvVideoSeries);
        // See All(2) counts both videos of the kinematics series.
        assertEquals("See All(2)", text(series.getChildAt(0), R.id.tx_relatedSeeAll));
        series.getChildAt(0).findViewById(R.id.tx_relatedSeeAll).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        VideoSeeAllActivity seeAll = Robolectric.buildActivity(VideoSeeAllActivity.class, started).setup().get();
        GridView grid = seeAll.findViewById(R.id.gvSeeAllVideo);
        // Idling the main looper lets the grid receive its items before the adapter is read.
        shadowOf(getMainLooper()).idle();
        // The series name is shown capitalised: 'kinematics' becomes 'Kinematics'.
        assertEquals("Kinematics", text(seeAll.getWindow().getDecorView(), R.id.tvTitleHeader));
        assertEquals(2, grid.getAdapter().getCount());
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("Acceleration", text(second, R.id.tvDesc));
        second.performClick();
        // Tapping a grid item closes see-all, and the detail screen then switches to that video.
        assertTrue(seeAll.isFinishing());
        YouTubePlayerView player = detail.findViewById(R.id.youtube_player_view);
        TestSession.waitFor(() -> "Acceleration".equals(((TextView) player.getChildAt(0)).getText().toString()));
        assertEquals("Acceleration", text(detail.getWindow().getDecorView(), R.id.tx_videoTitle));
        // 7 is under a thousand, so it is shown as a plain number.
        assertEquals("7 views", text(detail.getWindow().getDecorView(), R.id.tx_view));
        viewCounted();
    }
}
