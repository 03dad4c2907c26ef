/*
 * Robolectric tests for the Feed tab add FeedFragment to a plain AppCompatActivity and seed posts
 * into the StubServer through the static post helpers, which FeedDetailsActivityTest also uses.
 * Each test clicks through the list, dialogs and started screens, and passes results of those
 * screens back with receiveResult. Outcomes are checked in stored rows read through row and in
 * list views found with find and inRow. signIn runs before every test and sets the server that the
 * test seeds.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.TestSession;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.CreateFeedActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.filter.EditFeedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.velvitec.smartstudy.TestSession.find;
import static com.velvitec.smartstudy.TestSession.row;
import static com.velvitec.smartstudy.presentation.dashboard.feedfragment.FeedDetailsActivityTest.inRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Feed tab, hosted in a plain activity, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedFragmentTest {

    /**
     * The UserID on every post and answer that the helpers of both test classes seed.
     */
    static final String STUDENT = "6f1c2a10-0000-4000-8000-000000000001";
    StubServer server;

    @Before
    public void signIn() throws Exception {
        server = TestSession.server();
        TestSession.signIn(RuntimeEnvironment.getApplication());
    }


    /** Stores a question post of the student's class and returns its id. */
    static String post(StubServer server, String text) {
        return post(server, text, 2);
    }

    /** Stores a post of this type (2 a question, 3 a tip) and returns its id. */
    static String post(StubServer server, String text, int type) {
        // Each post gets a fresh random id and the same board, medium, class and subject ids,
        // where s-math is the subject the create test expects back. type goes in twice, as the
        // string FeedTypeId and the number FeedType, and text is inserted unescaped, so it must
        // hold no quotes.
        String id = UUID.randomUUID().toString();
        server.load("{\"Feeds\":[{\"FeedId\":\"" + id + "\",\"UserID\":\"" + STUDENT + "\",\"BoardID\":\"b-1\",\"MediumID\":\"m-1\","
                + "\"ClassID\":\"c-10\",\"SubjectID\":\"s-math\",\"FeedTypeId\":\"" + type + "\",\"FeedType\":" + type
                + ",\"FeedContent\":\"" + text
                + "\",\"CreatedDateTime\":\"2026-01-05T10:00:00\",\"PrimaryImage\":\"\"}]}");
        return id;
    }

    private AppCompatActivity feedTab() throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FeedFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycleView_feed);
        // Waits until the list has at least one item, so the first response has arrived before a
        // test looks at the rows.
        TestSession.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return host;
    }

    @Test
    public void listShowsStoredPosts() throws Exception {
        post(server, "What is a prime number?");
        AppCompatActivity host = feedTab();
        TestSession.waitFor(() -> find(host.getWindow().getDecorView(), "What is a prime number?") != null);
    }

    @Test
    public void aLikedPostOfPageTwoStaysInTheList() throws Exception {
        String id = post(server, "Where do rivers begin?");
        // Ten newer posts come first, so the oldest post shows only after scrolling brings page 2
        // in.
        for (int i = 1; i <= 10; i++) {
            post(server, "Newer question " + i);
        }
        AppCompatActivity host = feedTab();
        RecyclerView list = host.findViewById(R.id.recycleView_feed);
        TestSession.waitFor(() -> { // scrolls until page 2 shows the post, and no further: the end asks for the next page
            if (find(host.getWindow().getDecorView(), "Where do rivers begin?") != null) {
                return true;
            }
            list.scrollBy(0, 400);
            return false;
        });
        // The like must be stored with IsLiked true, and the row must still show the post with a
        // like count of 1, so the post stays in the list after the like.
        inRow(host, "Where do rivers begin?", R.id.ll_like_ans).performClick();
        TestSession.waitFor(() -> row("likes", "ResourceId", id) != null);
        TestSession.waitFor(() -> find(host.getWindow().getDecorView(), "Where do rivers begin?") != null
                && "1".equals(((TextView) inRow(host, "Where do rivers begin?", R.id.tx_likecountAns)).getText().toString()));
        assertTrue(row("likes", "ResourceId", id).get("IsLiked").getAsBoolean());
    }

    @Test
    public void flagATip() throws Exception {
        String id = post(server, "Revise every Sunday.", 3);
        AppCompatActivity host = feedTab();
        TestSession.waitFor(() -> find(host.getWindow().getDecorView(), "Revise every Sunday.") != null);
        // The tip's flag button stores a report row with no dialog in between, and shows
        // feed_reported as a toast.
        inRow(host, "Revise every Sunday.", R.id.im_flag).performClick();
        TestSession.waitFor(() -> row("reports", "FeedId", id) != null);
        TestSession.waitFor(() -> host.getString(R.string.feed_reported).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTipsRemovedPictureLeavesTheList() throws Exception {
        String id = post(server, "Draw the diagram first.", 3);
        // The stored row is changed in place to give the tip a picture, so its image view is
        // visible before the edit.
        row("feeds", "FeedId", id).addProperty("PrimaryImage", "/files/tip.png");
        AppCompatActivity host = feedTab();
        TestSession.waitFor(() -> find(host.getWindow().getDecorView(), "Draw the diagram first.") != null);
        assertEquals(View.VISIBLE, inRow(host, "Draw the diagram first.", R.id.promotionImage).getVisibility());
        inRow(host, "Draw the diagram first.", R.id.im_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFeedEdit).performClick();
        Intent edit = shadowOf(host).getNextStartedActivity();
        EditFeedActivity editor = Robolectric.buildActivity(EditFeedActivity.class, edit).setup().get();
        editor.findViewById(R.id.im_removeBtn).performClick();
        // Removing the picture clears PrimaryImage in the stored row before send is even clicked.
        TestSession.waitFor(() -> row("feeds", "FeedId", id).get("PrimaryImage").getAsString().isEmpty());
        editor.findViewById(R.id.im_send).performClick();
        TestSession.waitFor(editor::isFinishing);
        // The editor's own result code and intent go back to the tab, after which the row's image
        // view must be GONE.
        shadowOf(host).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        TestSession.waitFor(() -> inRow(host, "Draw the diagram first.", R.id.promotionImage).getVisibility() == View.GONE);
    }

    @Test
    public void createAQuestionWithSubjectAndATip() throws Exception {
        AppCompatActivity host = feedTab();
        host.findViewById(R.id.tx_askQuestion).performClick();
        // Asking a question first shows a subject list whose first entry is Mathematics, and
        // picking that entry starts the create screen.
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView subjects = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Mathematics", subjects.getAdapter().getItem(0));
        subjects.performItemClick(null, 0, 0);

        Intent ask = shadowOf(host).getNextStartedActivity();
        // An empty text leaves the create screen open; the same intent then sends the question,
        // which is stored with subject s-math and an InstituteID equal to StubServer.ZERO.
        assertFalse(send(ask, "").isFinishing());
        send(ask, "How do I add fractions?");
        assertEquals("s-math", row("feeds", "FeedContent", "How do I add fractions?").get("SubjectID").getAsString());
        assertEquals(StubServer.ZERO, row("feeds", "FeedContent", "How do I add fractions?").get("InstituteID").getAsString());

        host.findViewById(R.id.tx_shareTip).performClick();
        // Sharing a tip starts the create screen without a subject dialog, and the tip is stored
        // with SubjectID StubServer.ZERO; result code 2 with an empty intent then makes the tab
        // list it.
        Intent tip = shadowOf(host).getNextStartedActivity();
        send(tip, "Sleep well before exams.");
        assertEquals(StubServer.ZERO, row("feeds", "FeedContent", "Sleep well before exams.").get("SubjectID").getAsString());
        shadowOf(host).receiveResult(tip, 2, new Intent());
        TestSession.waitFor(() -> find(host.getWindow().getDecorView(), "Sleep well before exams.") != null);
    }

    /** Opens the create screen with the tab's extras, types the text and sends it; an empty post stays. */
    private Activity send(Intent intent, String text) throws InterruptedException {
        CreateFeedActivity create = Robolectric.buildActivity(CreateFeedActivity.class, intent).setup().get();
        ((EditText) create.findViewById(R.id.editQuestion)).setText(text);
        create.findViewById(R.id.im_send).performClick();
        // Idles the looper so the send click's work has run; a non-empty text must then finish the
        // screen with result code 2, while an empty one is returned still open.
        shadowOf(getMainLooper()).idle();
        if (!text.isEmpty()) {
            TestSession.waitFor(create::isFinishing);
            assertEquals(2, shadowOf(create).getResultCode());
        }
        return create;
    }
}
