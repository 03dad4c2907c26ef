/*
 * Walks the solved-papers flow under Robolectric for a signed-in user: a subject's year list, a
 * tap on one year, then the paper-set list built from the intent that tap started. One test
 * downloads a question paper through the download service and then opens it in the PDF viewer. The
 * other opens a solved paper's questions, saves them, cuts the network and reads them again from
 * the local database. Each screen is built from the intent the previous screen started, so taps
 * and intent reads must happen in this order.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.solvedpaperyear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.TestSession;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.presentation.dashboard.PDFActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.PaperSetActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.quessolvedpaper.SolvedQuesActivity;
import com.velvitec.smartstudy.service.PdfDownloadService;
import com.velvitec.smartstudy.utility.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PaperYearActivityTest {

    /**
     * Robolectric's application, shared by every activity, service and system service these tests
     * build, so files, database rows and notifications written by one screen are seen by the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Before each test, sets up the server and then signs in, so each test starts with a session.
     */
    @Before
    public void signIn() throws Exception {
        TestSession.server();
        TestSession.signIn(app);
    }

    /** From the Practice tab to the year's paper sets: the list of paper sets once loaded. */
    private PaperSetActivity openYear(int position) throws InterruptedException {
        // The extras describe a purchased, paid subject; the asserts below check that the year
        // screen passes is_purchased and subject_price on.
        Intent intent = new Intent(app, PaperYearActivity.class).putExtra(Constant.KEY_SUBJECT_ID, "s-math")
                .putExtra(Constant.KEY_SUBJECT_NAME, "Mathematics").putExtra("is_purchased", true)
                .putExtra("subject_price", 199.0).putExtra("currency", Constant.INR).putExtra("isFree", false);
        PaperYearActivity years = Robolectric.buildActivity(PaperYearActivity.class, intent).setup().get();
        // The year list must hold both of its years before a row is tapped; position 0 or 1 then
        // picks one of them.
        TestSession.waitFor(() -> years.yearList.size() == 2);
        TestSession.clickRow(years.findViewById(R.id.rvPapersList), position);
        // getNextStartedActivity takes the intent off the shadow's queue, so it is read once here
        // and used to build the paper-set screen.
        Intent sets = shadowOf(years).getNextStartedActivity();
        assertTrue(sets.getBooleanExtra("is_purchased", false));
        // A delta of 0 means the price must come through exactly: 199.0 in, 199.0 out.
        assertEquals(199.0, sets.getDoubleExtra("subject_price", 0), 0);
        PaperSetActivity activity = Robolectric.buildActivity(PaperSetActivity.class, sets).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvIndvTopic);
        // The paper-set screen is returned only once its list has an adapter holding exactly one
        // paper set.
        TestSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return activity;
    }

    @Test
    public void downloadsAQuestionPaperAndOpensIt() throws Exception {
        // The paper set under year position 1 is the question paper whose file is ps-2022-1.pdf
        // below.
        PaperSetActivity activity = openYear(1);
        RecyclerView list = activity.findViewById(R.id.rvIndvTopic);
        TestSession.clickRow(list, 0);
        // This first tap starts a service, not an activity; peek leaves the intent queued so the
        // next line can take it.
        TestSession.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        // Robolectric does not run a started service on its own, so the service is built from the
        // captured intent and its intent is handled here.
        Robolectric.buildIntentService(PdfDownloadService.class, service).handleIntent();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download counts as finished only once a notification titled Question Paper
        // Downloaded has been posted.
        TestSession.waitFor(() -> shadowOf(notifications).getAllNotifications().stream().anyMatch(n ->
                "Question Paper Downloaded".equals(shadowOf(n).getContentTitle())));
        // The file goes under the app's files dir, in a folder named after the paper-set id, and
        // it must not be empty.
        File file = new File(app.getFilesDir(), "SmartStudy/Paper/ps-2022-1/ps-2022-1.pdf");
        assertTrue(file.length() > 0);

        // A second tap on the same row, now that the file exists, opens the viewer; its path extra
        // must be the downloaded file's absolute path.
        TestSession.clickRow(list, 0);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(file.getAbsolutePath(), viewer.getStringExtra("path"));
        assertNotNull(Robolectric.buildActivity(PDFActivity.class, viewer).setup().get().pager);
    }

    @Test
    public void opensSolvedQuestionsAndReadsThemOfflineOnceSaved() throws Exception {
        // The paper set under year position 0 is a solved paper, and its row opens the questions
        // screen.
        PaperSetActivity activity = openYear(0);
        TestSession.clickRow(activity.findViewById(R.id.rvIndvTopic), 0);
        TestSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent solved = shadowOf(activity).getNextStartedActivity();
        SolvedQuesActivity questions = Robolectric.buildActivity(SolvedQuesActivity.class, solved).setup().get();
        assertEquals(3, questions.sections.get(0).getQuestions().size());
        questions.findViewById(R.id.btnSave).performClick();
        // After the save, the entry at list index 2 of paper set ps-2023-1 has isDownloaded set to
        // 1.
        assertEquals(1, DatabaseManager.getInstance(app).getQuesIndexListByPaperSetId("ps-2023-1").get(2).getIsDownloaded());

        // With no active network, the screens built below have to work from the saved copy.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A fresh paper-set screen from the same intent, now offline, must still open the same
        // three questions.
        PaperSetActivity offline = Robolectric.buildActivity(PaperSetActivity.class, activity.getIntent()).setup().get();
        TestSession.clickRow(offline.findViewById(R.id.rvIndvTopic), 0);
        SolvedQuesActivity again = Robolectric.buildActivity(SolvedQuesActivity.class,
                shadowOf(offline).getNextStartedActivity()).setup().get();
        assertEquals(3, again.sections.get(0).getQuestions().size());
        // Once the paper is saved, the button shows the save_online text.
        assertEquals(app.getString(R.string.save_online), ((Button) again.findViewById(R.id.btnSave)).getText().toString());
    }
}
