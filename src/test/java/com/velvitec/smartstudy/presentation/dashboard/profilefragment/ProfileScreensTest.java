/*
 * Opens each profile screen the way a user does: before every test the signed-in home activity
 * shows tab 3, and once the profile fragment has loaded, taps on its rows give intents that open
 * turns into the next activity. The tests change the name, the password, the board and the class,
 * follow the About links, and check community counts, friend search, and favourite videos and
 * questions against the server's rows. Tests that change shared server data undo it at the end,
 * restoring the name, password, course or favourite, so later tests start from the same state.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment;

import static com.velvitec.smartstudy.presentation.dashboard.HomeTabsTest.showTab;
import static com.velvitec.smartstudy.presentation.dashboard.HomeTabsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.TestSession;
import com.velvitec.smartstudy.boardselection.chooseboard.ChooseBoardActivity;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.ChooseClassActivity;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.SubmitCourseModel;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.about.AboutUsActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.changepassword.ChnagePasswordActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.CommunityStatsActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.ChooseSearchByCityActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.ChooseSearchBySchoolActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.ConnectFriendTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.editprofile.EditProfileActvitiy;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.MyFavoriteVideoDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.MyFavouriteActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.about.ShowSocialPageActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.CommunityStatsFragment;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.FavouriteVideoFragment;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.StubServer;

/** The profile screens, each opened from the Profile tab as a user does. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    /**
     * One server for the whole class; its rows are read to check what the screens show or send.
     */
    private final StubServer server = TestSession.server();
    private HomeTabActivity home;
    private ProfileFragment profile;

    @Before
    public void openProfileTab() throws Exception {
        TestSession.signIn(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
        // Tab index 3 is the Profile tab. The tests tap its rows by index: 0 Edit profile, 1
        // About, 2 Community stats, 3 Connect friends, 4 Favourites, as the screens opened below
        // show.
        profile = showTab(home, 3, ProfileFragment.class);
        // No test taps a row until the fragment's profile has loaded.
        TestSession.waitFor(() -> profile.profile != null);
    }

    /**
     * Checks the intent's target class before building the activity, so a tap that leads to the
     * wrong screen fails here rather than later.
     */
    private <A extends Activity> A open(Class<A> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void editTheName() throws Exception {
        Activity edit = open(EditProfileActvitiy.class, tap(home, profile, 0));
        EditText name = edit.findViewById(R.id.editUserName);
        // 'Ash' has three characters, short enough to bring up the name_must_be_six message.
        name.setText("Ash");
        // Old snackbars are cleared before each click, so the wait that follows finds only the
        // message that click produced.
        TestSession.clearSnackbars(edit);
        edit.findViewById(R.id.tx_clear).performClick();
        TestSession.waitFor(() -> TestSession.find(edit.getWindow().getDecorView(), edit.getString(R.string.name_must_be_six)) != null);
        name.setText("Asha Kumari");
        edit.findViewById(R.id.tx_clear).performClick();
        // The save is checked in the server's users row for the test email, not just on screen.
        TestSession.waitFor(() -> "Asha Kumari".equals(TestSession.row("users", "EmailID", TestSession.EMAIL).get("Name").getAsString()));
        TestSession.waitFor(edit::isFinishing);
        // Puts the shared row's name back so other tests see the name they expect.
        TestSession.row("users", "EmailID", TestSession.EMAIL).addProperty("Name", "Asha Student");
    }

    @Test
    public void changeThePasswordThenLogIn() throws Exception {
        Activity edit = open(EditProfileActvitiy.class, tap(home, profile, 0));
        edit.findViewById(R.id.tx_change_password).performClick();
        Intent toChange = shadowOf(edit).getNextStartedActivity();
        Activity change = open(ChnagePasswordActivity.class, toChange);
        EditText old = change.findViewById(R.id.editOldPassword);
        EditText fresh = change.findViewById(R.id.editNewPassword);
        EditText confirm = change.findViewById(R.id.editConfirmPassword);
        // Three attempts in turn: a new password too short, then a wrong old password, then the
        // right one; each must show its own message.
        old.setText("wrong-password");
        fresh.setText("short");
        confirm.setText("short");
        TestSession.clearSnackbars(change);
        change.findViewById(R.id.btnChangepassword).performClick();
        // 'short' has five characters, which brings up the length message.
        TestSession.waitFor(() -> TestSession.find(change.getWindow().getDecorView(), change.getString(R.string.plz_enterpassLenht)) != null);
        fresh.setText("newpassword1");
        confirm.setText("newpassword1");
        TestSession.clearSnackbars(change);
        change.findViewById(R.id.btnChangepassword).performClick();
        TestSession.waitFor(() -> TestSession.find(change.getWindow().getDecorView(), "Old password is incorrect.") != null);
        old.setText(TestSession.PASSWORD);
        TestSession.clearSnackbars(change);
        change.findViewById(R.id.btnChangepassword).performClick();
        TestSession.waitFor(change::isFinishing);
        // Results do not flow between separately built activities, so the change screen's result
        // code and intent are handed to the edit screen by hand.
        shadowOf(edit).receiveResult(toChange, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        TestSession.waitFor(() -> TestSession.find(edit.getWindow().getDecorView(), edit.getString(R.string.change_password_successfully)) != null);
        // The new password must now log in and return an access token.
        assertTrue(TestSession.login(TestSession.EMAIL, "newpassword1").has("access_token"));
        // Changes the password back to the shared one so later tests can still sign in.
        ApiClient.getClient().create(RfApi.class).changePassword(Preference.getInstance(home).getHeader(),
                "newpassword1", TestSession.PASSWORD, TestSession.PASSWORD).execute();
    }

    /** From Edit profile's board change to the class screen of the third board (Central Board, English). */
    private ChooseClassActivity centralBoardsClasses(Intent toBoard) {
        ChooseBoardActivity board = open(ChooseBoardActivity.class, toBoard);
        // Waits for all three boards; child 2 is the third, the Central Board.
        TestSession.waitFor(() -> board.rvBoard.getChildCount() == 3);
        board.rvBoard.getChildAt(2).performClick();
        return open(ChooseClassActivity.class, shadowOf(board).getNextStartedActivity());
    }

    @Test
    public void changeTheBoardThenTheClass() throws Exception {
        Activity edit = open(EditProfileActvitiy.class, tap(home, profile, 0));
        assertEquals("State Board", TestSession.text(edit, R.id.tx_board));
        edit.findViewById(R.id.tx_change_board).performClick();
        // First pass: the class screen is closed without a submit, so the stored board, medium,
        // class and board name must still be b-1, m-1, c-10 and State Board.
        centralBoardsClasses(shadowOf(edit).getNextStartedActivity()).finish(); // back from the class screen
        Preference stored = Preference.getInstance(home);
        assertEquals(Arrays.asList("b-1", "m-1", "c-10", "State Board"),
                Arrays.asList(stored.getBoardId(), stored.getMediumId(), stored.getClassId(), stored.getBoardName()));

        edit.findViewById(R.id.tx_change_board).performClick();
        Intent toBoard = shadowOf(edit).getNextStartedActivity();
        // Second pass goes through to a submit; this board's class list holds one class, Class 12.
        ChooseClassActivity chooseClass = centralBoardsClasses(toBoard);
        TestSession.waitFor(() -> chooseClass.rvClass.getChildCount() == 1);
        chooseClass.rvClass.getChildAt(0).performClick();
        chooseClass.btnSubmit.performClick();
        TestSession.waitFor(chooseClass::isFinishing);
        // The class screen's result is passed back by hand, and the edit screen then shows the new
        // board, medium and class.
        shadowOf(edit).receiveResult(toBoard, shadowOf(chooseClass).getResultCode(), shadowOf(chooseClass).getResultIntent());
        assertEquals("Central Board", TestSession.text(edit, R.id.tx_board));
        assertEquals("English", TestSession.text(edit, R.id.tx_medium));
        assertEquals("Class 12", TestSession.text(edit, R.id.tx_class));
        assertEquals("c-12", TestSession.row("users", "EmailID", TestSession.EMAIL).get("ClassID").getAsString());
        // Restores the course to b-1, m-1, c-10 for the tests that follow.
        RfClient.getRfApi().updateCourse(Preference.getInstance(home).getHeader(), new SubmitCourseModel("b-1", "m-1", "c-10")).execute();
    }

    @Test
    public void aboutAndASocialPage() {
        Activity about = open(AboutUsActivity.class, tap(home, profile, 1));
        // The website row opens the social page, whose web view must load the website string.
        about.findViewById(R.id.rr_visitOurWebsite).performClick();
        ShowSocialPageActivity page = open(ShowSocialPageActivity.class, shadowOf(about).getNextStartedActivity());
        assertEquals(about.getString(R.string.website), shadowOf(page.webView).getLastLoadedUrl());
        about.findViewById(R.id.rr_ourYoutubeChanel).performClick();
        // The YouTube row only starts an activity, whose url extra must be the channel string.
        assertEquals(about.getString(R.string.youtube_channel), shadowOf(about).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void emailUsWritesToSupportAlone() {
        Activity about = open(AboutUsActivity.class, tap(home, profile, 1));
        about.findViewById(R.id.rr_emailUs).performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT.
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@mail.example", mail.getDataString());
        // The address appears only in the mailto data; no EXTRA_EMAIL list is added.
        assertNull(mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void communityStats() throws Exception {
        AppCompatActivity stats = open(CommunityStatsActivity.class, tap(home, profile, 2));
        CommunityStatsFragment asked = (CommunityStatsFragment) stats.getSupportFragmentManager().getFragments().get(0);
        String userId = TestSession.row("users", "EmailID", TestSession.EMAIL).get("UserID").getAsString();
        // The expected count is this user's feeds that have a SubjectID not starting with
        // 00000000. For example, four feeds, one without a SubjectID and one with that prefix,
        // give 2.
        long count = server.rows("feeds").stream().filter(f -> userId.equals(f.get("UserID").getAsString())
                && f.has("SubjectID") && !f.get("SubjectID").getAsString().startsWith("00000000")).count();
        CommunityStatsFragment answered = (CommunityStatsFragment) stats.getSupportFragmentManager().getFragments().get(1); // the next page, made ahead
        // The first page must show exactly that count; the second page only has to show some text.
        TestSession.waitFor(() -> String.valueOf(count).equals(asked.txCount.getText().toString()) && answered.txCount.length() > 0);
    }

    @Test
    public void connectFriendsByCityThenSchool() {
        Activity friends = open(ConnectFriendTabActivity.class, tap(home, profile, 3));
        ((ViewPager) friends.findViewById(R.id.pager)).setCurrentItem(1);
        // Idling the main looper lets the pager finish switching to page 1, where the
        // school-friend button is, before the click.
        shadowOf(Looper.getMainLooper()).idle();
        friends.findViewById(R.id.btn_connect_school_friend).performClick();
        Activity city = open(ChooseSearchByCityActivity.class, shadowOf(friends).getNextStartedActivity());
        RecyclerView cities = city.findViewById(R.id.recycle_home);
        // Checking the first city goes straight on to the school screen.
        cities.getChildAt(0).findViewById(R.id.chkSelected).performClick();
        Activity school = open(ChooseSearchBySchoolActivity.class, shadowOf(city).getNextStartedActivity());
        RecyclerView schools = school.findViewById(R.id.recycle_home);
        schools.getChildAt(0).findViewById(R.id.chkSelected).performClick();
        // Checking a second school must uncheck the first, so only one school is selected at a
        // time.
        schools.getChildAt(1).findViewById(R.id.chkSelected).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((android.widget.CheckBox) schools.getChildAt(0).findViewById(R.id.chkSelected)).isChecked());
    }

    @Test
    public void favouriteVideoLikedThenUnfavourited() throws Exception {
        String header = Preference.getInstance(home).getHeader();
        // Marks v-1 as a favourite through the API before the screen opens, so the video list
        // contains it.
        ApiClient.getClient().create(RfApi.class).rfFavoriteVideo(header, "v-1", "2").execute();
        AppCompatActivity favourites = open(MyFavouriteActivity.class, tap(home, profile, 4));
        ((ViewPager) favourites.findViewById(R.id.pager)).setCurrentItem(1);
        // Page 1 is the video page; idling lets its fragment be created before it is looked up at
        // index 1.
        shadowOf(Looper.getMainLooper()).idle();
        FavouriteVideoFragment videos = (FavouriteVideoFragment) favourites.getSupportFragmentManager().getFragments().get(1);
        TestSession.waitFor(() -> videos.titles.contains("Real Numbers: an introduction"));
        ListView list = videos.getView().findViewById(R.id.list_home);
        int row = videos.titles.indexOf("Real Numbers: an introduction");
        // Clicks the row at the title's own index, with a row view made fresh from the adapter.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Activity video = open(MyFavoriteVideoDetailsActivity.class, shadowOf(favourites).getNextStartedActivity());
        assertEquals("Real Numbers: an introduction", ((TextView) video.findViewById(R.id.tx_videoTitle)).getText().toString());
        YouTubePlayerView player = video.findViewById(R.id.youtube_player_view);
        // The player's first child is a text view that ends up showing the video's title.
        TestSession.waitFor(() -> "Real Numbers: an introduction".equals(((TextView) player.getChildAt(0)).getText().toString()));
        video.findViewById(R.id.ll_like_video).performClick();
        ImageView like = video.findViewById(R.id.im_likeVideo);
        // Liking is confirmed twice: the icon changes to ic_like_check, and the server holds a
        // liked row for v-1.
        TestSession.waitFor(() -> shadowOf(like.getDrawable()).getCreatedFromResId() == R.drawable.ic_like_check);
        assertTrue(server.rows("likes").stream().anyMatch(l -> "v-1".equals(l.get("ResourceId").getAsString())
                && l.get("IsLiked").getAsBoolean()));
        ImageView favourite = video.findViewById(R.id.im_favorite);
        favourite.performClick();
        // Tapping favourite on a video that is already a favourite removes it, which also clears
        // the favourite set up at the start of the test.
        TestSession.waitFor(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.drawable.ic_favourite);
        assertFalse(server.rows("favourites").stream().anyMatch(f -> "v-1".equals(f.get("ResourceId").getAsString())));
    }

    @Test
    public void favouriteQuestionsBySubject() throws Exception {
        RfApi api = ApiClient.getClient().create(RfApi.class);
        String header = Preference.getInstance(home).getHeader();
        // Marks question iq-1 as a favourite so the list has a row to show.
        api.markFavorite(header, "iq-1", 1).execute();
        Activity favourites = open(MyFavouriteActivity.class, tap(home, profile, 4));
        // Each row reads the subject, a colon, then the question text.
        TestSession.waitFor(() -> TestSession.find(favourites.getWindow().getDecorView(),
                "Mathematics: Prove that the square root of 2 is irrational.") != null);
        // Removes the favourite again for later tests.
        api.unMarkFavourite(header, "iq-1", 1).execute();
    }
}
