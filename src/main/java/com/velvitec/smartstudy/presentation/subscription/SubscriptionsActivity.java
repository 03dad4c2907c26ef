/*
 * Lists the subscription packages for the stored institute, board and medium, and starts payment
 * for the package the user picks. onCreate wires up the buttons and calls getSubscriptionList,
 * whose callback passes the response to setData. setData keeps only packages with a true status,
 * builds the adapter and sets a click listener that stores the tapped row's packageId in
 * selectedPackageId. The submit button needs that field and a connection before getSubscriptionURL
 * asks the server for the payment page, which SubscriptionsPaymentActivity opens for a result. A
 * "paid" result is passed up to this activity's caller and the screen closes.
 */
package com.velvitec.smartstudy.presentation.subscription;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.subscription.model.SubscriptionListRequest;
import com.velvitec.smartstudy.presentation.subscription.model.SubscriptionListResponse;
import com.velvitec.smartstudy.presentation.subscription.model.SubscriptionPaymentRequest;
import com.velvitec.smartstudy.presentation.subscription.model.SubscriptionPaymentResponse;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionsActivity extends AppCompatActivity {

    /**
     * Request code for the payment screen. onActivityResult ignores results that carry any other
     * code.
     */
    private int actCode = 12345;
        
    public Button btnSubmit;

    public RfApi apiInterface;

    public RfApi apiInterfaceforMessage;

    public Preference preference;
    public ArrayList<SubscriptionListResponse.Package> arrayList = new ArrayList<>();
    public SubscriptionListAdapter adapter;
    private ProgressDialog dialog;
    public ListView listView;
    /**
     * This class does not assign it, so while it is null onBackPressed takes the default back
     * path.
     */
    public WebView webView;

    /**
     * Stays null until the user taps a row in setData's listener. While it is null, submit shows
     * "Please select subscription" instead of calling the server.
     */
    public String selectedPackageId = null;
    public ImageView imgBack;

    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        // Only a RESULT_OK from the payment screen with status "paid" is forwarded to this
        // activity's caller with the same extra, and only then does this screen close. Any other
        // status keeps the user on the list so they can pick again. The payment screen's redirect
        // sets the paymentStatus extra whenever it returns RESULT_OK.
        if (i == actCode) {
            if (j == RESULT_OK) {
                String paymentStatus = intent.getStringExtra("paymentStatus");
                Logging.d("paymentStatus",paymentStatus+" on list page");
                if (paymentStatus.equals("paid")) {
                    setResult(RESULT_OK,
                            new Intent().putExtra("paymentStatus", paymentStatus));
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This runs when setContentView installs the layout, so the empty view is attached before any
     * adapter exists and shows until setData supplies rows. The local listView shadows the field,
     * which setData assigns later.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();

        View emptyView = findViewById(R.id.empty);

        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setEmptyView(emptyView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_list);

        apiInterface = ApiClient.getClient().create(RfApi.class);
        apiInterfaceforMessage = ApiClient.getClientMsg().create(RfApi.class);
        preference = Preference.getInstance(this);
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        imgBack = findViewById(R.id.imgBack);

        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(v -> finish());

        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // Connectivity is checked first, so the missing-selection message appears only
                // when the device is online.
                if (Utility.checkInternetConnection(SubscriptionsActivity.this)) {
                    if (selectedPackageId != null && !selectedPackageId.isEmpty()) {
                        getSubscriptionURL(selectedPackageId);
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), "Please select subscription");
                    }
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                }
            }
        });

        // Packages load as soon as the screen is created. If the call fails, onFailure only
        // dismisses the dialog and the list stays empty.
        getSubscriptionList();
    }

    private void getSubscriptionList() {

        dialog.setMessage("Please wait");
        dialog.show();
        // The dialog cannot be cancelled by the user. Both the response and failure callbacks
        // dismiss it, which is the only way it closes.
        dialog.setCancelable(false);

        // The server takes a list of name/value parameters. Four are sent in this order:
        // InstituteId, BoardId and MediumId, all read from Preference, then ClassId.
        SubscriptionListRequest subscriptionListRequest = new SubscriptionListRequest();
        SubscriptionListRequest.ListParamInfoMember listParamInfoMember1 = new SubscriptionListRequest.ListParamInfoMember();
        listParamInfoMember1.setName("InstituteId");
        if (getPackageName().equalsIgnoreCase("com.velvitec.smartstudy")) {
            preference.getInstitudeID();
        }
        String insid = preference.getInstitudeID();
        listParamInfoMember1.setValue(insid);
        Logging.d("Institute ID Value", insid);

        SubscriptionListRequest.ListParamInfoMember listParamInfoMember2 = new SubscriptionListRequest.ListParamInfoMember();
        listParamInfoMember2.setName("BoardId");
        listParamInfoMember2.setValue(preference.getBoardId());

        SubscriptionListRequest.ListParamInfoMember listParamInfoMember3 = new SubscriptionListRequest.ListParamInfoMember();
        listParamInfoMember3.setName("MediumId");
        listParamInfoMember3.setValue(preference.getMediumId());

        SubscriptionListRequest.ListParamInfoMember listParamInfoMember4 = new SubscriptionListRequest.ListParamInfoMember();
        listParamInfoMember4.setName("ClassId");
        listParamInfoMember4.setValue("00000000-0000-0000-0000-000000000000");


        List<SubscriptionListRequest.ListParamInfoMember> list = new ArrayList<>();
        list.add(listParamInfoMember1);
        list.add(listParamInfoMember2);
        list.add(listParamInfoMember3);
        list.add(listParamInfoMember4);
        subscriptionListRequest.setListParamInfoMember(list);
        apiInterface.rfGetSubscriptionList(subscriptionListRequest).enqueue(new Callback<SubscriptionListResponse>() {
            @Override
            public void onResponse(
                    Call<SubscriptionListResponse> call,
                    Response<SubscriptionListResponse> response
            ) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                SubscriptionListResponse result = response.body();
                // A null body (for example a non-2xx reply) or a body without data leaves the list
                // unchanged and shows no message.
                if (result != null && result.data != null) {
                    setData(result);
                }
            }

            @Override
            public void onFailure(Call<SubscriptionListResponse> call, Throwable t) {
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a payment request from the stored email, name, mobile and user id with payment status
     * 1, using the same dialog handling as the list call. A null body or isSuccess false shows the
     * licence-key message instead of opening the payment page.
     */
    private void getSubscriptionURL(String packageId) {

        dialog.setMessage("Please wait");
        dialog.show();
        dialog.setCancelable(false);

        SubscriptionPaymentRequest subscriptionPaymentRequest = new SubscriptionPaymentRequest();

        subscriptionPaymentRequest.setPackageId(packageId);
        subscriptionPaymentRequest.setEmailId(preference.getEmailId());
        subscriptionPaymentRequest.setName(preference.getUserName());
        subscriptionPaymentRequest.setMobileNumber(preference.getMobile());
        subscriptionPaymentRequest.setUserId(preference.getUserId());
        subscriptionPaymentRequest.setPaymentStatus(1);

        apiInterface.rfGetSubscriptionUrl(subscriptionPaymentRequest).enqueue(new Callback<SubscriptionPaymentResponse>() {
            @Override
            public void onResponse(
                    Call<SubscriptionPaymentResponse> call,
                    Response<SubscriptionPaymentResponse> response
            ) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                SubscriptionPaymentResponse result = response.body();

                if (result != null && result.isSuccess()) {
                    // The response's orderId is passed as the page address the payment screen
                    // loads. Its dbId becomes the dbId extra that the payment screen uses for its
                    // status lookup.
                    openSubscriptionPage(result.orderId, result.dbId);
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content),"License key not available");
                }
            }

            @Override
            public void onFailure(Call<SubscriptionPaymentResponse> call, Throwable t) {
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * getCurrentFocus returns null when no view has focus. The empty catch absorbs the resulting
     * exception, so the click carries on without hiding anything.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) { }
    }

    /**
     * Started for a result with actCode, so the outcome comes back through onActivityResult.
     */
    private void openSubscriptionPage(String url, String orderId) {
        Logging.d("URL",url);
        Intent intent;
        intent = new Intent(SubscriptionsActivity.this, SubscriptionsPaymentActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("dbId", orderId);
        startActivityForResult(intent, actCode);
    }

    /**
     * Only packages whose getStatus is true reach the adapter. The submit button's visibility
     * follows whether the server's unfiltered data list is empty.
     */
    private void setData(final SubscriptionListResponse result) {

        listView = (ListView) findViewById(R.id.listView);
        ArrayList<SubscriptionListResponse.Package> temp = new ArrayList<>();
        for(int i=0;i<result.data.size();i++){
            if(result.data.get(i).getStatus() == true){
                temp.add(result.data.get(i));
            }
        }
        adapter = new SubscriptionListAdapter(this, temp);
        listView.setAdapter(adapter);
        try {
            if(result.data.isEmpty()){
                btnSubmit.setVisibility(View.GONE);
            } else {
                btnSubmit.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            btnSubmit.setVisibility(View.GONE);
        }

        // The package id comes from the tapped row's packageId text, so it depends on the adapter
        // writing that field. Each call resets children to white and then greys the tapped row.
        // getChildAt covers only rows currently attached, and out-of-range indexes return null,
        // which the empty catch absorbs. For example, with 10 packages and 6 rows on screen,
        // children 0–5 turn white and indexes 6–9 are skipped. Rows rebuilt on scroll lose the
        // grey, but selectedPackageId is kept.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String packageId = ((TextView) view.findViewById(R.id.packageId))
                        .getText()
                        .toString();
                selectedPackageId = packageId;
                for(int i=0; i<result.data.size(); i++) {
                    try {
                        parent.getChildAt(i).setBackgroundColor(Color.WHITE);
                    } catch (Exception e) { }
                }
                view.setBackgroundColor(Color.LTGRAY);
            }
        });
    }
}
