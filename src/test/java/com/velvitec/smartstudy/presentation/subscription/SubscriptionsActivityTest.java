/*
 * Runs a full purchase against the StubServer: the subscription details screen leads to the
 * package list, which leads to the payment page. Payment is simulated by sending the page's web
 * view to the server's checkout callback address, which finishes the page with a paymentStatus
 * result. The first order is checked while unpaid; the server then marks it paid, and the same
 * intent is replayed to confirm that the licence key is saved and that the details screen changes.
 */
package com.velvitec.smartstudy.presentation.subscription;

import static com.velvitec.smartstudy.presentation.login.Flow.next;
import com.velvitec.smartstudy.TestSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.SubscriptionDetailsActivity;
import com.velvitec.smartstudy.presentation.login.Flow;
import com.velvitec.smartstudy.utility.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsActivityTest {

    private final StubServer server = TestSession.server();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The payment page reaches the checkout's callback address; returns the status handed back. */
    private String pay(SubscriptionsPaymentActivity payment) {
        // The dbId appended from the activity identifies the order whose status the server
        // reports.
        payment.webView.loadUrl(server.baseUrl() + "api/stripe/callback?ref=srv.learnhub.example/api/stripe/callback-order-id&dbId=" + payment.dbId);
        // Robolectric's WebView calls no client callbacks when a URL loads, so the test calls
        // doUpdateVisitedHistory itself with the loaded URL.
        shadowOf(payment.webView).getWebViewClient().doUpdateVisitedHistory(payment.webView, payment.webView.getUrl(), false);
        // The result is only read once the page has finished.
        TestSession.waitFor(payment::isFinishing);
        return shadowOf(payment).getResultIntent().getStringExtra("paymentStatus");
    }

    @Test
    public void packagesThenAnUnpaidOrderThenAPaidOneSavesTheLicence() throws Exception {
        Flow.newUser(app, "b-1", "m-1", "c-10");
        SubscriptionDetailsActivity details = Flow.start(SubscriptionDetailsActivity.class, new Intent(app, SubscriptionDetailsActivity.class));
        // Without a licence, the continue button stays hidden.
        assertEquals(View.GONE, details.btnContinue.getVisibility());
        details.findViewById(R.id.btnBuy).performClick();
        SubscriptionsActivity list = next(SubscriptionsActivity.class);
        // The adapter is only set once the package list has arrived from the server.
        TestSession.waitFor(() -> list.adapter != null);
        assertEquals(1, list.adapter.getCount());
        // Builds the only row and clicks it to select the package before submitting.
        View row = list.adapter.getView(0, null, list.listView);
        list.listView.performItemClick(row, 0, 0);
        list.btnSubmit.performClick();
        SubscriptionsPaymentActivity payment = next(SubscriptionsPaymentActivity.class);
        Intent toPayment = payment.getIntent();
        // An unpaid checkout is reported in the result and in the newest orders row.
        assertEquals("unpaid", pay(payment));
        assertEquals("unpaid", server.rows("orders").get(server.rows("orders").size() - 1).get("PaymentStatus").getAsString());

        server.markPaid(toPayment.getStringExtra("dbId"));
        // Replaying the saved intent starts a new payment page for the same dbId, which the server
        // now reports as paid.
        String status = pay(Flow.start(SubscriptionsPaymentActivity.class, toPayment));
        assertEquals("paid", status);
        // The key is "ORDER-" plus the dbId, so dbId 42 gives ORDER-42.
        assertEquals("ORDER-" + toPayment.getStringExtra("dbId"), Preference.getInstance(app).getActvationKey());
        // Hands the paid result back to the list, which must close.
        shadowOf(list).receiveResult(toPayment, Activity.RESULT_OK, new Intent().putExtra("paymentStatus", status));
        assertTrue(list.isFinishing());
        details = Flow.start(SubscriptionDetailsActivity.class, new Intent(app, SubscriptionDetailsActivity.class));
        assertEquals(View.VISIBLE, details.btnContinue.getVisibility());
    }
}
