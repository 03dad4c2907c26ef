/*
 * Shows a list of important questions, received through the launching Intent, as swipeable pages.
 * Each time a page is selected, the activity records a view count and updates the header with that
 * question's subject. When the last page is reached it requests the next page of questions, using
 * the static Constant.pageIndexIQ counter. Items from a successful response are appended to the
 * same list the adapter displays. Favourite, caution and share actions from the pages run through
 * background tasks and UnivarsalMethods, and their results come back through the callback methods
 * below. On back, the list, including appended pages and changed favourite flags, is returned to
 * the caller as the activity result.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.QuestionCountDBController;
import com.velvitec.smartstudy.model.CautionModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.ImportantQuestionDetailAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.impl.ImpQuestionImpl;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.repository.pojo.rfcaution.RfCaution;
import com.velvitec.smartstudy.repository.pojo.rffavourite.RfFavourite;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.OnPermissionCallback;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods;
import com.velvitec.smartstudy.utility.Utility;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.core.app.ActivityCompat;
import io.reactivex.disposables.CompositeDisposable;
import androidx.core.content.ContextCompat;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener, the page adapter's item callback target and the receiver of network
 * results, so all of these paths read and change myQuestioAndAnswers.
 */
public class ImprtantQuestionDetailsActivity extends AppCompatActivity implements View.OnClickListener ,UnivarsalMethods.onResponse,ImportantQuestionCallBacks {
    private ViewPager viewPagerQuestionAndAnswer;
    /**
     * Starts as the "queList" extra and is handed to the adapter. It grows in onSuccess and is
     * sent back in onBackPressed, so indexes from the pager and adapter callbacks refer to
     * positions in this list.
     */
    public List<ImportantQuestionResponse.ImportantQuestion> myQuestioAndAnswers;
    public ImportantQuestionDetailAdapter myFavoriteQuestionListAdapter;
    private TextView tvTitleHeader;
    private ImageView im_back;
    private ArrayList<String> arrayListQusetionId;
    public Context context;
    public CompositeDisposable disposable;
    public ImpQuestionImpl impQuestionImpl;
    /**
     * Subject id string from the "subId" extra, sent unchanged as the subject field of every
     * next-page request.
     */
    private String subIds = "";
    /**
     * True while a next-page request is in flight, so selecting the last page again does not send
     * a duplicate request; onSuccess and onFail clear it.
     */
    private boolean isLoadingNextPage = false;
    private String screenEvent = "Que Ans Presentation";
    public Preference preference;
    public UnivarsalMethods univarsalMethods;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initilized looks up its views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite_question_details);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        FireBaseDataController.getInstance(this).isExist("important_Question_view");
        univarsalMethods = new UnivarsalMethods(this);

        // FLAG_SECURE keeps the window out of screenshots and screen recordings when the
        // client-wide restriction is on.
        if (RfClient.restrictScreenShot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The shared static controller is created on demand here, so insertDataActivity below
        // never runs on a null reference.
        if (SplashActivity.fireBaseDataController==null){
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();



        // Order matters: initilized creates the views and the preference instance that
        // getIntentData, through setDataAdapter, uses straight away.
        initilized();
        getIntentData();
    }




    private void initilized() {
        preference=Preference.getInstance(this);
        arrayListQusetionId = preference.getQuestionIdArrayList();
        context = this;
        viewPagerQuestionAndAnswer = (ViewPager) findViewById(R.id.viewPagerQuestionAndAnswer);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        im_back = findViewById(R.id.im_back);
        im_back.setVisibility(View.VISIBLE);
        impQuestionImpl = new ImpQuestionImpl(this);

        onClickListener();
        viewPagerQuestionAndAnswer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position2, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position2) {
                // Every page selection stores a count row keyed by the question id, the current
                // user id and type "4", so swiping back to a page counts it again.
                QuestionCountDBController.getInstance(getApplicationContext()).insertQuestionCount(myQuestioAndAnswers.get(position2).getQuestionId(), Preference.getInstance(getApplicationContext()).getUserId(), "4");
                tvTitleHeader.setText(myQuestioAndAnswers.get(position2).getSubjectNameDisp());

                // Load the next page once the last question is reached
                if(!isLoadingNextPage && position2 == (myQuestioAndAnswers.size() -1) &&(Utility.checkInternetConnection(ImprtantQuestionDetailsActivity.this))) {
                    isLoadingNextPage = true;
                    callApi(subIds, Constant.pageIndexIQ + 1);
                }


                FireBaseDataController.getInstance(ImprtantQuestionDetailsActivity.this).isExist("important_Question_view");

            }



            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void onClickListener() {
        im_back.setOnClickListener(this);
    }

    private  void  setDataAdapter()
    {
        // The adapter is given myQuestioAndAnswers itself, which is why onSuccess can append to
        // that list and then call notifyDataSetChanged.
        myFavoriteQuestionListAdapter = new ImportantQuestionDetailAdapter(this, myQuestioAndAnswers);
        viewPagerQuestionAndAnswer.setAdapter(myFavoriteQuestionListAdapter);
        // Opens at the "position" extra, or at 0 when it is absent. The list must contain that
        // index, because the title is read from it next.
        viewPagerQuestionAndAnswer.setCurrentItem(getIntent().getIntExtra("position", 0));
        if (getIntent() != null) {
            tvTitleHeader.setText(myQuestioAndAnswers.get(viewPagerQuestionAndAnswer.getCurrentItem()).getSubjectNameDisp());
        } else {
            tvTitleHeader.setText(getResources().getString(R.string.question_and_anaswer));
        }
        tvTitleHeader.setVisibility(View.VISIBLE);


    }


    private void getIntentData()
    {
        // The "queList" extra must be present and hold ImportantQuestion items. The cast is
        // unchecked, and setDataAdapter reads from the list at once.
        myQuestioAndAnswers = (List<ImportantQuestionResponse.ImportantQuestion>) getIntent().getSerializableExtra("queList");
        subIds = getIntent().getStringExtra("subId");
        setDataAdapter();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Returning the live list lets the caller pick up pages loaded here and any favourite
        // flags changed by the callbacks.
        Intent returnIntent = new Intent();
        AnalyticsUtil.getInstance().trackEvent("TB QA Back","IQ Que Ans Back","");
        returnIntent.putExtra("list", (Serializable) myQuestioAndAnswers);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onSuccess(ImportantQuestionResponse importantQuestionResponse) {
        // Clears the in-flight guard first so later paging can proceed. Page indexes are only
        // bumped while the activity is not finishing, so a late response does not move the shared
        // counter after the screen closes.
        isLoadingNextPage = false;
        myQuestioAndAnswers.addAll(importantQuestionResponse.getImportantQuestion());
        myFavoriteQuestionListAdapter.notifyDataSetChanged();
        if (!isFinishing())
            Constant.pageIndexIQ=Constant.pageIndexIQ + 1;
    }

    @Override
    public void onFail() {
        // Resetting the guard is what allows a retry the next time the last page is selected.
        isLoadingNextPage = false;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemShareClick(View v, final int position, final String title, final BottomSheetDialog bottomSheetDialog) {
        shareContent(title, position, bottomSheetDialog);
    }

    @Override
    public void onSubjectSuccess() {

    }

    @Override
    public void onSeeAnswerClick(View v, int position) {

    }

    private void shareContent(String title, BottomSheetDialog bottomSheetDialog, String stringUrlData) {
        // The shared text is the given message followed by a sign-off carrying the user name in
        // title case.
        String text = stringUrlData + "\n\n" + "Thanks," + "\n" +  Utility.toTitleCase(Preference.getInstance(this).getUserName());

        Intent shareIntent = Utility.getShareIntent(getApplicationContext(), title, text);

        // If no installed app can handle the share Intent, the bottom sheet is closed and an error
        // snackbar replaces the share.
        if (shareIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(shareIntent);
        } else {
            bottomSheetDialog.dismiss();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.app_not_installed));
        }

    }

    private void shareContent(String title, int position, BottomSheetDialog bottomSheetDialog) {
        shareContent(title, bottomSheetDialog, getShareMsg(position));
    }

    /**
     * The message holds only the app name and the store link from Constant.playStoreUrl, so every
     * question produces the same text.
     */
    private String getShareMsg(int position) {
        ImportantQuestionResponse.ImportantQuestion importantQuestionResponse = myQuestioAndAnswers.get(position);

        String stringUrl = "Hi,\nThis is an important question I found on " + getResources().getString(R.string.app_name) + " app." + "\nDownload the app and see most important questions for upcoming exam.\n " + Constant.playStoreUrl;

        return stringUrl;
    }

    @Override
    public void onItemFavouriteClick(View v, int position, CheckBox btnFavourite) {
        // The checkbox state after the tap chooses the request: checked marks, unchecked unmarks.
        // Type 5 and the list position travel with the request, so the response handler can update
        // that entry.
        if (btnFavourite.isChecked()) {
            new MarkFavourite(preference.getHeader(),  myQuestioAndAnswers.get(position).getQuestionId(), 5, position).execute();
        } else {
            new UnMarkFavourite(preference.getHeader(),  myQuestioAndAnswers.get(position).getQuestionId(), 5, position).execute();
        }
    }

    @Override
    public void onItemCaution(View v, int position, String title1, BottomSheetDialog bottomSheetDialog1) {
        // A title equal to the not_empty string is treated as missing input and rejected with that
        // same message. A valid title is posted only when a connection exists; otherwise the sheet
        // closes and the no-internet dialog appears.
        if(!title1.equalsIgnoreCase(getResources().getString(R.string.not_empty))) {
            if (Utility.checkInternetConnection(this)) {
                new PostCaution(preference.getHeader(), getCautionModel(position, title1), bottomSheetDialog1).execute();
            } else {
                bottomSheetDialog1.dismiss();
                showCautionAlertInternet();
            }
        } else{
            bottomSheetDialog1.dismiss();
            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.not_empty));
        }
    }
    private void showCautionAlertInternet() {

        Utility.dailogInetrnet(this);

    }

    /**
     * Builds the caution payload from the logged-in user's board, medium and class preferences and
     * the selected question's ids. The question's topic id goes into the exercise field, and the
     * segment and question type are fixed at "1" and "5".
     */
    private CautionModel getCautionModel(int position, String title1) {

        ImportantQuestionResponse.ImportantQuestion importantQuestionResponse = myQuestioAndAnswers.get(position);

        CautionModel cautionModel = new CautionModel();
        cautionModel.setUserID(preference.getUserId());
        cautionModel.setBoardID(preference.getBoardId());
        cautionModel.setMediumID(preference.getMediumId());
        cautionModel.setClassID(preference.getClassId());
        cautionModel.setPaperSetID(importantQuestionResponse.getPaperSetID());
        cautionModel.setQuestionID(importantQuestionResponse.getQuestionId());
        cautionModel.setSegmentType("1");
        cautionModel.setSubjectID(importantQuestionResponse.getSubjectID());
        cautionModel.setYearID(importantQuestionResponse.getYearID());
        cautionModel.setTextBookID(importantQuestionResponse.getTextBookID());
        cautionModel.setChepterID(importantQuestionResponse.getChapterID());
        cautionModel.setExerciseID(importantQuestionResponse.getTopicID());
        cautionModel.setQuestionModuleType("Important Questions");
        cautionModel.setQuestionType("5");
        cautionModel.setCautionDescription("Source - " + "Important Question List" + " " + title1);


        return cautionModel;
    }

    public void checkStoragePermission(){
        // When the permission is granted, the adapter starts its pending share, if an adapter
        // exists. A refusal does nothing here.
        UnivarsalMethods.askStoragePermission(this, false, new OnPermissionCallback() {
            @Override
            public void onPermissionSuccess() {
                if(myFavoriteQuestionListAdapter!=null){
                    myFavoriteQuestionListAdapter.initiateShare();
                }

            }

            @Override
            public void onPermissionFail() {

            }
        });

    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        // True only when both write and read storage permissions are granted.
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    public void isStoragePermissionGranted() {
        // Runtime permission checks apply only from API 23; older versions grant storage access at
        // install time.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Logging.d("TAG", "Permission is granted");
            }

            // Only a missing read permission triggers a request; the write check above just logs.
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Logging.d("TAG", "Permission is granted");
            } else {

                Logging.d("TAG", "Permission is revoked");
                askForStoragePermission();
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Logging.d("TAG", "Permission is granted");
        }
    }

    public void askForStoragePermission(){
        // Request code 100 has to match the case handled in onRequestPermissionsResult.
        int PERMISSION_ALL = 100;
        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty result array, from an interrupted request, is ignored. Otherwise only
                // the first entry is checked, which is the write permission when the request comes
                // from askForStoragePermission.
                if (grantResults.length > 0) {
                    boolean readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (readAccepted) {
                        if (myFavoriteQuestionListAdapter != null) {
                            myFavoriteQuestionListAdapter.initiateShare();
                        }
                    } else{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // When a rationale may still be shown, OK in the dialog re-runs
                            // isStoragePermissionGranted to ask again. When it may not, for
                            // example after the user chose not to be asked again, only a toast
                            // pointing to settings is shown.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                showMessageOKCancel("We need storage permission to share, please allow!", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        isStoragePermissionGranted();
                                    }
                                });
                            } else{
                                showToast(this,"Storage permission needed to perform share, kindly enable it from settings");
                            }
                        }
                    }
                }
                break;
        }
    }
    public void showToast(Context context,String message){
        Toast.makeText(context,message, Toast.LENGTH_SHORT).show();
    }
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // Not cancelable, so the user must choose. Cancel has no listener and only closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposes any subscriptions held in disposable when the screen leaves the foreground.
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onNextFavourite(RfFavourite rfFavourite, int position) {
        // The favourite flag becomes 1 only when the response, its form result and its entry
        // status are all non-null and the status is true. Any other outcome, including a null
        // response, stores 0.
        ImportantQuestionResponse.ImportantQuestion importantQuestionResponse = myQuestioAndAnswers.get(position);
        if (rfFavourite != null && rfFavourite.getFormResult() != null && rfFavourite.getFormResult().getEntryStatus() != null
                && rfFavourite.getStatus()) {
            importantQuestionResponse.setIsFavorite(1);
        } else {
            importantQuestionResponse.setIsFavorite(0);
        }

        // Removing and inserting at the same index puts the updated object back in place, so list
        // size and order stay the same.
        myQuestioAndAnswers.remove(position);
        myQuestioAndAnswers.add(position, importantQuestionResponse);
    }

    @Override
    public void onNextUnFavourite(RfFavourite rfFavourite, int position) {
        // The reverse of onNextFavourite: a successful unmark stores 0, and any failure restores
        // 1.
        ImportantQuestionResponse.ImportantQuestion importantQuestionResponse = myQuestioAndAnswers.get(position);
        if (rfFavourite != null && rfFavourite.getFormResult() != null && rfFavourite.getFormResult().getEntryStatus() != null
                && rfFavourite.getStatus()) {
            importantQuestionResponse.setIsFavorite(0);
        } else {
            importantQuestionResponse.setIsFavorite(1);
        }

        myQuestioAndAnswers.remove(position);
        myQuestioAndAnswers.add(position, importantQuestionResponse);
    }

    @Override
    public void onNextCaution(RfCaution rfCaution) {
        // A null response or form result, or a false entry status, all produce the generic error
        // snackbar.
        if (rfCaution != null && rfCaution.getFormResult() != null && rfCaution.getFormResult().getEntryStatus()) {
            Utility.showSnackBar(findViewById(android.R.id.content), "Caution marked successfully");
        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content),getResources().getString(R.string.something_wrong));
        }
    }

    /**
     * Runs the caution post on a background thread. The bottom sheet is passed through so
     * UnivarsalMethods can act on it once the request is done.
     */
    public class PostCaution extends AsyncTask<Void, Void, Void> {
        public String header;
        public CautionModel cautionModel;
        public BottomSheetDialog bottomSheetDialog;

        public PostCaution(String header, CautionModel cautionModel, BottomSheetDialog bottomSheetDialog) {
            this.header = header;
            this.cautionModel = cautionModel;
            this.bottomSheetDialog = bottomSheetDialog;
        }

        @Override
        public Void doInBackground(Void... voids) {
            univarsalMethods.postCaution(header, cautionModel, bottomSheetDialog);
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Runs the mark-favourite request off the main thread. The constructor stores studyMaterialId
     * as questionId and resourceViewType as questionType.
     */
    public class MarkFavourite extends AsyncTask<Void, Void, Void> {

        public String header;

        public String questionId;
        public int questionType;
        public int position;


        public MarkFavourite(String header, String studyMaterialId, int resourceViewType,  int position) {
            this.header = header;
            questionId = studyMaterialId;
            this.questionType = resourceViewType;
            this.position = position;



        }

        @Override
        public Void doInBackground(Void... voids) {
            univarsalMethods.markFavourite(header, questionId, questionType,position);
            return null;
        }
    }

    /**
     * Runs the unmark-favourite request off the main thread, with the position kept so the
     * response can update that list entry.
     */
    public class UnMarkFavourite extends AsyncTask<Void, Void, Void> {

        public String header;
        public String questionId;
        public int questionType;
        public int position;


        public UnMarkFavourite(String header, String questionId, int questionType, int position) {
            this.header = header;
            this.questionId =questionId;
            this.questionType = questionType;
            this.position = position;
        }

        @Override
        public Void doInBackground(Void... voids) {
            univarsalMethods.unMarkFavourite(header, questionId, questionType, position);
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
    /**
     * Sends board, medium and class from preferences, plus the subject and page index, each as a
     * text/plain body. Results are expected through onSuccess or onFail, which clear
     * isLoadingNextPage.
     */
    private void callApi(String subject, int pageIndex) {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("").append(Constant.pageIndexIQ);

        impQuestionImpl.getImpQues(preference.getHeader(), RequestBody.create(MediaType.parse("text/plain"), preference.getBoardId()),
                RequestBody.create(MediaType.parse("text/plain"),preference.getMediumId()),
                RequestBody.create(MediaType.parse("text/plain"),preference.getClassId()),
                RequestBody.create(MediaType.parse("text/plain"), subject),
                       RequestBody.create(MediaType.parse("text/plain"), pageIndex + ""),
                       true);


    }
}
