/*
 * Robolectric tests of the Practice tab on the home screen and of the screens its sections open,
 * run against the server that TestSession.server() provides. Each test first calls start(), which
 * clears the database singletons and the splash's controller, registers the image provider, and
 * signs in. Then openPractice() or fromLauncher() builds HomeTabActivity and waits with
 * TestSession.waitFor until answered() sees the sections and the important questions bound. After
 * that, tests click rows with clickRow and read started intents from the activity's shadow. They
 * check shown texts, cached database rows and intent extras, and sometimes build the next activity
 * by hand from the intent the click started.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment;

import static com.velvitec.smartstudy.TestSession.clickRow;
import static com.velvitec.smartstudy.TestSession.text;
import static com.velvitec.smartstudy.TestSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.TestSession;
import com.velvitec.smartstudy.database.DBConstant;
import com.velvitec.smartstudy.database.DBHelper;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.examanalysis.ActivityGraph;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImportantQuestionActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.QuestionBankActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.SamplePaperActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.solvedpaperyear.PaperYearActivity;
import com.velvitec.smartstudy.presentation.login.Flow;
import com.velvitec.smartstudy.presentation.login.LoginActivity;
import com.velvitec.smartstudy.service.DownloadDataService;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PracticeFragmentTest {

    /** Each test has a new application: drop the singletons bound to an earlier one, sign in. */
    public static void start() throws Exception {
        // Each listed class is found by name and its static field instance is set to null, so the
        // next getInstance builds one for this test's application. If a class or its field is
        // renamed, Class.forName or getDeclaredField throws, and every test fails in setUp.
        for (String name : new String[]{"DBHelper", "DatabaseManager", "FireBaseDataController", "ModuleStatusDBController",
                "NotificationDBController", "PracticeDBController", "QuestionCountDBController", "SamplePaperDBController", "SyncDBController"}) {
            Field field = Class.forName("com.velvitec.smartstudy.database." + name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // The splash keeps its controller in a static field of its own, so it is cleared for the
        // same reason as the singletons above.
        SplashActivity.fireBaseDataController = null;
        // Picasso.get() takes its context from this provider, so the provider must exist before
        // any list loads images.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        TestSession.server();
        TestSession.signIn(RuntimeEnvironment.getApplication());
    }


    /** The home screen with the Practice tab that it shows on opening, its sections filled. */
    public static HomeTabActivity openPractice() throws InterruptedException {
        // setup() drives the activity through create, start and resume, but the fragment's
        // sections arrive later. The wait returns only once answered() holds for the decor view.
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        TestSession.waitFor(() -> answered(home.getWindow().getDecorView()));
        return home;
    }

    /** Whether the Practice tab under root shows its sections and its important questions (online it hides their See All while it asks). */
    public static boolean answered(View root) {
        // Both parts are needed: the analysis count shows that the sections are bound, and a
        // visible tvImpSeeAll shows that the important questions have answered.
        return text(root, R.id.tvAnalysisSeeAll).startsWith("See All (") && root.findViewById(R.id.tvImpSeeAll).getVisibility() == View.VISIBLE;
    }

    /**
     * Shared with the other test classes in this package tree; the result is cast to RecyclerView
     * where it is returned, so an id that names another view type fails there.
     */
    public static RecyclerView rv(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** From the launcher, which stores the server's settings (its sections then are not free), to the Practice tab. */
    private static HomeTabActivity fromLauncher() {
        // Flow.start launches the splash with this intent, and Flow.next returns the
        // HomeTabActivity that the splash leads to.
        Flow.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        HomeTabActivity home = Flow.next(HomeTabActivity.class);
        TestSession.waitFor(() -> answered(home.getWindow().getDecorView()));
        return home;
    }

    @Before
    public void setUp() throws Exception {
        // Every test starts with fresh singletons and a signed-in user, so no cached rows or
        // instances carry over from an earlier application.
        start();
    }

    @Test
    public void dashboardIsFilledFromTheServerAndThenFromTheCacheOffline() throws Exception {
        HomeTabActivity home = openPractice();
        // The See All counts are the rows per section: one solved paper, one question bank, two
        // sample papers and one worksheet.
        assertEquals("See All (1)", text(home, R.id.tvSolvedSeeAll));
        assertEquals("See All (1)", text(home, R.id.tvQBankSeeAll));
        assertEquals("See All (2)", text(home, R.id.tvSampleSeeAll));
        assertEquals("See All (1)", text(home, R.id.tvWorksheetSeeAll));
        // The carousel is filled after the sections, so it is awaited on its own until it holds at
        // least three items.
        TestSession.waitFor(() -> rv(home, R.id.rvImpAll).getAdapter() != null && rv(home, R.id.rvImpAll).getAdapter().getItemCount() >= 3);
        PracticeDBController db = PracticeDBController.getInstance(home);
        // The cache is written after the screen is drawn, so the test waits until each table holds
        // its one row. Going offline earlier would leave the second screen with less to show.
        TestSession.waitFor(() -> db.getSolvedPaper().size() == 1 && db.getQuesBank().size() == 1 && db.getAnalysisList().size() == 1
                && db.getSamplePaper(Constant.KEY_WORKSHEET).size() == 1);

        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the second HomeTabActivity
        // must fill its sections from the rows cached above.
        shadowOf(manager).setActiveNetworkInfo(null);
        HomeTabActivity offline = openPractice();
        assertEquals("See All (1)", text(offline, R.id.tvSolvedSeeAll));
        assertEquals("See All (1)", text(offline, R.id.tvAnalysisSeeAll));
        clickRow(rv(offline, R.id.rvQBank), 0);
        assertTrue(texts(offline.getWindow().getDecorView()).contains("Mathematics"));
    }

    @Test
    public void anEndedSessionClosesTheWaitAndLogsOut() throws Exception {
        Preference preference = Preference.getInstance(RuntimeEnvironment.getApplication());
        // With this header, requests are answered as from an ended session. The test expects each
        // answer to send the app to LoginActivity.
        preference.setHeader("bearer ended");
        preference.save(RuntimeEnvironment.getApplication());
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        // Captured straight after setup, so the wait below checks that this same dialog is
        // dismissed.
        Dialog wait = ShadowDialog.getLatestDialog(); // "Please wait", over the first fetch
        List<String> started = new ArrayList<>(); // by the practice's answer and the important questions'
        TestSession.waitFor(() -> {
            // Started intents are drained on every poll, so no start is missed between polls.
            // Exactly two LoginActivity starts are expected, one from each request.
            for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; )
                started.add(next.getComponent().getClassName());
            return !wait.isShowing() && started.size() == 2;
        });
        assertEquals(Arrays.asList(LoginActivity.class.getName(), LoginActivity.class.getName()), started);
    }

    @Test
    public void retryAfterLeavingAndComingBackFetchesThePractice() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline start.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        // Started with no network, the screen shows an AlertDialog asking for internet, and that
        // dialog is captured before the lifecycle cycle.
        ActivityController<HomeTabActivity> screen = Robolectric.buildActivity(HomeTabActivity.class).setup();
        android.app.AlertDialog internet = ShadowAlertDialog.getLatestAlertDialog();
        // Leaving the screen and coming back must leave the captured dialog able to retry.
        screen.pause().stop().restart().resume();
        shadowOf(manager).setActiveNetworkInfo(online);
        // Once back online, the positive button retries the fetch, and the solved count appearing
        // proves the practice was fetched.
        internet.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.waitFor(() -> "See All (1)".equals(text(screen.get(), R.id.tvSolvedSeeAll)));
    }

    @Test
    public void aRefreshOverTheShownRowsRedrawsThem() throws Exception {
        HomeTabActivity home = openPractice();
        JsonObject paper = JsonParser.parseString("{\"PaperSetID\":\"ps-2024-1\",\"PaperSetName\":\"March 2024\",\"Kind\":\"Solved\","
                + "\"SubjectID\":\"s-math\",\"YearID\":\"y-2024\",\"YearCodeDisp\":\"2024\",\"PaperTotalMarks\":\"80\"}").getAsJsonObject();
        // A second paper for the same subject is added to the server's papersets, and the finally
        // block removes it so later tests see the rows as before.
        TestSession.server().rows("papersets").add(paper);
        try {
            DBHelper.getInstance(home).delete(DBConstant.TABLE_SYNC, null, null); // the refresh is due
            home.findViewById(R.id.btn_retry).performClick(); // rebinds the rows it has, and asks for a refresh
            RecyclerView solved = rv(home, R.id.rvSolvedPapers);
            // Measuring and laying out the list binds its view holders, so texts() can read the
            // rows drawn before and after the refresh answer.
            solved.measure(0, 0);
            solved.layout(0, 0, 1000, 2000); // "2 Years", drawn before the answer
            TestSession.waitFor(() -> texts(solved).stream().anyMatch(t -> t.startsWith("3 Years")));
        } finally {
            TestSession.server().rows("papersets").remove(paper);
        }
    }

    @Test
    public void eachSectionOpensItsSubjectWithItsExtras() throws Exception {
        HomeTabActivity home = openPractice();
        clickRow(rv(home, R.id.rvSolvedPapers), 0);
        // getNextStartedActivity removes each intent as it returns it, so each click is followed
        // at once by reading its own intent.
        Intent solved = shadowOf(home).getNextStartedActivity();
        assertEquals(PaperYearActivity.class.getName(), solved.getComponent().getClassName());
        assertEquals("s-math", solved.getStringExtra(Constant.KEY_SUBJECT_ID));
        // the price follows the stored country: the time zone's, or INDIA as this package forces on resume
        boolean india = Constant.INDIA.equals(Preference.getInstance(home).getCountry());
        assertEquals(india ? Constant.INR : Constant.USD, solved.getStringExtra("currency"));
        // For example, with the stored country INDIA the extras are INR and 199.0; with any other
        // country they are USD and 3.0.
        assertEquals(india ? 199.0 : 3.0, solved.getDoubleExtra("subject_price", 0), 0);

        clickRow(rv(home, R.id.rvQBank), 0);
        Intent bank = shadowOf(home).getNextStartedActivity();
        assertEquals(QuestionBankActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("Mathematics", bank.getStringExtra(Constant.KEY_SUBJECT_NAME));

        // The first worksheet row is Science, so the subject id is s-sci and the mode extra marks
        // a worksheet rather than a sample paper.
        clickRow(rv(home, R.id.rvWorkSheet), 0);
        Intent worksheet = shadowOf(home).getNextStartedActivity();
        assertEquals(SamplePaperActivity.class.getName(), worksheet.getComponent().getClassName());
        assertEquals("s-sci", worksheet.getStringExtra(Constant.KEY_SUBJECT_ID));
        assertEquals(Constant.KEY_WORKSHEET, worksheet.getStringExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER));
    }

    @Test
    public void questionBankShowsEachChaptersQuestionsAndAnAnswer() throws Exception {
        HomeTabActivity home = openPractice();
        clickRow(rv(home, R.id.rvQBank), 0); // Mathematics: its question bank costs 0
        // Robolectric does not launch activities that are started, so the started intent is used
        // to build QuestionBankActivity here.
        QuestionBankActivity bank = Robolectric.buildActivity(QuestionBankActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView chapters = rv(bank, R.id.rvPracticeList);
        TestSession.waitFor(() -> {
            // The layout is repeated on each poll so rows bound since the last poll are laid out
            // and readable. Chapter headers show their question counts, and grid cells show labels
            // such as 1(1/2).
            chapters.layout(0, 0, 1000, 2000);
            return texts(chapters).containsAll(Arrays.asList("Real Numbers: 1 Questions", "1", "Polynomials: 1 Questions", "1(1/2)", "1(2/2)"));
        });
        assertFalse(texts(chapters).contains(bank.getString(R.string.save_offline)));
        // Cell 1 of the grid in the second chapter row, Polynomials, is question 1(2/2). Its
        // dialog shows the question text and the answer 3.
        clickRow(chapters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rvQuestionsGrid), 1);
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.contains("1(2/2). Degree of x^3 + 1?") && shown.contains("3."));
    }

    @Test
    public void importantQuestionsSeeAllLoadsTheSyllabusAndFiltersBySubject() throws Exception {
        HomeTabActivity home = openPractice();
        home.findViewById(R.id.tvImpSeeAll).performClick();
        // Peeking leaves the intent in place, so the wait ends once the See All fetch has started
        // the activity, and the intent is then taken for building it.
        TestSession.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        ImportantQuestionActivity all = Robolectric.buildActivity(ImportantQuestionActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestSession.waitFor(() -> rv(all, R.id.rvPracticeList).getAdapter().getItemCount() >= 3);
        // Row 1 of the subject chips filters the list from at least three questions down to the
        // two of that subject.
        clickRow(rv(all, R.id.rvPracticeSubjects), 1);
        TestSession.waitFor(() -> rv(all, R.id.rvPracticeList).getAdapter().getItemCount() == 2);
        assertTrue(texts(all.getWindow().getDecorView()).contains("Mathematics"));
    }

    @Test
    public void lockedExamAnalysisAsksToBuy() throws Exception {
        HomeTabActivity home = fromLauncher();
        // Old snackbars are cleared so the buy message found below must come from this click.
        TestSession.clearSnackbars(home);
        clickRow(rv(home, R.id.rvAnalysis), 0);
        // A locked analysis starts no activity and shows only the buy message.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(texts(home.getWindow().getDecorView()).contains("Buy now to see the Exam Analysis"));
        clickRow(rv(home, R.id.rvSolvedPapers), 0); // Mathematics, priced and not bought
        PaperYearActivity locked = Flow.next(PaperYearActivity.class);
        assertEquals("Buy now to see the Solved Paper", text(locked, R.id.tvPapersText));
        // The locked paper screen loads no years and shows the buy text instead.
        assertTrue(locked.yearList.isEmpty());
        clickRow(rv(home, R.id.rvWorkSheet), 0); // Science, price 0: its worksheet downloads
        SamplePaperActivity science = Flow.next(SamplePaperActivity.class);
        TestSession.waitFor(() -> science.findViewById(R.id.btnDownload) != null);
        science.findViewById(R.id.btnDownload).performClick();
        // A free subject's worksheet is not gated: the download button starts DownloadDataService.
        assertEquals(DownloadDataService.class.getName(), shadowOf(science).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void boughtExamAnalysisOpens() throws Exception {
        // The buyer, who owns s-math, is loaded only if the server's users lack it, so the same
        // user is never added twice.
        if (TestSession.server().rows("users").stream().noneMatch(u -> u.toString().contains("buyer@example.com")))
            TestSession.server().load("{\"Users\":[{\"Name\":\"Ravi Buyer\",\"EmailID\":\"buyer@example.com\",\"Mobile\":\"9000000002\","
                    + "\"Password\":\"password123\",\"BoardID\":\"b-1\",\"MediumID\":\"m-1\",\"ClassID\":\"c-10\",\"BoughtSubjects\":[\"s-math\"]}]}");
        TestSession.signIn(RuntimeEnvironment.getApplication(), "buyer@example.com");
        HomeTabActivity bought = fromLauncher();
        clickRow(rv(bought, R.id.rvSolvedPapers), 0);
        PaperYearActivity years = Flow.next(PaperYearActivity.class);
        // Bought, the paper screen loads both years of the subject.
        TestSession.waitFor(() -> years.yearList.size() == 2);
        clickRow(rv(bought, R.id.rvAnalysis), 0);
        Intent graph = shadowOf(bought).getNextStartedActivity();
        assertEquals(ActivityGraph.class.getName(), graph.getComponent().getClassName());
        // The analysis click passes the purchase flag, and ActivityGraph built from that intent
        // shows the chapter's marks and question count.
        assertTrue(graph.getBooleanExtra("is_purchased", false));
        ActivityGraph pattern = Robolectric.buildActivity(ActivityGraph.class, graph).setup().get();
        TestSession.waitFor(() -> text(pattern, R.id.tvPracticeMessage).contains("Real Numbers (2023): 1 Marks, 1 Questions"));
    }
}
