/*
 * Robolectric tests of ImprtantQuestionDetailsActivity, the pager of important questions that
 * opens from the first card of the Practice tab's carousel. Before each test, the state is reset
 * through PracticeFragmentTest.start(), and ten extra Science questions are loaded into the server
 * if they are missing, so that a second page exists. The activity is then built from the intent
 * that the carousel click started. The tests cover paging, checked through the static
 * Constant.pageIndexIQ and the pager count, and favourites, checked in the server's favourites
 * rows. They also cover the caution sheet, checked in the server's cautions rows, and the share
 * sheet's intent.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion;

import static com.velvitec.smartstudy.TestSession.texts;
import static com.velvitec.smartstudy.presentation.dashboard.practicefragment.PracticeFragmentTest.rv;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.TestSession;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.PracticeFragmentTest;
import com.velvitec.smartstudy.utility.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImprtantQuestionDetailsActivityTest {

    private ImprtantQuestionDetailsActivity screen;

    /** Opens the first important question from the Practice tab's carousel. */
    @Before
    public void openFromTheCarousel() throws Exception {
        PracticeFragmentTest.start();
        // The rows are loaded only if iq-page-1 is missing, so a server that keeps them across
        // tests does not get the ten questions twice.
        if (TestSession.server().rows("importantquestions").stream().noneMatch(q -> q.toString().contains("iq-page-1"))) {
            StringBuilder more = new StringBuilder("{\"ImportantQuestions\":[");
            // This builds ten questions with ids iq-page-1 to iq-page-10, joined by commas after
            // the first.
            for (int i = 1; i <= 10; i++)
                more.append(i > 1 ? "," : "").append("{\"QuestionId\":\"iq-page-").append(i).append("\",\"SubjectID\":\"s-sci\",")
                        .append("\"QuestionDescription\":\"Extra question ").append(i).append("\",\"QuestionAnswer\":\"Answer ").append(i).append("\"}");
            TestSession.server().load(more.append("]}").toString());
        }
        HomeTabActivity home = PracticeFragmentTest.openPractice();
        // The carousel is filled after the sections, so the test waits until it has at least one
        // card to click.
        TestSession.waitFor(() -> rv(home, R.id.rvImpAll).getAdapter() != null && rv(home, R.id.rvImpAll).getAdapter().getItemCount() > 0);
        TestSession.clickRow(rv(home, R.id.rvImpAll), 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // This asserts that the card's click opened the details screen before the activity is
        // built from the intent.
        assertEquals(ImprtantQuestionDetailsActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ImprtantQuestionDetailsActivity.class, intent).setup().get();
    }

    private boolean isFavourite(String questionId) {
        // The scan runs over a copy of the rows and matches the question on ResourceId.
        for (JsonObject f : new ArrayList<>(TestSession.server().rows("favourites")))
            if (questionId.equals(f.get("ResourceId").getAsString()))
                return true;
        return false;
    }

    @Test
    public void pagesForwardThroughTheServersQuestions() throws Exception {
        // The first page holds 10 questions. Moving to index 9, the last one, asks for the next
        // page, which adds 3 to give 13 and moves pageIndexIQ to 2.
        assertEquals(10, screen.myQuestioAndAnswers.size());
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Prove that the square root of 2 is irrational."));
        ViewPager pager = screen.findViewById(R.id.viewPagerQuestionAndAnswer);
        pager.setCurrentItem(9);
        TestSession.waitFor(() -> screen.myQuestioAndAnswers.size() == 13);
        assertEquals(2, Constant.pageIndexIQ);
        assertEquals(13, pager.getAdapter().getCount());
    }

    /** Back on the last question before the next page is in: that page is asked for once. */
    @Test
    public void theNextPageIsAskedForOnce() throws Exception {
        ViewPager pager = screen.findViewById(R.id.viewPagerQuestionAndAnswer);
        // Leaving the last question and returning to it before the answer arrives would ask for
        // the page a second time if the screen did not guard against it.
        pager.setCurrentItem(9);
        pager.setCurrentItem(8);
        pager.setCurrentItem(9);
        TestSession.waitFor(() -> screen.myQuestioAndAnswers.size() >= 13);
        Thread.sleep(1000); // time for a second answer, were the page asked for again
        // Idling runs the tasks posted to the main looper, so a second answer would already have
        // changed the count before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Constant.pageIndexIQ);
        assertEquals(13, pager.getAdapter().getCount());
    }

    @Test
    public void marksAndUnmarksAFavourite() throws Exception {
        String id = screen.myQuestioAndAnswers.get(0).getQuestionId();
        CheckBox favourite = screen.findViewById(R.id.cbIqFavourite);
        favourite.performClick();
        // The test waits for both the server's favourites row and the model's flag, since each is
        // updated on its own.
        TestSession.waitFor(() -> isFavourite(id) && screen.myQuestioAndAnswers.get(0).getIsFavorite() == 1);
        favourite.performClick();
        TestSession.waitFor(() -> !isFavourite(id) && screen.myQuestioAndAnswers.get(0).getIsFavorite() == 0);
    }

    @Test
    public void sendsACautionAndRefusesAnEmptyOne() throws Exception {
        int before = TestSession.server().rows("cautions").size();
        screen.findViewById(R.id.btIqDislike).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // Snackbars are cleared so the not_empty message found below must come from sending the
        // empty sheet.
        TestSession.clearSnackbars(screen);
        sheet.findViewById(R.id.btShareFeedback).performClick();
        TestSession.waitFor(() -> texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.not_empty)));
        // A refused caution adds no row on the server.
        assertEquals(before, TestSession.server().rows("cautions").size());

        screen.findViewById(R.id.btIqDislike).performClick();
        sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // The first reason is chosen. The stored description is the source prefix followed by that
        // reason's text.
        sheet.findViewById(R.id.relativeLayoutOne).performClick();
        TestSession.clearSnackbars(screen);
        sheet.findViewById(R.id.btShareFeedback).performClick();
        TestSession.waitFor(() -> TestSession.server().rows("cautions").size() == before + 1);
        // The new caution is the row at the old count, since rows are appended.
        JsonObject caution = TestSession.server().rows("cautions").get(before);
        assertEquals("Source - Important Question List Question is wrong", caution.get("CautionDescription").getAsString());
        TestSession.waitFor(() -> texts(screen.getWindow().getDecorView()).contains("Caution marked successfully"));
    }

    @Test
    public void shareFiresTheShareIntent() throws Exception {
        // A share target is registered for ACTION_SEND with text/plain, so the sheet's icon
        // resolves to an activity. The started intent must carry text with Constant.playStoreUrl.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ShareActivity");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(whatsApp, send);
        screen.findViewById(R.id.btIqLike).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imgWhatsApp).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(Constant.playStoreUrl));
    }
}
