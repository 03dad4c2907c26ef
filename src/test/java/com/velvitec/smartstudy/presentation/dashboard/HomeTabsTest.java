/*
 * Tests the home screen that a signed-in, licensed user reaches from the launcher. Setup signs the
 * sample student in through TestSession, starts the splash screen and follows it to
 * HomeTabActivity. Helpers select a tab and return its fragment, click a row of a tab's list and
 * return the screen it starts, and tell whether a tab has shown its server answer. Tests wait on
 * that answer before reading lists, since answers arrive only as the main looper idles. The last
 * test moves the virtual clock forward to check the rest reminder.
 */
package com.velvitec.smartstudy.presentation.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.TestSession;
import com.velvitec.smartstudy.database.StudyDBController;
import com.velvitec.smartstudy.presentation.AlertDialogActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.FeedFragment;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.PracticeFragment;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.PracticeFragmentTest;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.ProfileFragment;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.SubscriptionDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.about.AboutUsActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.CommunityStatsActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.ConnectFriendTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.editprofile.EditProfileActvitiy;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.MyFavouriteActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.StudyFragment;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.subjectvideo.SubjectVideoActivity;
import com.velvitec.smartstudy.presentation.login.ActivationCodeActivity;
import com.velvitec.smartstudy.presentation.login.Flow;
import com.velvitec.smartstudy.service.SyllabusDownloadService;
import com.velvitec.smartstudy.utility.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** The home screen reached from the launcher with a signed-in, licensed user: its tabs and the rest reminder. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * The home screen reached in setup, built anew before each test.
     */
    private HomeTabActivity home;

    /**
     * The stored session must exist before the splash screen starts, because the test expects the
     * splash to lead straight to the home screen.
     */
    @Before
    public void signIn() throws Exception {
        TestSession.signIn(RuntimeEnvironment.getApplication());
        Flow.start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        home = Flow.next(HomeTabActivity.class);
    }


    /** Selects the home screen's tab and returns the fragment it shows. */
    public static <F extends Fragment> F showTab(HomeTabActivity home, int position, Class<F> type) {
        // Selecting a tab posts the fragment change, and idling lets it commit before frame_home
        // is read. The cast throws if the tab shows a different fragment type, so it doubles as a
        // check.
        home.tabLayout.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(home.getSupportFragmentManager().findFragmentById(R.id.frame_home));
    }

    /** Taps the row of a tab's list and returns the screen it starts. */
    public static Intent tap(HomeTabActivity home, Fragment tab, int row) {
        // The row view comes from the adapter with no convertView, so the list need not be laid
        // out. The method returns null when the tap starts nothing.
        ListView list = tab.getView().findViewById(R.id.list_home);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return shadowOf(home).getNextStartedActivity();
    }

    /** Whether the tab shows what it asked the server for (Practice: its sections and important questions). */
    private static boolean answered(Fragment tab) {
        // Each tab has its own sign that data arrived: subject ids for Study, a loaded profile for
        // Profile, and adapter rows for Feed. Any other fragment is treated as Practice and passed
        // to PracticeFragmentTest.
        View view = tab.getView();
        if (tab instanceof StudyFragment) {
            return !((StudyFragment) tab).subjectIds.isEmpty();
        }
        if (tab instanceof ProfileFragment) {
            return ((ProfileFragment) tab).profile != null;
        }
        if (tab instanceof FeedFragment) {
            return ((RecyclerView) view.findViewById(R.id.recycleView_feed)).getAdapter().getItemCount() > 0;
        }
        return PracticeFragmentTest.answered(view);
    }

    @Test
    public void opensOnPracticeAndEachTabShowsItsFragment() {
        // Practice is shown first even though it sits at tab position 1.
        Fragment practice = home.getSupportFragmentManager().findFragmentById(R.id.frame_home);
        assertTrue(practice instanceof PracticeFragment);
        TestSession.waitFor(() -> answered(practice));
        Class<?>[] tabs = {StudyFragment.class, PracticeFragment.class, FeedFragment.class, ProfileFragment.class};
        // Going down from 3 means each selection changes the tab, so no select lands on the tab
        // already shown. Every fragment is then waited on until it has its answer.
        for (int i = 3; i >= 0; i--) {
            Fragment tab = showTab(home, i, Fragment.class);
            assertTrue(tabs[i].isInstance(tab));
            TestSession.waitFor(() -> answered(tab));
        }
    }

    @Test
    public void studyTabOpensASubjectsVideos() throws Exception {
        StudyFragment study = showTab(home, 0, StudyFragment.class);
        // Rows are located by subject id rather than by fixed position, because a row's index
        // equals the id's index in subjectIds.
        TestSession.waitFor(() -> study.subjectIds.contains("s-math"));
        Intent video = tap(home, study, study.subjectIds.indexOf("s-math"));
        // The tap must open the video screen, passing the subject's name under chapter_name and
        // its id under subjectID.
        assertEquals(SubjectVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("Mathematics", video.getStringExtra("chapter_name"));
        assertEquals("s-math", video.getStringExtra("subjectID"));
    }

    @Test
    public void studyTabDownloadsEachSubjectsSyllabusThenOpensIt() throws Exception {
        StudyFragment study = showTab(home, 0, StudyFragment.class);
        TestSession.waitFor(() -> study.subjectIds.contains("s-sci"));
        ListView list = study.getView().findViewById(R.id.list_home);
        assertEquals("Science", TestSession.text(list.getAdapter().getView(study.subjectIds.indexOf("s-sci"), null, list), R.id.tvPapersName));
        for (String subject : new String[] {"math", "sci"}) {
            int row = study.subjectIds.indexOf("s-" + subject);
            // The supplier rebuilds the row on each call, so later reads see the adapter's current
            // label instead of a stale view.
            Supplier<TextView> syllabus = () -> list.getAdapter().getView(row, null, list).findViewById(R.id.tvPapersDownload);
            syllabus.get().performClick();
            // The click only queues the download service; Robolectric does not run it, so the test
            // builds the service from the queued intent and handles it on this thread.
            Robolectric.buildIntentService(SyllabusDownloadService.class, shadowOf(home.getApplication()).getNextStartedService()).handleIntent();
            // The label turns to View once the download finishes, and the saved file must then
            // begin with the PDF signature.
            TestSession.waitFor(() -> "View".equals(syllabus.get().getText().toString()));
            File pdf = new File(home.getFilesDir(), "SmartStudy/syllabus/syllabus-" + subject + ".pdf");
            assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
            // A second click, now that the file exists, starts the viewer with the file's absolute
            // path. Building the viewer checks that its pager is set up.
            syllabus.get().performClick();
            Intent viewer = shadowOf(home).getNextStartedActivity();
            assertEquals(pdf.getAbsolutePath(), viewer.getStringExtra("path"));
            assertNotNull(Robolectric.buildActivity(PDFActivity.class, viewer).setup().get().pager);
        }
    }

    @Test
    public void aSyllabusTheServerLacksIsNeitherKeptNorAnnounced() throws Exception {
        if (TestSession.row("users", "EmailID", "reader@example.com") == null) // a class of its own: other tests' lists stay
            TestSession.server().load("{\"Users\":[{\"Name\":\"Mira Reader\",\"EmailID\":\"reader@example.com\",\"Mobile\":\"9000000003\","
                    + "\"Password\":\"password123\",\"BoardID\":\"b-1\",\"MediumID\":\"m-1\",\"ClassID\":\"c-8\"}],\"Syllabus\":[{\"SyllabusID\":"
                    + "\"syl-8\",\"SubjectID\":\"s-hist\",\"SubjectName\":\"History\",\"ClassID\":\"c-8\",\"SyllabusPdf\":\"/files/syllabus-hist.pdf\"}]}");
        ProfileFragment profile = showTab(home, 3, ProfileFragment.class);
        TestSession.waitFor(() -> profile.profile != null);
        // Row 7 signs the sample student out. A null stored header confirms the local session is
        // gone before the reader signs in.
        tap(home, profile, 7); // the sample student signs out
        TestSession.waitFor(() -> Preference.getInstance(home).getHeader() == null);
        TestSession.signIn(home, "reader@example.com");
        Flow.start(SplashActivity.class, new Intent(home, SplashActivity.class));
        HomeTabActivity reader = Flow.next(HomeTabActivity.class);
        StudyFragment study = showTab(reader, 0, StudyFragment.class);
        TestSession.waitFor(() -> study.subjectIds.contains("s-hist"));
        ListView list = study.getView().findViewById(R.id.list_home);
        Supplier<TextView> missing = () -> list.getAdapter().getView(0, null, list).findViewById(R.id.tvPapersDownload);
        missing.get().performClick();
        Robolectric.buildIntentService(SyllabusDownloadService.class, shadowOf(reader.getApplication()).getNextStartedService()).handleIntent();
        File partial = new File(reader.getFilesDir(), "SmartStudy/syllabus/syllabus-hist.pdf");
        // A failed download must leave no file, no stored path and no notification, and the label
        // must return to Download. A further click queues the service again, so a failure does not
        // block a retry.
        TestSession.waitFor(() -> !partial.exists());
        assertNull(StudyDBController.getInstance(reader).getDownloadedSyllabusPath("s-hist"));
        assertTrue(shadowOf(reader.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        assertEquals("Download", missing.get().getText().toString());
        missing.get().performClick();
        assertNotNull(shadowOf(reader.getApplication()).getNextStartedService());
    }

    @Test
    public void profileTabShowsTheNameAndOpensEachScreen() throws Exception {
        ProfileFragment profile = showTab(home, 3, ProfileFragment.class);
        TextView name = profile.getView().findViewById(R.id.tx_home_title);
        // The name is filled in only once the profile answer arrives, hence the wait before
        // reading it.
        TestSession.waitFor(() -> profile.profile != null);
        assertEquals("Asha Student", name.getText().toString());
        // Row 0 opens profile editing, with the phone, the email and two flags passed as string
        // extras.
        Intent edit = tap(home, profile, 0);
        assertEquals(EditProfileActvitiy.class.getName(), edit.getComponent().getClassName());
        assertEquals("9000000001", edit.getStringExtra("phone"));
        assertEquals("student@example.com", edit.getStringExtra("email"));
        assertEquals("1", edit.getStringExtra("flag"));
        assertEquals("1", edit.getStringExtra("whoType"));
        // Rows 1 to 6 open these screens in order. Only the last one, the activation code screen,
        // is checked for isFromProfile.
        Class<?>[] screens = {AboutUsActivity.class, CommunityStatsActivity.class, ConnectFriendTabActivity.class,
                MyFavouriteActivity.class, SubscriptionDetailsActivity.class, ActivationCodeActivity.class};
        Intent screen = null;
        for (int i = 0; i < screens.length; i++) {
            screen = tap(home, profile, i + 1);
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
        }
        assertTrue(screen.getBooleanExtra("isFromProfile", false));
        // Row 7 signs out, and the stored header clearing confirms it.
        tap(home, profile, 7);
        TestSession.waitFor(() -> Preference.getInstance(home).getHeader() == null);
    }

    @Test
    public void reminderAfterAnHourOfUseAndOnAStartInsideTheRest() {
        // The virtual clock advances without real waiting. At 59 minutes nothing has started, and
        // at 60 the one-hour reminder opens. The default of true in getBooleanExtra makes a
        // missing extra fail the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(59));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Intent hour = shadowOf(home).getNextStartedActivity();
        assertEquals(AlertDialogActivity.class.getName(), hour.getComponent().getClassName());
        assertFalse(hour.getBooleanExtra("isShowForReset", true));

        // A new home screen started at once, still inside the rest period, opens the reminder with
        // isShowForReset true.
        HomeTabActivity restarted = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        assertTrue(shadowOf(restarted).getNextStartedActivity().getBooleanExtra("isShowForReset", false));
    }
}
