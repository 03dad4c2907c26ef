/*
 * Sends an activation code, with or without a user id, to the server through a Retrofit RfApi and
 * reports the outcome to an ActivationCallBacks listener. setActivity must run before either
 * verify method, because it supplies the Activity for the progress dialog and also creates
 * apiInterface. setCartCallBacks supplies the listener that every result path calls. Each verify
 * call shows a progress dialog and enqueues the request asynchronously. On both failure and
 * response it dismisses the dialog before calling onSuccess or onFail.
 */
package com.velvitec.smartstudy.presentation.login;

import android.app.Activity;
import android.app.ProgressDialog;

import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.ActivationKey;
import com.velvitec.smartstudy.repository.pojo.ErrorResponse;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

import java.io.IOException;

public class ActivationCallBackImpl {

    public Activity activity;
    public RfApi apiInterface;
    /**
     * Every result path calls this listener without a null check, so it must be set before a
     * response arrives.
     */
    public ActivationCallBacks couponCallBacks;
    private ProgressDialog progressDialog;
    private CompositeDisposable disposable = new CompositeDisposable();

    public void setActivity(Activity activity) {
        this.activity = activity;
        // Both setters create the RfApi, so calling either one leaves apiInterface ready.
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }

    public void setCartCallBacks(ActivationCallBacks couponCallBacks) {
        this.couponCallBacks = couponCallBacks;
        disposable = new CompositeDisposable();
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }

    public void verifyActivationCode(String code, String userId) {
        // The dialog needs the Activity stored by setActivity; it is shown before the request is
        // enqueued and dismissed in whichever callback runs.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.verifyActivationCode(code, userId).enqueue(new Callback<ActivationKey>() {
            @Override
            public void onFailure(Call<ActivationKey> call, Throwable t) {
                // Transport or conversion failures are reported with a fixed message rather than
                // the Throwable's text.
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                couponCallBacks.onFail("Wrong code");
            }

            @Override
            public void onResponse(Call<ActivationKey> call, Response<ActivationKey> response) {
                // Retrofit returns a null body for non-2xx responses, which sends control to the
                // errorBody branch below.
                ActivationKey result = response.body();

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // A 2xx body can still report failure through isSuccess, in which case the
                // server's own message goes to onFail.
                if (result != null) {
                    if (result.isSuccess()) {
                        System.out.println("coupon_response..." + new Gson().toJson(result));
                        new StringBuilder().append(" result").append(new Gson().toJson(result));
                        couponCallBacks.onSuccess(result.getData());
                    } else {
                        couponCallBacks.onFail(result.getMessage());
                    }
                } else {
                    ErrorResponse errorResponse = null;
                    try {
                        // The error body is read once as a string and parsed into ErrorResponse to
                        // extract its message; if reading throws IOException, errorResponse stays
                        // null and the branch below is skipped.
                        errorResponse = new Gson().fromJson("" + response.errorBody().string(),
                                ErrorResponse.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        couponCallBacks.onFail(errorResponse.getMessage());

                    }
                }
            }
        });
    }



    /**
     * Follows the same flow as the two-argument overload but sends only the code and reports
     * transport failures as "Wrong".
     */
    public void verifyActivationCode(String code) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.verifyActivationCode(code).enqueue(new Callback<ActivationKey>() {
            @Override
            public void onFailure(Call<ActivationKey> call, Throwable t) {
                call.cancel();

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                couponCallBacks.onFail("Wrong");
            }

            @Override
            public void onResponse(Call<ActivationKey> call, Response<ActivationKey> response) {
                ActivationKey result = response.body();

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (result != null) {
                    if (result.isSuccess()) {
                        System.out.println("coupon_response..." + new Gson().toJson(result));
                        new StringBuilder().append(" result").append(new Gson().toJson(result));
                        couponCallBacks.onSuccess(result.getData());
                    } else {
                        couponCallBacks.onFail(result.getMessage());
                    }
                } else {
                    ErrorResponse errorResponse = null;
                    try {
                        errorResponse = new Gson().fromJson("" + response.errorBody().string(),
                                ErrorResponse.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (errorResponse != null) {
                        couponCallBacks.onFail(errorResponse.getMessage());

                    }
                }
            }
        });
    }

    /**
     * Returns whatever setActivity stored, or null before that call.
     */
    public Activity getActivity() {
        return activity;
    }



}
