/*
 * Robolectric tests drive the post details screen against a StubServer that each test seeds with
 * JSON rows through load. The @Before method fetches the server and signs the application in. The
 * open helpers build the screen with the extras the Feed tab passes, then wait until its answer
 * adapter holds the question row plus the seeded answers. inRow climbs from a row's text to a
 * control in that same row. Tests click through dialogs and started activities, hand results back
 * with receiveResult, and check stored rows read through row along with the adapter count or
 * on-screen text.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.TestSession;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.FeedCameraCropActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.ZoomingImageActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.EditFeedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.velvitec.smartstudy.TestSession.find;
import static com.velvitec.smartstudy.TestSession.row;
import static com.velvitec.smartstudy.presentation.dashboard.feedfragment.FeedFragmentTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A post's answers: paging, answering with a photo, editing, deleting, reporting, zooming. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedDetailsActivityTest {

    /**
     * Set by signIn before every test; answer and the tests seed posts, answers and files into it.
     */
    StubServer server;
    Application app;

    @Before
    public void signIn() throws Exception {
        server = TestSession.server();
        app = RuntimeEnvironment.getApplication();
        TestSession.signIn(app);
    }

    /**
     * Seeds one answer by the student under a fresh random id and returns that id, so a test can
     * check or find its stored row later. text and image go into the JSON unescaped, so they must
     * hold no quotes or backslashes, and an empty image gives an answer without a picture.
     */
    private String answer(String feedId, String text, String image) {
        String id = UUID.randomUUID().toString();
        server.load("{\"Comments\":[{\"FeedCommentId\":\"" + id + "\",\"FeedId\":\"" + feedId + "\",\"UserID\":\""
                + FeedFragmentTest.STUDENT + "\",\"CreateDate\":\"2026-01-05T11:00:00\",\"Comment\":\"" + text
                + "\",\"AnswerImage\":\"" + image + "\"}]}");
        return id;
    }

    /**
     * Shorthand for a screen that is laid out; the photo test passes visible false instead.
     */
    private FeedDetailsActivity open(String feedId, int answers) throws InterruptedException {
        return open(feedId, answers, true);
    }

    /**
     * The post's screen with the extras the Feed tab passes, once its answers are listed. Not
     * visible, it is never laid out: a content URI in an ImageView can't be drawn here (closing
     * its file needs java.io opened to reflection, which the test JVM does not do).
     */
    private FeedDetailsActivity open(String feedId, int answers, boolean visible) throws InterruptedException {
        // The count passed as commentCount is the same one the wait below adds the question row
        // to.
        Intent intent = new Intent(app, FeedDetailsActivity.class).putExtra("page", "1").putExtra("feedID", feedId)
                .putExtra("quest", "Question").putExtra("time", "2026-01-05T10:00:00").putExtra("name", "Asha")
                .putExtra("questImage", "").putExtra("roll", "").putExtra("profile", "").putExtra("position", "0")
                .putExtra("commentAnswer", "0").putExtra("commentCount", String.valueOf(answers));
        ActivityController<FeedDetailsActivity> screen = Robolectric.buildActivity(FeedDetailsActivity.class, intent);
        // setup also makes the activity visible, which lays it out; the create, start, resume
        // chain stops short of that.
        FeedDetailsActivity details = visible ? screen.setup().get() : screen.create().start().resume().get();
        // Items are the question row plus the answers, so one seeded answer waits for 2 items and
        // none waits for 1.
        TestSession.waitFor(() -> details.feedCommentAnswerAdapter.getItemCount() == 1 + answers);
        return details;
    }

    /** The view with this id in the list row that shows text. */
    static View inRow(Activity activity, String text, int id) {
        // Starts at the view showing the text and walks up through its parents until an ancestor
        // holds the id, so the match comes from that row and not from another one. A text shown
        // nowhere leaves view null and the loop throws; an id missing all the way up fails once
        // the walk reaches the top.
        View view = find(activity.getWindow().getDecorView(), text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    @Test
    public void openAPostFromTheFeedAndPageItsAnswers() throws Exception {
        // Twelve answers make the first wait for 11 items, the question plus a first page of ten;
        // the last two arrive as page 2, giving 13.
        String feedId = post(server, "Name twelve prime numbers.");
        for (int i = 1; i <= 12; i++) {
            answer(feedId, "Answer " + i, "");
        }
        // Opening from the Feed tab checks that its click puts the post id into the intent, and
        // the details screen is then built from that same intent.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FeedFragment()).commitNow();
        TestSession.waitFor(() -> find(host.getWindow().getDecorView(), "Name twelve prime numbers.") != null);
        find(host.getWindow().getDecorView(), "Name twelve prime numbers.").performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(feedId, intent.getStringExtra("feedID"));
        FeedDetailsActivity details = Robolectric.buildActivity(FeedDetailsActivity.class, intent).setup().get();
        TestSession.waitFor(() -> details.feedCommentAnswerAdapter.getItemCount() == 11);
        RecyclerView answers = details.findViewById(R.id.recycleView_answer);
        TestSession.waitFor(() -> { // scrolls to the end until page 2 is in, and no further: the end asks for the next page
            if (details.feedCommentAnswerAdapter.getItemCount() == 13) {
                return true;
            }
            answers.scrollBy(0, 2000);
            return false;
        });
    }

    /**
     * Writes a white 640x200 PNG with the text drawn at size 72 to file and returns the file; an
     * empty text leaves a plain white image.
     */
    private static File picture(File file, String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(640, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(72);
        canvas.drawText(text, 30, 130, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private FeedCameraCropActivity crop(Intent intent) throws InterruptedException {
        FeedCameraCropActivity crop = Robolectric.buildActivity(FeedCameraCropActivity.class, intent).setup().get();
        // Idles the main looper after setup so posted work has run before the choose-image click,
        // and again so the click's work is done before the caller checks finishing or a dialog.
        shadowOf(getMainLooper()).idle();
        crop.findViewById(R.id.linearalyout_choose_image).performClick();
        shadowOf(getMainLooper()).idle();
        return crop;
    }

    @Test
    public void answerWithAPhotoThatHasTextAndABlankPhotoIsRefused() throws Exception {
        String feedId = post(server, "Solve x + 2 = 5.");
        FeedDetailsActivity details = open(feedId, 0, false);
        // Grants the media and camera permissions, and registers an activity for
        // ACTION_IMAGE_CAPTURE so that the capture intent resolves.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Shoot";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // on a device the public Pictures folder lies under the external storage root
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        // FileProvider keeps the folders it read once per class loader; each test here has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it needs setAccessible, and get takes null.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();

        // The camera icon opens a dialog after posted work, so the wait covers both the dialog and
        // its camera option appearing.
        details.findViewById(R.id.im_camera).performClick();
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.linear_camera) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_camera).performClick();
        Intent shot = shadowOf(details).getNextStartedActivity();
        // The camera's output is faked by writing a picture to imageFilePath, the path the screen
        // chose, before RESULT_OK is returned with no data for the kept capture intent.
        picture(details.imageFilePath, "ANSWER 3");
        shadowOf(details).receiveResult(shot, Activity.RESULT_OK, null);
        // The capture result makes the screen start the crop screen; once the crop finishes, its
        // result intent goes back with result code 3.
        Intent cropIntent = shadowOf(details).getNextStartedActivity();
        FeedCameraCropActivity crop = crop(cropIntent);
        TestSession.waitFor(crop::isFinishing);
        shadowOf(details).receiveResult(cropIntent, 3, shadowOf(crop).getResultIntent());
        ((EditText) details.findViewById(R.id.editCommit)).setText("x is 3, see the photo");
        details.findViewById(R.id.ll_send).performClick();
        // AnswerImage must be non-empty in the stored row, showing that the photo went with the
        // text, and the list then holds the question plus this answer.
        TestSession.waitFor(() -> row("comments", "Comment", "x is 3, see the photo") != null);
        assertFalse(row("comments", "Comment", "x is 3, see the photo").get("AnswerImage").getAsString().isEmpty());
        TestSession.waitFor(() -> details.feedCommentAnswerAdapter.getItemCount() == 2);

        // A blank picture goes straight to the crop screen as a file URI in EXTRA_MESSAGE; the
        // refusal shows as an AlertDialog while the crop screen stays open.
        File blank = picture(new File(app.getCacheDir(), "blank.png"), "");
        FeedCameraCropActivity refused = crop(new Intent(app, FeedCameraCropActivity.class)
                .putExtra(FeedDetailsActivity.EXTRA_MESSAGE, Uri.fromFile(blank).toString()).putExtra("retryFlag", "1"));
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(refused.isFinishing());
    }

    @Test
    public void editAndDeleteOwnAnswer() throws Exception {
        String feedId = post(server, "What is photosynthesis?");
        String answerId = answer(feedId, "Plants make food.", "");
        FeedDetailsActivity details = open(feedId, 1);
        // The row's menu opens a dialog; its edit entry starts the editor, and the editor's send
        // writes the new text to the stored comment.
        inRow(details, "Plants make food.", R.id.im_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFeedEdit).performClick();
        Intent edit = shadowOf(details).getNextStartedActivity();
        EditFeedActivity editor = Robolectric.buildActivity(EditFeedActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.editQuestion)).setText("Plants make food from light.");
        editor.findViewById(R.id.im_send).performClick();
        TestSession.waitFor(() -> row("comments", "Comment", "Plants make food from light.") != null);
        TestSession.waitFor(editor::isFinishing);
        // The editor's result intent is handed back with receiveResult, after which the new text
        // must show in the details list.
        shadowOf(details).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        TestSession.waitFor(() -> find(details.getWindow().getDecorView(), "Plants make food from light.") != null);

        inRow(details, "Plants make food from light.", R.id.im_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFeedDelete).performClick();
        // Deleting leaves only the question row, and the stored answer with that id is gone.
        TestSession.waitFor(() -> details.feedCommentAnswerAdapter.getItemCount() == 1);
        assertNull(row("comments", "FeedCommentId", answerId));
    }

    /** Retry after an offline send lists the post's answers again, each once. */
    @Test
    public void retryAfterAnOfflineSendListsEachAnswerOnce() throws Exception {
        String feedId = post(server, "Name a noble gas.");
        answer(feedId, "Neon", "");
        FeedDetailsActivity details = open(feedId, 1);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored; with no active network, the send
        // ends in a dialog that is answered later through its positive button.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        ((EditText) details.findViewById(R.id.editCommit)).setText("Argon");
        details.findViewById(R.id.ll_send).performClick();
        // Helium is stored while offline, so only a fresh listing can show it. The count of 3, for
        // the question, Neon and Helium, holds only if each is listed once and Argon is not
        // listed.
        answer(feedId, "Helium", "");
        shadowOf(manager).setActiveNetworkInfo(online);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.waitFor(() -> find(details.getWindow().getDecorView(), "Helium") != null);
        assertEquals(3, details.feedCommentAnswerAdapter.getItemCount());
    }

    @Test
    public void reportAComment() throws Exception {
        String feedId = post(server, "Is zero even?");
        String answerId = answer(feedId, "Buy cheap pens here", "");
        FeedDetailsActivity details = open(feedId, 1);
        // The answer's report button and then the post's own, found through the "Question" text
        // from the extras, each store a report row keyed by that id and show one toast.
        inRow(details, "Buy cheap pens here", R.id.btn_report).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_spam).performClick();
        TestSession.waitFor(() -> row("reports", "FeedId", answerId) != null);
        TestSession.waitFor(() -> ShadowToast.shownToastCount() == 1);
        // The spam choice is stored as ReportType 1.
        assertEquals("1", row("reports", "FeedId", answerId).get("ReportType").getAsString());
        inRow(details, "Question", R.id.btn_report).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_spam).performClick();
        TestSession.waitFor(() -> row("reports", "FeedId", feedId) != null);
        TestSession.waitFor(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void zoomAnAnswerImage() throws Exception {
        // A 40x30 PNG is loaded as a server file, and the answer's image path points at it.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.load("{\"Files\":[{\"Name\":\"answer-zoom.png\",\"Base64\":\"" + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}]}");
        String feedId = post(server, "Draw a triangle.");
        answer(feedId, "Here it is.", "/files/answer-zoom.png");
        FeedDetailsActivity details = open(feedId, 1);
        inRow(details, "Here it is.", R.id.promotionImage).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        // The zoom intent carries baseUrl followed by the stored path without its leading slash.
        assertEquals(server.baseUrl() + "files/answer-zoom.png", intent.getStringExtra("url"));
        ZoomingImageActivity zoom = Robolectric.buildActivity(ZoomingImageActivity.class, intent).setup().get();
        // The progress dialog closing marks the end of the download, after which the image view
        // must hold a drawable.
        TestSession.waitFor(() -> !zoom.progressDialog.isShowing());
        assertNotNull(((ImageView) zoom.findViewById(R.id.im_SimpleDraweeView)).getDrawable());
    }
}
