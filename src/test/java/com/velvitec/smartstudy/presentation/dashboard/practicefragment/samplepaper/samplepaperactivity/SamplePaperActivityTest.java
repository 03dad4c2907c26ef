/*
 * Robolectric tests of SamplePaperActivity and the screens it leads to: InstructionActivity,
 * SamplePDFActivity and the DownloadDataService downloads. Before each test, storeSubjectPapers
 * signs in, fetches the s-math sample papers over HTTP and stores them under KEY_SAMPLE_PAPER, so
 * that the activity can list them. open() builds the activity with purchase and price extras and
 * idles the main looper. A started download is run by hand with
 * buildIntentService().handleIntent(), and the looper is idled again so its end reaches the
 * screens. shows() searches the view tree for visible text.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.TestSession;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.database.SamplePaperDBController;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.PracticeFragmentTest;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.Samplepaper;
import com.velvitec.smartstudy.service.DownloadDataService;
import com.velvitec.smartstudy.utility.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class SamplePaperActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** What the Practice tab stores for the subject: its sample papers as the stand-in serves them. */
    @Before
    public void storeSubjectPapers() throws Exception {
        // The header saved at sign-in is sent as Authorization, as the app's own requests would
        // send it.
        String header = TestSession.signIn(app).getString("Header", "");
        // A POST with an empty body asks for the papers of subject s-math.
        Request request = new Request.Builder().url(TestSession.server().baseUrl() + "api/SamplePaper/list_by_subject?SubjectID=s-math")
                .header("Authorization", header).post(RequestBody.create(null, new byte[0])).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        // The data array of the answer is read into Samplepaper objects.
        List<Samplepaper> papers = new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"),
                new TypeToken<List<Samplepaper>>() { }.getType());
        // The papers are stored as sample papers, not worksheets, which is the table a
        // KEY_SAMPLE_PAPER screen lists.
        SamplePaperDBController.getInstance(app).insertSamplePaper(papers, Constant.KEY_SAMPLE_PAPER);
    }

    private SamplePaperActivity open(boolean purchased, double price) {
        // Only the purchase flag and the price vary between tests. The currency is INR, isFree is
        // false, and the mode is always sample paper.
        Intent intent = new Intent(app, SamplePaperActivity.class)
                .putExtra(Constant.KEY_SUBJECT_NAME, "Mathematics").putExtra(Constant.KEY_SUBJECT_ID, "s-math")
                .putExtra("is_purchased", Boolean.valueOf(purchased)).putExtra("subject_price", price)
                .putExtra("currency", Constant.INR).putExtra("isFree", false)
                .putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, Constant.KEY_SAMPLE_PAPER);
        SamplePaperActivity activity = Robolectric.buildActivity(SamplePaperActivity.class, intent).setup().get();
        // Idling runs the work posted during setup, so the list is bound before the caller looks
        // at it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * This is a depth-first search. Only TextViews that are shown and contain the text count, so
     * hidden rows or gate texts do not match.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void downloadsOpensAndDeletesAPaper() {
        SamplePaperActivity activity = open(true, 199);
        assertTrue(shows(activity.getWindow().getDecorView(), "Sample Paper 1"));

        // The first click on a paper not yet downloaded starts the download service instead of
        // opening the paper.
        activity.findViewById(R.id.btnDownload).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadDataService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services, so handleIntent runs the download at once,
        // and the idle delivers its end to the screen.
        Robolectric.buildIntentService(DownloadDataService.class, service).handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        File file = new File(app.getFilesDir(), "SmartStudy/samplePaper/sample-1.pdf");
        assertTrue(file.length() > 0);
        // The download marks the stored paper as downloaded, with getIsDownload returning 1.
        assertEquals(1, SamplePaperDBController.getInstance(app).getChapterTypeList("s-math", Constant.KEY_SAMPLE_PAPER).get(0).getIsDownload());

        // Once the paper is downloaded, the same button opens the instructions with the local
        // file's path.
        activity.findViewById(R.id.btnDownload).performClick();
        Intent instruction = shadowOf(activity).getNextStartedActivity();
        assertEquals(file.getAbsolutePath(), instruction.getStringExtra(Constant.KEY_SAMPLE_PAPER_URL));
        InstructionActivity instructions = Robolectric.buildActivity(InstructionActivity.class, instruction).setup().get();
        instructions.findViewById(R.id.btnPapersStart).performClick();
        Intent viewer = shadowOf(instructions).getNextStartedActivity();
        // The start button opens the viewer with status "1" for the downloaded paper.
        assertEquals("1", viewer.getStringExtra(Constant.KEY_SAMPLE_PAPER_STATUS));
        SamplePDFActivity pdf = Robolectric.buildActivity(SamplePDFActivity.class, viewer).setup().get();
        assertEquals(file.getAbsolutePath(), pdf.path);
        assertNotNull(pdf.pager);

        // In the viewer, the start button downloads the answers file, and the viewer then opens
        // again on that file.
        pdf.findViewById(R.id.btnPapersStart).performClick();
        Robolectric.buildIntentService(DownloadDataService.class, shadowOf(app).getNextStartedService()).handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        File answers = new File(app.getFilesDir(), "SmartStudy/samplePaper/sp-1ans.pdf");
        assertTrue(answers.length() > 0);
        SamplePDFActivity answerViewer = Robolectric.buildActivity(SamplePDFActivity.class, shadowOf(pdf).getNextStartedActivity()).setup().get();
        assertEquals(answers.getAbsolutePath(), answerViewer.path);
        assertNotNull(answerViewer.pager);

        // Deleting through the dialog removes the file and resets the stored flag to 0.
        activity.findViewById(R.id.linDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_deleteFeed).performClick();
        assertFalse(file.exists());
        assertEquals(0, SamplePaperDBController.getInstance(app).getChapterTypeList("s-math", Constant.KEY_SAMPLE_PAPER).get(0).getIsDownload());
    }

    /** The download's end reaches every open list, here also the subject's worksheets, which are empty. */
    @Test
    public void aDownloadEndsWhileAnEmptyListIsOpen() {
        SamplePaperActivity papers = open(true, 199);
        papers.findViewById(R.id.btnDownload).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        // A second list for the same subject's worksheets, which has no rows, is open while the
        // download runs.
        Intent intent = new Intent(papers.getIntent()).putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, Constant.KEY_WORKSHEET);
        SamplePaperActivity worksheets = Robolectric.buildActivity(SamplePaperActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildIntentService(DownloadDataService.class, service).handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        // The paper is still marked downloaded, and the empty worksheet list does not pick it up.
        assertEquals(1, SamplePaperDBController.getInstance(app).getChapterTypeList("s-math", Constant.KEY_SAMPLE_PAPER).get(0).getIsDownload());
        assertFalse(shows(worksheets.getWindow().getDecorView(), "Sample Paper 1"));
        // the stored papers outlive the test: the download goes, as in downloadsOpensAndDeletesAPaper
        papers.findViewById(R.id.linDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_deleteFeed).performClick();
    }

    @Test
    public void switchesSubjectThroughTheDropDown() throws Exception {
        // This test goes through the Practice tab, so it resets the singletons and signs in again
        // first.
        PracticeFragmentTest.start();
        HomeTabActivity home = PracticeFragmentTest.openPractice();
        TestSession.waitFor(() -> PracticeDBController.getInstance(home).getSamplePaper(Constant.KEY_SAMPLE_PAPER).size() == 2);
        TestSession.clickRow(PracticeFragmentTest.rv(home, R.id.rvSamplePapers), 0);
        SamplePaperActivity activity = Robolectric.buildActivity(SamplePaperActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View screen = activity.getWindow().getDecorView();
        TestSession.waitFor(() -> shows(screen, "Sample Paper 1"));

        // Clicking the title opens the subject list, and row 1 in it is Science.
        activity.findViewById(R.id.tvPapersTitle).performClick();
        TestSession.waitFor(() -> shows(screen, "Science"));
        TestSession.clickRow(activity.findViewById(R.id.rvPapersList), 1);
        TestSession.waitFor(() -> shows(screen, "Sample Paper 2"));
        // The title follows the chosen subject, and the previous subject's paper is no longer
        // shown.
        assertEquals("Science", TestSession.text(activity, R.id.tvPapersTitle));
        assertFalse(shows(screen, "Sample Paper 1"));
    }

    @Test
    public void aLockedPaperShowsTheGate() {
        // The paper is not bought and costs 199, so the download is gated.
        SamplePaperActivity activity = open(false, 199);
        TestSession.clearSnackbars(activity);
        activity.findViewById(R.id.btnDownload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "Buy now to see the Sample Paper"));
        // The gate shows the buy message and starts no download service.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
