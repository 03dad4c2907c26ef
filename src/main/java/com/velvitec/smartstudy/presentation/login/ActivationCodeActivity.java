/*
 * Activity where a user types a three-part activation code, has it checked through
 * ActivationCallBackImpl, and on success stores the returned institute, licence and branding data
 * in Preference before moving to another screen. The submit button joins the three fields with
 * dashes, checks connectivity and length, then calls verifyActivationCode; the result comes back
 * through onSuccess or onFail, which this class implements as ActivationCallBacks. The intent
 * extras "isFromProfile" and "isFromLogin" decide the back behaviour, whether logout is offered,
 * and where onSuccess navigates. getDefaultDiscount loads module, subject and chapter visibility
 * rows into ModuleStatusDBController and then opens the subscription details screen.
 */
package com.velvitec.smartstudy.presentation.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.boardselection.chooseboard.ChooseBoardActivity;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.model.ChapterStatus;
import com.velvitec.smartstudy.model.LogOutModel;
import com.velvitec.smartstudy.model.ModuleStatus;
import com.velvitec.smartstudy.model.SubjectStatus;
import com.velvitec.smartstudy.presentation.boardselection.chooseclass.ChooseClassActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.SubscriptionDetailsActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.ActivationKey;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;
import retrofit2.Call;

import java.util.List;

public class ActivationCodeActivity extends AppCompatActivity implements ActivationCallBacks {

    public Button btnSubmit;
    public EditText edtCode1, edtCode2, edtCode3;
    public ImageView imgBack;
    public TextView title, tvContactSupport, tvMakePayment;
    public Preference preference;
    /**
     * Set to 1 in onSuccess when the screen was opened from the profile; being public and static,
     * it keeps that value after this activity finishes and can be read without an instance.
     */
    public static int toProfile = 0;
    public RfApi apiInterface;
    public ProgressDialog progressDialog;
    public ActivationCallBackImpl activationCallBackImpl;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Overwritten in onCreate by the intent extra, so it becomes null when the intent lacks
     * "myAssigmentScreen".
     */
    private String myAssigmentScreen = "";

    @Override
    public void onBackPressed() {
        // Opened from the profile, back returns normally; otherwise finishAffinity closes this
        // activity and every activity below it in the task, so the user cannot go back past
        // activation.
        if (getIntent().getBooleanExtra("isFromProfile", false)) {
            super.onBackPressed();
        } else {
            finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_code);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        btnSubmit = findViewById(R.id.btnSubmit);
        title = findViewById(R.id.title);
        imgBack = findViewById(R.id.imgBack);
        edtCode1 = findViewById(R.id.edtCode1);
        edtCode2 = findViewById(R.id.edtCode2);
        tvContactSupport = findViewById(R.id.tvContactSupport);
        tvMakePayment = findViewById(R.id.tvMakePayment);
        edtCode3 = findViewById(R.id.edtCode3);
        title.setText("Subscription Info");
        Intent intent = getIntent();
        if (intent != null) {
            myAssigmentScreen = intent.getStringExtra("myAssigmentScreen");
        }
        // The back arrow is shown and wired only for the profile entry path; otherwise it keeps
        // its layout visibility.
        if (getIntent().getBooleanExtra("isFromProfile", false)) {
            imgBack.setVisibility(View.VISIBLE);
            imgBack.setOnClickListener(v -> finish());
        }
        preference = Preference.getInstance(ActivationCodeActivity.this);
        // The activity is passed in both as host and as the callback receiver, so
        // verifyActivationCode reports back through onSuccess and onFail below.
        activationCallBackImpl = new ActivationCallBackImpl();
        activationCallBackImpl.setActivity(this);
        activationCallBackImpl.setCartCallBacks(this);

        // The payment link is offered only when a non-empty payment page link is already stored.
        if (preference.getRazorPageLink() != null && preference.getRazorPageLink().length() != 0)
            tvMakePayment.setVisibility(View.VISIBLE);
        else
            tvMakePayment.setVisibility(View.GONE);

        btnSubmit.setOnClickListener(v -> {
            hideKeyboard();
            // Both dashes are always added, so typing "ab1", "cd2", "ef3" gives "AB1-CD2-EF3"
            // (length 11); the length check below then needs at least 7 typed characters in total,
            // e.g. "ABC-DEF-G" passes while "AB-CD-E" (length 7) is rejected.
            String code = edtCode1.getText().toString().toUpperCase() + "-" +
                    edtCode2.getText().toString().toUpperCase() + "-" +
                    edtCode3.getText().toString().toUpperCase();
            // Connectivity is checked before any input validation, so offline users only see the
            // internet message.
            boolean connected = Utility.checkInternetConnection(ActivationCodeActivity.this);
            if (connected) {
                if (code == null || code.isEmpty()) {
                    Utility.showErrorSnackBar(ActivationCodeActivity.this.findViewById(android.R.id.content), "Please enter activation code");
                } else if (code.length() < 9) {
                    Utility.showErrorSnackBar(ActivationCodeActivity.this.findViewById(android.R.id.content), "Please enter valid activation code");
                } else {
                    // Colours are reset to black before the request so a red marking left by an
                    // earlier onFail is cleared while the new code is checked.
                    tryAgainActivation();
                    activationCallBackImpl.verifyActivationCode(preference.getHeader(), code);
                }
            } else {
                Utility.showErrorSnackBar(ActivationCodeActivity.this.findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
            }
        });

        // Logout is offered only outside the profile path; the request is built from the stored
        // user ID and device ID.
        if (!getIntent().getBooleanExtra("isFromProfile", false))
            findViewById(R.id.btnLogout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogOutModel logOutModel = new LogOutModel(preference.getUserId(), preference.getDeviceID());
                    new Utility(ActivationCodeActivity.this).logoutApi(logOutModel, true);
                }
            });
        else
            findViewById(R.id.btnLogout).setVisibility(View.GONE);

        // Dials the institute phone that onSuccess stores through setInstitudePhone.
        tvContactSupport.setOnClickListener(v -> startDialActivity(preference.getInstitudePhone()));

        tvMakePayment.setOnClickListener(v -> {
            // The stored payment page link is handed to the web view activity under the "url"
            // extra.
            Intent webview = new Intent(this, TermsWebViewActivity.class);
            webview.putExtra("url", preference.getRazorPageLink());
            startActivity(webview);
        });
        setupActivationInputListeners();

    }

    /**
     * Shows a non-cancelable progress dialog and requests default discount data for the stored
     * partner, class and last sync date; every callback path dismisses the dialog, and a network
     * failure ends without any message to the user.
     */
    private void getDefaultDiscount() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.show();

        String androidDeveiceID = Utility.androidDeveiceID(this);
        apiInterface.rfDefaultDiscount(preference.getHeader(), preference.getPartnerID(), preference.getClassId(), preference.getSyncDate(), androidDeveiceID, false).enqueue(new Callback<GetDefaultDiscountResponse>() {
            @Override
            public void onFailure(Call<GetDefaultDiscountResponse> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<GetDefaultDiscountResponse> call, Response<GetDefaultDiscountResponse> response) {
                // Retrofit gives a null body for non-2xx responses, in which case only the dialog
                // is dismissed and nothing is stored or opened.
                GetDefaultDiscountResponse getDefaultModel = response.body();
                progressDialog.dismiss();
                if (getDefaultModel != null && getDefaultModel.getSuccess() != null && getDefaultModel.getSuccess()) {
                    ModuleStatusDBController db = ModuleStatusDBController.getInstance(ActivationCodeActivity.this);
                    // Old rows are deleted only when all four lists are non-null and at least one
                    // has entries; if all four are empty, or any is null, the inserts below are
                    // added on top of the existing rows.
                    if (getDefaultModel.getDataTextBookPdf() != null && getDefaultModel.getDataTextBookMaster() != null &&
                            getDefaultModel.getDataPapersetModels() != null &&
                            getDefaultModel.getDataQuestionBankChapterList() != null)
                        if (getDefaultModel.getDataTextBookPdf().size() != 0 ||
                                getDefaultModel.getDataTextBookMaster().size() != 0 ||
                                getDefaultModel.getDataPapersetModels().size() != 0 ||
                                getDefaultModel.getDataQuestionBankChapterList().size() != 0)
                            db.deleteModuleStatusData();

                    //Module status
                    if (getDefaultModel.getcCSModules() != null)
                        for (int i = 0; i < getDefaultModel.getcCSModules().size(); i++) {
                            ModuleStatus moduleStatus = new ModuleStatus();
                            // The module code is turned into a string by concatenation with "", so
                            // a numeric code such as 5 is stored as "5".
                            moduleStatus.setModuleCode(getDefaultModel.getcCSModules().get(i).getCustomContentSettingModuleCode() + "");
                            moduleStatus.setModuleStatus(getDefaultModel.getcCSModules().get(i).getShowInAppStatus());
                            db.insertModule(moduleStatus);
                        }

                    //Textbook PDF
                    List<GetDefaultDiscountResponse.DataTextBookPdf> textBookPdfs = getDefaultModel.getDataTextBookPdf();
                    if (textBookPdfs != null)
                        for (int i = 0; i < textBookPdfs.size(); i++) {
                            SubjectStatus subjectStatus = new SubjectStatus();
                            // Each textbook PDF becomes a subject row under the textbook PDF
                            // module code, carrying its PDF visibility flag.
                            subjectStatus.setModuleCode(Constant.MODULE_CODE_TB_PDF);
                            subjectStatus.setSubjectID(textBookPdfs.get(i).getTextBookID());
                            subjectStatus.setSubjectStatus(textBookPdfs.get(i).getPDFVisible());
                            db.insertSubject(subjectStatus);
                        }

                    //For text book chapter(Answers)
                    List<GetDefaultDiscountResponse.DataTextBookMaster> dataTextBooks = getDefaultModel.getDataTextBookMaster();
                    if (dataTextBooks != null)
                        for (int i = 0; i < dataTextBooks.size(); i++) {
                            //Subject
                            SubjectStatus subjectStatus = new SubjectStatus();
                            subjectStatus.setModuleCode(Constant.MODULE_CODE_TB);
                            subjectStatus.setSubjectID(dataTextBooks.get(i).getTextBookID());
                            subjectStatus.setSubjectStatus(dataTextBooks.get(i).getTextbookVisible());
                            db.insertSubject(subjectStatus);

                            //Chapter(Answer)
                            List<GetDefaultDiscountResponse.TextBookChapter> textBookChapters = dataTextBooks.get(i).getTextBookChapters();
                            // Each textbook entry is expected to carry a chapter list; the list is
                            // read without a null check, so a null list throws here.
                            for (int j = 0; j < textBookChapters.size(); j++) {
                                ChapterStatus chapterStatus = new ChapterStatus();
                                chapterStatus.setChapterID(textBookChapters.get(j).getChapterTopicID());
                                chapterStatus.setSubjectID(dataTextBooks.get(i).getTextBookID());
                                chapterStatus.setChapterStatus(textBookChapters.get(j).getShowAnswers());
                                // Chapters are stored under the same textbook module code and
                                // subject ID as their parent subject row, which links them to it.
                                chapterStatus.setModuleCode(Constant.MODULE_CODE_TB);
                                db.insertChapter(chapterStatus);
                            }
                        }

                    //Set paper - Chapter (Answer)
                    //But Save As SubjectStatus Model
                    List<GetDefaultDiscountResponse.DataPapersetModel> dataPapersetModels = getDefaultModel.getDataPapersetModels();
                    if (dataPapersetModels != null)
                        for (int i = 0; i < dataPapersetModels.size(); i++) {
                            //Subject
                            SubjectStatus subjectStatus = new SubjectStatus();
                            subjectStatus.setModuleCode(Constant.MODULE_CODE_SOLVED_PAPER);
                            // The paper set ID goes into the subject ID column and its show-answer
                            // flag into the subject status.
                            subjectStatus.setSubjectID(dataPapersetModels.get(i).getPaperSetID());
                            subjectStatus.setSubjectStatus(dataPapersetModels.get(i).getShowAnswer());
                            db.insertSubject(subjectStatus);
                        }

                    List<GetDefaultDiscountResponse.DataQuestionBankChapterList> dataQuestionBankChapterLists = getDefaultModel.getDataQuestionBankChapterList();
                    if (dataQuestionBankChapterLists != null)
                        for (int i = 0; i < dataQuestionBankChapterLists.size(); i++) {
                            //Subject
                            SubjectStatus subjectStatus = new SubjectStatus();
                            subjectStatus.setModuleCode(Constant.MODULE_CODE_QB);
                            // The question bank chapter ID is stored in the subject ID column, so
                            // question bank chapters are kept as subject rows.
                            subjectStatus.setSubjectID(dataQuestionBankChapterLists.get(i).getChapterID());
                            subjectStatus.setSubjectStatus(dataQuestionBankChapterLists.get(i).getShowInAppStatus());
                            db.insertSubject(subjectStatus);
                        }

                    // The clear-task and new-task flags make subscription details the only
                    // activity in the new task.
                    Intent i = new Intent(ActivationCodeActivity.this, SubscriptionDetailsActivity.class);
                    i.putExtra("myAssigmentScreen", "1");
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    // The response and a fresh sync date are persisted, so the next discount
                    // request sends this new sync date; finishAffinity then closes whatever
                    // remains of this task.
                    Preference.setDefaultDiscountData(getDefaultModel, getApplicationContext());
                    preference.setSyncDate(Utility.getSyncDate());
                    preference.save(ActivationCodeActivity.this.getApplicationContext());
                    finishAffinity();
                }
            }
        });
    }

    /**
     * Picks the next setup screen from stored board, medium and class IDs, treating the all-zero
     * identifier the same as null. No board goes to board selection; a non-empty board with no
     * class goes to class selection; board, medium and class all set goes to subscription details;
     * any other mix, such as board and class without a medium or an empty board string, falls back
     * to board selection.
     */
    private void gotoNext() {
        String boardId = preference.getBoardId();
        if (boardId != null && boardId.equals("00000000-0000-0000-0000-000000000000"))
            boardId = null;
        String mediumId = preference.getMediumId();
        if (mediumId != null && mediumId.equals("00000000-0000-0000-0000-000000000000"))
            mediumId = null;
        String classId = preference.getClassId();
        if (classId != null && classId.equals("00000000-0000-0000-0000-000000000000"))
            classId = null;
        Intent intent;
        if (boardId == null) {
            intent = new Intent(ActivationCodeActivity.this, ChooseBoardActivity.class);
        } else {
            if (boardId.length() > 0 && classId == null) {
                intent = new Intent(ActivationCodeActivity.this, ChooseClassActivity.class);
            } else if (boardId.length() > 0 && mediumId != null && mediumId.length() > 0 &&
                    classId != null && classId.length() > 0) {
                intent = new Intent(ActivationCodeActivity.this, SubscriptionDetailsActivity.class);
                intent.putExtra("myAssigmentScreen", "1");
            } else {
                intent = new Intent(ActivationCodeActivity.this, ChooseBoardActivity.class);
            }
        }
        // Clearing the task removes this activity as well, so back from the next screen cannot
        // return here even though finish is not called.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus; the resulting exception is
            // swallowed so submission carries on.
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }


    /**
     * Moves focus between the three fields as the user types: three characters in the first or
     * second field jump forward, and emptying the second or third field jumps back. The watchers
     * react to any text change, including text set from code.
     */
    private void setupActivationInputListeners() {
        edtCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Text is about to change (not used here)
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If text length reaches 3, move focus to edtCode2
                if (s.length() == 3) {
                    edtCode2.requestFocus(View.FOCUS_DOWN);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Adding TextWatcher to edtCode2
        edtCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the second field, e.g. by backspace, returns focus to the first so
                // deletion can continue across fields.
                if (s.length() == 0) {
                    edtCode1.requestFocus(View.FOCUS_DOWN);
                } else if (s.length() == 3) {
                    edtCode3.requestFocus(View.FOCUS_DOWN);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Adding TextWatcher to edtCode3
        edtCode3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The third field has no forward jump; it only returns focus to the second when
                // emptied.
                if (s.length() == 0) {
                    edtCode2.requestFocus(View.FOCUS_DOWN);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Splits the input into the first three characters, the next three and the rest, joined by
     * dashes and uppercased, e.g. "abc123xy" becomes "ABC-123-XY"; input shorter than six
     * characters throws StringIndexOutOfBoundsException.
     */
    public String addChar(String str) {
        return (str.substring(0, 3) + "-" + str.substring(3, 6) + "-" + str.substring(6)).toUpperCase();
    }

    /**
     * Stores the activation result in Preference and routes onward by entry path.
     * setInstitudeEmail is called twice, so the later value from getInstituteEmailId is the one
     * saved. The splash-loaded flag is reset together with the new splash image path.
     */
    @Override
    public void onSuccess(ActivationKey.Data data) {
        preference.setPartnerID(data.getPartnerID());
        preference.setInstituteName(data.getInstituteName());
        preference.setInstitudeEmail(data.getInstituteEmailID());
        preference.setInstituteMobileNo(data.getInstituteMobileNo());
        preference.setInstituteUserID(data.getInstituteUserID());
        preference.setInstituteCode(data.getInstituteCode());
        preference.setAppName(data.getAppName());
        preference.setInstitudeEmail(data.getInstituteEmailId());
        preference.setInstitudePhone(data.getInstituteMobileNo());

        preference.setActvationKey(data.getLicenceKey());
        preference.setUserEndDate(data.getExpieryDate());
        preference.setActvationDate(data.getActivationDate());

        preference.setSplashScreenImagePath(data.getSplashScreenImagePath());
        preference.setSplashLoaded(false);
        preference.setAppBrandingImagePath(data.getAppBrandingImagePath());
        preference.setAppIconImagePath(data.getAppIconImagePath());
        preference.setAppSreachIconImagePath(data.getAppSreachIconImagePath());

        // Saved before any navigation so the next screen reads the new values from persisted
        // preferences.
        preference.save(ActivationCodeActivity.this);
        Utility.showSnackBar(ActivationCodeActivity.this.findViewById(android.R.id.content), "Successfully Activated");
        // Profile entry marks toProfile and opens subscription details; login entry goes through
        // gotoNext; any other entry opens subscription details. The two subscription paths call
        // finish, while gotoNext relies on its clear-task flags.
        if (getIntent().getBooleanExtra("isFromProfile", false)) {
            toProfile = 1;
            Intent i = new Intent(ActivationCodeActivity.this, SubscriptionDetailsActivity.class);
            i.putExtra("myAssigmentScreen", "1");
            startActivity(i);
            finish();
        } else {
            if (getIntent().getBooleanExtra("isFromLogin", false)) {
                gotoNext();
            } else {
                Intent i = new Intent(ActivationCodeActivity.this, SubscriptionDetailsActivity.class);
                i.putExtra("myAssigmentScreen", "1");
                startActivity(i);
                finish();
            }
        }
    }

    @Override
    public void onFail(String error) {
        wrongActivationCodeEror();
        Utility.showErrorSnackBar(ActivationCodeActivity.this.findViewById(android.R.id.content), "" + error);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call; a null phone
     * becomes "tel:null", and a device with no dialer lands in the catch with a generic error.
     */
    private void startDialActivity(String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        } catch (Exception e) {
            Utility.showErrorSnackBar(ActivationCodeActivity.this.findViewById(android.R.id.content), getString(R.string.something_wrong));
        }
    }

    /**
     * Red text marks a rejected code; tryAgainActivation restores black on the next submit.
     */
    private void wrongActivationCodeEror() {
        edtCode1.setTextColor(Color.RED);
        edtCode2.setTextColor(Color.RED);
        edtCode3.setTextColor(Color.RED);
    }

    /**
     * Called before each verification request, so the fields show black while a new code is
     * checked.
     */
    private void tryAgainActivation() {
        edtCode1.setTextColor(Color.BLACK);
        edtCode2.setTextColor(Color.BLACK);
        edtCode3.setTextColor(Color.BLACK);
    }
}
