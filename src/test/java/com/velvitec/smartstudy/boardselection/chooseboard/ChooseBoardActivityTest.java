package com.velvitec.smartstudy.boardselection.chooseboard;

import static com.velvitec.smartstudy.presentation.login.Flow.next;
import com.velvitec.smartstudy.TestSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.ChooseClassActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.SubscriptionDetailsActivity;
import com.velvitec.smartstudy.presentation.login.Flow;
import com.velvitec.smartstudy.utility.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseBoardActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Both counts must match: getChildAt returns null until the rows are laid out as children, so
     * clicking as soon as the adapter fills could fail.
     */
    private static void tap(RecyclerView list, int rows, int position) {
        TestSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        list.getChildAt(position).performClick();
    }

    @Test
    public void aBoardAndAClassAreStoredAndSent() throws Exception {
        String email = Flow.newUser(app, null, null, null);
        ChooseBoardActivity board = Flow.start(ChooseBoardActivity.class, new Intent(app, ChooseBoardActivity.class));
        tap(board.rvBoard, 3, 0);
        assertEquals("State Board", ((TextView) board.rvBoard.getChildAt(0).findViewById(R.id.tvBoardName)).getText().toString());
        Preference preference = Preference.getInstance(app);
        ChooseClassActivity chooseClass = next(ChooseClassActivity.class);
        tap(chooseClass.rvClass, 2, 0);
        assertNull(preference.getBoardId()); // stored with the class on submit
        chooseClass.btnSubmit.performClick();
        SubscriptionDetailsActivity details = next(SubscriptionDetailsActivity.class);
        // Only after submit do the board, medium and class from the chosen rows appear: board row
        // 0 (State Board) gives b-1, and class row 0 gives c-9.
        assertEquals("b-1", preference.getBoardId());
        assertEquals("m-1", preference.getMediumId());
        assertEquals("English", preference.getMediumName());
        assertEquals("c-9", preference.getClassId());
        assertEquals("Class 9", preference.getClassName());
        JsonObject user = TestSession.row("users", "EmailID", email);
        assertEquals("b-1", user.get("BoardID").getAsString());
        assertEquals("c-9", user.get("ClassID").getAsString());
        // A new user has no paid order, so the details screen reports no subscription.
        assertEquals("No active subscription", details.tvLicence.getText().toString());
    }
}
