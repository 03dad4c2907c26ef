/*
 * Opens the rest reminder screen with each value of its isShowForReset extra, checks the message
 * each one shows, and checks that OK finishes the screen.
 */
package com.velvitec.smartstudy.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.velvitec.smartstudy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogActivityTest {

    /**
     * Runs the full start-up through setup with the given extra; each call builds a separate
     * instance.
     */
    private AlertDialogActivity open(boolean showForReset) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertDialogActivity.class)
                .putExtra("isShowForReset", showForReset);
        return Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheReminderForEachCaseAndOkCloses() {
        // With false, the one-hour message is shown, read here through the layout id.
        AlertDialogActivity hour = open(false);
        assertEquals("You Are using application since 1 hour. Please take rest for 15 minutes.",
                ((TextView) hour.findViewById(R.id.text_dialog)).getText().toString());

        // With true, the message for a start inside the rest is shown, read through the screen's
        // own field.
        AlertDialogActivity reset = open(true);
        assertEquals("You have not taken minimum rest. please take rest for 15 minutes.",
                reset.textDialog.getText().toString());
        // Only the reset instance's button is tried; isFinishing turns true as soon as the screen
        // asks to finish.
        reset.btnOk.performClick();
        assertTrue(reset.isFinishing());
    }
}
