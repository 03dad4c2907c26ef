/*
 * Shows the paper sets of one subject and year, and lets the user open a paper PDF, a topper
 * answer PDF or a solved question list for each set. onCreate reads the subject, year and set
 * count from the intent. inItHeader then wires the year drop-down, and inItUi loads the cached
 * rows from DatabaseManager. populateData decides whether to fetch from the server through
 * getPaperSetData and getPaperSetQuestion; fetched rows are written to the database and then
 * reread for display. Taps go through onPaperItemClick and onToppersAnsClick, which store the
 * tapped row in model and then open a viewer, fetch questions with getPaperSetQuestionAns, or
 * start downloads whose progress returns through DownloadReceiver and mReceiver. Download state is
 * read from files under the app's files directory, with one path layout for each kind of file.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.DownloadDataDBController;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.database.SyncDBController;
import com.velvitec.smartstudy.model.DownloadDataModel;
import com.velvitec.smartstudy.presentation.dashboard.PDFActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.SamplePDFActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.quessolvedpaper.SolvedQuesActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionGridModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfpaperdownload.LstResult;
import com.velvitec.smartstudy.repository.pojo.rfpaperdownload.RfPaperDownload;
import com.velvitec.smartstudy.repository.pojo.rfpaperquesans.MasterQuestion;
import com.velvitec.smartstudy.repository.pojo.rfpaperquesans.RfPaperQuesAns;
import com.velvitec.smartstudy.repository.pojo.rfpaperquesans.SubQuestion;
import com.velvitec.smartstudy.repository.pojo.rfpapersetquestion.ListModelPaperSetMaster;
import com.velvitec.smartstudy.repository.pojo.rfpapersetquestion.RfPaperSet;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.service.DownloadDataService;
import com.velvitec.smartstudy.service.PdfDownloadService;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.CustomLinearLayoutManager;
import com.velvitec.smartstudy.utility.OnPermissionCallback;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.PreferenceHelper;
import com.velvitec.smartstudy.utility.UnivarsalMethods;
import com.velvitec.smartstudy.utility.Utility;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PaperSetActivity extends AppCompatActivity
        implements PaperSetYearAdapter.onPaperSetClick,
        PaperSetAdapter.onPaperSetClickListener, Utility.onRetryButtonClick, View.OnClickListener {

    private final int permission = 123;
    /**
     * Static, so the value from the is_purchased extra of the most recently created instance is
     * the one every instance sees.
     */
    public static boolean isBuySubject;
    /**
     * The row last tapped in onPaperItemClick or onToppersAnsClick. getPaperSetQuestionAns, the
     * share callback in showPermissionDialog and the start listener in downloadPDF all read it
     * later, so it must be set before they run; it is null until the first tap.
     */
    public QuestionGridModel model;
    private CompositeDisposable disposable = new CompositeDisposable();
    public View relMainLayout;
    private TextView tx_done;
    private ImageView imgTriangle;
    private Button btn_retry;
    private RelativeLayout rlOverlay, lToolbar;
    public TextView tvDropUp;
    private RelativeLayout relativeLayout;
    private RelativeLayout noDataFound;
    private RecyclerView rvPaperSet, rvYear;
    private List<ListPaperSetBySubject> yearList;
    private List<QuestionGridModel> paperSetList;
    private PaperSetAdapter adapter;
    private PaperSetYearAdapter yearAdapter;
    public RfApi apiInterface;
    public DownloadDataDBController downloadDataDBController;
    /**
     * Index of the row whose topper answer was last tapped, -1 until onToppersAnsClick runs.
     * downloadPDF removes and reinserts the row at this index, which needs a valid position.
     */
    public int topperAnsClicked = -1;
    /**
     * Created once in inItUi and only appended to in getPaperSetQuestionAns, so rows from several
     * fetches in one activity lifetime accumulate, and each call passes the whole list to
     * insertUpdateSolvedIndex.
     */
    private List<QuestionIndexModel> questionModels;
    private String favInfoDescription;
    private String subject_id;
    private String year_id;
    private double subjectPrice;
    private String subName;
    private String favInfoHeading;
    private Preference preference;
    private DatabaseManager databaseManager;
    private ProgressDialog dialog;
    private String yearNew;
    private CustomLinearLayoutManager lm;
    /**
     * The text view of the last tapped paper row, stored by onPaperItemClick; the permission
     * dialog writes the downloading label into it.
     */
    private TextView textDownloding;
    /**
     * Expected number of paper sets from the KEY_SET_COUNT extra, 0 when absent. populateData
     * refetches when fewer rows than this are cached; at 0 that check never triggers.
     */
    private int papaerSetCount = 0;
    /**
     * Category passed to every AnalyticsUtil.trackEvent call in this class.
     */
    private String screenEvent = "PP Set Screen";
    private String boardId;
    private String mediumId;
    private String classId;
    /**
     * Row index saved by askPdfPermission and read by the share callback in showPermissionDialog,
     * which runs later on a tap.
     */
    private int paperPosition;

    /**
     * Handles the local broadcasts registered in onCreate. Only the TOPPER_ANS_PDF type is acted
     * on. Every row whose paper set id equals the id extra gets the new status and takes the
     * pdfpath extra as its topper answer path, and the adapter is redrawn after each match.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int inProgress = intent.getIntExtra("inProgress", 0);
            String id = intent.getStringExtra("id");
            String pdfPath = intent.getStringExtra("pdfpath");
            String type = intent.getStringExtra("type");
            if (type.equals(Constant.TOPPER_ANS_PDF)) {
                // inProgress maps onto the row status: 2 stays 2, 0 stays 0 (also the default when
                // the extra is missing), and any other value becomes 1. onToppersAnsClick opens
                // the PDF for status 1, starts a download for 0 and ignores 2, so a row reported
                // as 2 does nothing on tap until another broadcast changes it.
                if (inProgress == 2) {
                    for (int i = 0; i < paperSetList.size(); i++) {
                        if (paperSetList.get(i).getPaperSetId().equals(id)) {
                            paperSetList.get(i).setTopperAnsPdfStatus(2);
                            paperSetList.get(i).setToppersAns(pdfPath);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (inProgress == 0) {
                    for (int i = 0; i < paperSetList.size(); i++) {
                        if (paperSetList.get(i).getPaperSetId().equals(id)) {
                            paperSetList.get(i).setTopperAnsPdfStatus(0);
                            paperSetList.get(i).setToppersAns(pdfPath);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    for (int i = 0; i < paperSetList.size(); i++) {
                        if (paperSetList.get(i).getPaperSetId().equals(id)) {
                            paperSetList.get(i).setTopperAnsPdfStatus(1);
                            paperSetList.get(i).setToppersAns(pdfPath);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }


        }
    };

    /**
     * The guide overlay shows until preference.isChapterbais is true. onClick sets that flag when
     * the overlay or its done label is tapped, so the overlay appears on every launch until then.
     */
    private void checkAppGide() {
        //to check for app guide
        boolean isSeen = preference.isChapterbais();
        if (!isSeen) {
            rlOverlay.setVisibility(View.VISIBLE);
        } else {
            rlOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Downloads a topper answer PDF with PRDownloader into files/img_path/samplePaper, named name
     * + "ans.pdf". Returns 1 once a download has been started, and 0 after showing an error when
     * urlEn is null or empty. The download runs asynchronously, so the return value says nothing
     * about whether it succeeds.
     */
    private int downloadPDF(String name, String urlEn) {
        File strPathEn = new File("");
        String path = getFilesDir().getPath() + "/" + getResources().getString(R.string.img_path);
        File folder = new File(path);
        // mkdirs creates the whole chain under the files directory; the subfolder below then needs
        // only mkdir because its parent exists.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File quesPaperFolder = new File(folder, "samplePaper");
        if (!quesPaperFolder.exists()) {
            quesPaperFolder.mkdir();

        }
        strPathEn = quesPaperFolder;
        if (urlEn != null && !urlEn.isEmpty()) {
            String mUrlEn;
            if (!urlEn.contains("http")) {
                mUrlEn = "http://" + urlEn;
            } else {
                mUrlEn = urlEn;
            }

            // getPaperSetQuestion and onToppersAnsClick look for paperSetId + "ans.pdf", so they
            // find this file only when name is a paper set id.
            String imageNameEn = name + "ans";

            PRDownloader.download(mUrlEn, strPathEn.getPath(), imageNameEn + ".pdf")
                    .build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                            // Replaces the row at topperAnsClicked with model, whose downloading
                            // flag is now 1. Both values come from onToppersAnsClick, so whatever
                            // row sits at that index when the download starts is replaced by
                            // model.
                            paperSetList.remove(topperAnsClicked);
                            model.setIsTopperSheetDownloading(1);
                            paperSetList.add(topperAnsClicked, model);
                            adapter.notifyDataSetChanged();
                        }
                    })
                    .setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {

                        }
                    })
                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    })
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {

                        }
                    }).start(new OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    // Only redraws the list; no row status is changed when the download completes.
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Error error) {
                    // A failed download only shows a snack bar; the downloading flag set at start
                    // stays on the row.
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), "Something went wrong");
                }
            });

            return 1;

        } else {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), "Something went wrong");
        }

        return 0;
    }

    /**
     * Requests the paper set list for one year. isOpen marks a visible load: it skips the sync
     * check and is the only case in which an empty result or most server errors are shown. A
     * hidden refresh runs only when SyncDBController reports that the year needs sync. On a
     * non-empty 200 response, each set becomes a QuestionGridModel whose flags come from files on
     * disk. The rows go to the database, and the list is then reread and bound to a new adapter.
     */
    private void getPaperSetQuestion(String authorizationKey,
                                     String boardId,
                                     String mediumId,
                                     String classID,
                                     String subjectID,
                                     String yearID,
                                     String isSolved,
                                     String basePath,
                                     final Boolean uo,
                                     final boolean isOpen) {
        String subjectIdYear = yearID;
        if (!isOpen) {
            // The year id is the sync key here; when no sync is needed, the method returns with no
            // request and no change to the dialog.
            boolean confirmSync = SyncDBController.getInstance(this).isNeedToSync(subjectIdYear, "GetQuestionByYearId");
            if (!confirmSync) {
                return;
            }
        }

        // The chapter list saved in preferences is sent with the request as well.
        String chapterList = preference.getSyncChapterList();
        Call<RfPaperSet> call = apiInterface.getPaperSetQues(authorizationKey, boardId, mediumId, classID, subjectID, yearID, isSolved,
                basePath, uo, chapterList);
        call.enqueue(new Callback<RfPaperSet>() {

            @Override
            public void onResponse(Call<RfPaperSet> call, Response<RfPaperSet> response) {
                RfPaperSet rfPaperSet = response.body();

                // The body is used only on 200. 401 logs the user out. 500 is reported only for a
                // visible load. Any other code leaves the dialog as it is.
                switch (response.code()) {
                    case 401:
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Utility.logout(getApplicationContext());
                        break;
                    case 200:
                        if (rfPaperSet!=null && rfPaperSet.getListModelPaperSetMaster()!=null){
                            // An empty list shows the no-data view only for a visible load, and no
                            // sync record is written for the year.
                            if (rfPaperSet.getListModelPaperSetMaster().size() <= 0) {
                                if (isOpen) {
                                    noDataFound.setVisibility(View.VISIBLE);
                                }
                            } else {
                                SyncDBController.getInstance(PaperSetActivity.this).addOrUpdateSync(yearID, "GetQuestionByYearId");

                                for (ListModelPaperSetMaster paperSet : rfPaperSet.getListModelPaperSetMaster()) {
                                    String paperId = paperSet.getPaperSetID();
                                    String paperName = paperSet.getPaperSetName();
                                    boolean completeAnswer = paperSet.isCompleteAnswer();
                                    QuestionGridModel questionGridModel1 = new QuestionGridModel(paperId, paperName);
                                    questionGridModel1.setCompleteAnswer(String.valueOf(completeAnswer));
                                    // The row is marked downloaded when the QuestionPaper path for
                                    // the set exists. For subject S, year Y and set P that path is
                                    // files/img_path/QuestionPaper/S/Y/P; getPath uses the
                                    // subject_id field, not the subjectID parameter.
                                    String strUrlCheck = getPath(subject_id, yearID, paperId);
                                    File file2 = new File(strUrlCheck);
                                    boolean isExist2 = file2.exists();
                                    if (isExist2) {
                                        questionGridModel1.setIsDownloaded(1);
                                    } else {
                                        questionGridModel1.setIsDownloaded(0);
                                    }

                                    // This runs inside the loop, so while getImages returns
                                    // non-null, the response images are passed to insertImage once
                                    // for every paper set in the list.
                                    if (databaseManager.getImages() != null) {
                                        databaseManager.insertImage(rfPaperSet.getImages());
                                    }

                                    // The full question paper PDF is looked for at
                                    // files/img_path/Paper/<id>/<id>.pdf, the same path that
                                    // askPdfPermission and showPermissionDialog open.
                                    String path = getFilesDir().getPath() + File.separator + getResources().getString(R.string.img_path) + "/" + "Paper" + "/" + paperId + "/" + paperId + ".pdf";
                                    File paperFile = new File(path);
                                    if (paperFile.exists()) {
                                        questionGridModel1.setIsDownLoadPaperSet(1);
                                    } else {
                                        questionGridModel1.setIsDownLoadPaperSet(0);
                                    }
                                    // Each row keeps the year and subject it was fetched for, plus
                                    // the answer and question PDF locations from the server.
                                    questionGridModel1.setYearId(yearID);
                                    questionGridModel1.setToppersAns(paperSet.getAnswerPdf());
                                    questionGridModel1.setPaperSetPdf(paperSet.getQuestionPdf());
                                    questionGridModel1.setSubjectId(subjectID);

                                    // Topper answer status is 1 when
                                    // files/img_path/samplePaper/<id>ans.pdf exists, else 0;
                                    // onToppersAnsClick opens the file for 1 and downloads it for
                                    // 0.
                                    File isDownloaded = new File(getFilesDir().getPath() + "/" + getResources().getString(R.string.img_path) + "/samplePaper/" + paperId + "ans" + ".pdf");
                                    boolean isExist = isDownloaded.exists();
                                    if (isExist) {
                                        questionGridModel1.setTopperAnsPdfStatus(1);
                                    } else {
                                        questionGridModel1.setTopperAnsPdfStatus(0);
                                    }
                                    // New rows are appended to the list already loaded from the
                                    // database, so both cached and fetched rows are passed to
                                    // insertUpdateSolvedPaperSet.
                                    paperSetList.add(questionGridModel1);
                                }

                                databaseManager.insertUpdateSolvedPaperSet(paperSetList);
                                preference.save(PaperSetActivity.this);

                                // The merged list is replaced by a fresh read for the activity's
                                // year_id and subject_id fields, not the yearID and subjectID
                                // parameters.
                                paperSetList = databaseManager.getPaperSetListByYearId(year_id, subject_id, false);
                                // A new adapter replaces the old one. The drop-down listeners and
                                // the tap handlers read the adapter field, so from here on they
                                // act on this instance.
                                adapter = new PaperSetAdapter(PaperSetActivity.this, paperSetList);
                                adapter.setOnItemClickListener(PaperSetActivity.this);
                                rvPaperSet.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } else if (rfPaperSet != null && rfPaperSet.getListModelPaperSetMaster()!=null && rfPaperSet.getListModelPaperSetMaster().size() < 0 && isOpen) {
                            noDataFound.setVisibility(View.VISIBLE);
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } else if (isOpen) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                        break;
                    case 500:
                        if (isOpen) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfPaperSet> call, Throwable t) {
                // A network failure only dismisses the dialog: no message is shown and no sync
                // record is written.
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Fetches the questions of the paper at pos. With isOpen it shows the dialog. Without it, it
     * runs only when "GetQuestionByPaperSetSolved" for this paper set needs sync. On success the
     * questions are stored and, with isOpen, SolvedQuesActivity is opened.
     */
    private void getPaperSetQuestionAns(String authorizationKey,
                                        String boardId,
                                        String mediumId,
                                        String classID,
                                        String subjectID,
                                        String yearID,
                                        Boolean isSolved,
                                        int pos,
                                        boolean isOpen) {
        // Only a visible fetch shows the progress dialog; a hidden sync runs without one.
        if (isOpen && dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        // pos indexes paperSetList as it is at call time; the response reads that index again
        // later through finalPos.
        String paperSetID = paperSetList.get(pos).getPaperSetId();
        String basePath = "file://" + getPath(subject_id, year_id, paperSetID) + "/";

        if (!isOpen) {
            // The sync key here is the paper set id, kept apart from the year key that
            // getPaperSetQuestion uses.
            boolean confirmSync = SyncDBController.getInstance(this).isNeedToSync(paperSetID, "GetQuestionByPaperSetSolved");
            if (!confirmSync) {
                return;
            }
        }

        String chapterList = preference.getSyncChapterList();
        Call<ResponseBody> call = apiInterface.getPaperSetQuesAns(authorizationKey, boardId, mediumId, classID,
                subjectID, yearID, paperSetID, basePath, isSolved, chapterList);
        final int finalPos = pos;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any exception in handling is printed and the dialog is dismissed. A message
                // reaches the user when isOpen is set.
                try {
                    // The body is read as a string and parsed with Gson. A null body gives a null
                    // result, which on 200 falls through to the branch that only dismisses the
                    // dialog.
                    String strResponse = response.body() != null ? response.body().string() : null;
                    Gson gson = new Gson();
                    RfPaperQuesAns rfPaperQuesAns = strResponse != null ? gson.fromJson(strResponse, RfPaperQuesAns.class) : null;
                    switch (response.code()) {
                        case 401:
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Utility.logout(getApplicationContext());
                            break;
                        case 200:
                            // Continues when at least one of the two question lists is present;
                            // the next test then treats two null or empty lists alike as no data.
                            if (rfPaperQuesAns!=null && (rfPaperQuesAns.getData().getMasterQuestions()!=null || rfPaperQuesAns.getData().getSubMasterQuestions() != null)) {
                                if ((rfPaperQuesAns.getData().getMasterQuestions() == null || rfPaperQuesAns.getData().getMasterQuestions().size() <= 0)
                                        && (rfPaperQuesAns.getData().getSubMasterQuestions() == null || rfPaperQuesAns.getData().getSubMasterQuestions().size() <= 0)) {
                                    if (isOpen) {
                                        noDataFound.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    SyncDBController.getInstance(PaperSetActivity.this).addOrUpdateSync(paperSetID, "GetQuestionByPaperSetSolved");
                                    // Id and name are read at finalPos when the response arrives,
                                    // so they come from whatever row sits at that index then.
                                    String id = paperSetList.get(finalPos).getPaperSetId();
                                    String name = paperSetList.get(finalPos).getPaperSetName();
                                    String path = getFilesDir().getPath() + File.separator + getResources().getString(R.string.img_path) + "/" + "Paper" + "/" + id + "/" + id + ".pdf";
                                    File paperFile = new File(path);
                                    if (rfPaperQuesAns.getData().getMasterQuestions()!=null){
                                        for (int i = 0; i < rfPaperQuesAns.getData().getMasterQuestions().size(); i++) {
                                            MasterQuestion masterQuestion = rfPaperQuesAns.getData().getMasterQuestions().get(i);
                                            // A master question flagged as having sub-questions is
                                            // not stored itself. Instead, each sub-question whose
                                            // master id matches becomes a row, and a master with
                                            // no matching sub-question adds nothing.
                                            if (masterQuestion.getSubQuestion()) {
                                                if (rfPaperQuesAns.getData().getSubMasterQuestions()!=null){
                                                    for (int j = 0; j < rfPaperQuesAns.getData().getSubMasterQuestions().size(); j++) {
                                                        SubQuestion subQuestion = rfPaperQuesAns.getData().getSubMasterQuestions().get(j);
                                                        if (masterQuestion.getMasterQuestionID().equals(subQuestion.getMasterQuestionID())) {
                                                            String subQIndex = subQuestion.getSubQuestionID();
                                                            String subQDesc = subQuestion.getSubQuestionDescription();
                                                            String subQAns = subQuestion.getSubQuestionAnswer();
                                                            int subQMarkApi = subQuestion.getQuestionMark();
                                                            int mainQIndex = masterQuestion.getQuestionIndex();
                                                            String userId = preference.getUserId();
                                                            // Sub-question rows are always created with the
                                                            // sub-question flag true, a count of 0 and a
                                                            // favourite value of 0, whatever the master question
                                                            // says.
                                                            QuestionIndexModel questionIndexModel = new QuestionIndexModel(id, name, subQIndex, subQDesc, subQAns, subQMarkApi, mainQIndex, true, 0, 0);
                                                            questionIndexModel.setUserId(userId);
                                                            questionIndexModel.setFavInfoHeading(favInfoHeading);
                                                            questionIndexModel.setFavInfoDesc(favInfoDescription);
                                                            // Only sub-question rows take the downloaded flag
                                                            // from the Paper PDF; master rows are left at the
                                                            // model's default.
                                                            if (paperFile.exists()) {
                                                                questionIndexModel.setIsDownloaded(1);
                                                            } else {
                                                                questionIndexModel.setIsDownloaded(0);
                                                            }
                                                            questionIndexModel.setSyncStatus(Constant.SUCCESS_STATUS);
                                                            questionIndexModel.setSubQuestion(true);
                                                            // The display index joins the master index, the sub
                                                            // index and the master's sub-question count: master
                                                            // 3, sub-question 2 of 4 gives "3(2/4)".
                                                            questionIndexModel.setDisplayIndex(masterQuestion.getQuestionIndex() + "(" + subQuestion.getQuestionIndex() + "/" + masterQuestion.getSubQuestionCount() + ")");
                                                            questionModels.add(questionIndexModel);
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Plain master questions use their master id as the
                                                // index key and keep the favourite state and
                                                // sub-question count from the server; their display
                                                // index is just the question index, such as "3".
                                                String qIndex = masterQuestion.getMasterQuestionID();
                                                String qDesc = masterQuestion.getQuestionDescription();
                                                String qAns = masterQuestion.getQuestionAnswer();
                                                boolean subQ = masterQuestion.getSubQuestion();
                                                int qMarkApi = masterQuestion.getQuestionMark();
                                                int subQCountApi = masterQuestion.getSubQuestionCount();
                                                int qIndexApi = masterQuestion.getQuestionIndex();
                                                int isFavorite = masterQuestion.getIsFavorite();
                                                String userId = preference.getUserId();
                                                QuestionIndexModel questionIndexModel = new QuestionIndexModel(id, name, qIndex, qDesc, qAns, qMarkApi, qIndexApi, subQ, subQCountApi, isFavorite);
                                                questionIndexModel.setUserId(userId);
                                                questionIndexModel.setFavInfoHeading(favInfoHeading);
                                                questionIndexModel.setFavInfoDesc(favInfoDescription);
                                                questionIndexModel.setSyncStatus(Constant.SUCCESS_STATUS);
                                                questionIndexModel.setDisplayIndex(masterQuestion.getQuestionIndex() + "");
                                                questionModels.add(questionIndexModel);
                                            }
                                        }
                                    }

                                    // The whole shared questionModels list is written, including
                                    // rows added by earlier calls in this activity.
                                    databaseManager.insertUpdateSolvedIndex(questionModels);
                                    // The analytics label and the paper id and name in the intent
                                    // come from model, the row last tapped, not from finalPos.
                                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Set List", model.getPaperSetName());
                                    Intent intent = new Intent(PaperSetActivity.this, SolvedQuesActivity.class);
                                    intent.putExtra(Constant.KEY_HEADING_TITLE, Constant.KEY_QUESTION_PAPER);
                                    intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, favInfoDescription);
                                    intent.putExtra(Constant.KEY_YEAR_ID, year_id);
                                    intent.putExtra(Constant.KEY_SUBJECT_ID, subject_id);
                                    intent.putExtra(Constant.KEY_SUBJECT_NAME, subName);
                                    intent.putExtra(Constant.KEY_PAPER_ID, model.getPaperSetId());
                                    intent.putExtra(Constant.KEY_PAPER_NAME, model.getPaperSetName());
                                    // The intent is built on every success but started only for a
                                    // visible fetch; a hidden sync only stores the rows.
                                    if (isOpen) {
                                        startActivity(intent);
                                    }
                                }
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            } else {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                            break;
                        // Unlike getPaperSetQuestion, a 500 here shows the error even for a hidden
                        // sync.
                        case 500:
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (isOpen) {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is not reported to the user, even for a visible fetch.
                call.cancel();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Binds the toolbar and the year drop-down. It needs favInfoDescription and yearList, which
     * onCreate sets first. The drop-down listeners use rvPaperSet, lm and adapter, which inItUi
     * assigns only after this method returns; this works because the listeners run on a later
     * click.
     */
    private void inItHeader() {
        lToolbar = findViewById(R.id.lToolbar);
        TextView tvDropDown = findViewById(R.id.tvDropDown);
        tvDropUp = findViewById(R.id.tvDropUp);
        ImageView img_back = findViewById(R.id.im_back);
        relativeLayout = findViewById(R.id.relativeLayout);
        relMainLayout = findViewById(R.id.relMainLayout);
        imgTriangle = findViewById(R.id.imgTriangle);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClicked();
            }
        });
        tvDropDown.setText("Year " + favInfoDescription);
        tvDropUp.setText("Year " + favInfoDescription);

        // With no years to offer, the drop-down label gets no click listener and never opens.
        if (yearList != null && yearList.size() > 0) {
            tvDropDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening the drop-down dims and disables back, stops and locks list
                    // scrolling, and clears adapter.isClickable. While that flag is false, paper
                    // and topper taps close the drop-down instead of acting.
                    img_back.setAlpha((float) 0.3);
                    rvPaperSet.setAlpha((float) 0.1);
                    img_back.setEnabled(false);
                    imgTriangle.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.VISIBLE);
                    tvDropDown.setVisibility(View.GONE);
                    tvDropUp.setVisibility(View.VISIBLE);
                    lToolbar.setBackgroundResource(R.color.background_grey);
                    rvPaperSet.setBackgroundResource(R.color.relative_transparent);
                    lm.setScrollEnabled(false);
                    rvPaperSet.stopScroll();
                    adapter.isClickable = false;
                }
            });
            // Closing undoes each of those changes. Taps on the backdrop, the main layout and the
            // list all reach here through performClick.
            tvDropUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    img_back.setAlpha((float) 1);
                    rvPaperSet.setAlpha((float) 1);
                    img_back.setEnabled(true);
                    imgTriangle.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.GONE);
                    tvDropDown.setVisibility(View.VISIBLE);
                    tvDropUp.setVisibility(View.GONE);
                    lToolbar.setBackgroundResource(R.color.white);
                    rvPaperSet.setBackgroundResource(R.color.white);
                    lm.setScrollEnabled(true);
                    adapter.isClickable = true;
                }
            });
        }

        // The backdrop listener is set even when yearList is empty; tvDropUp then has no listener,
        // and performClick has no effect.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvDropUp.performClick();
            }
        });
    }

    /**
     * Creates the dialog, preference and database handles that the loading and tap code relies on,
     * so it must run before populateData and before any callback can fire.
     */
    private void inItUi() {
        dialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        preference = Preference.getInstance(this);
        databaseManager = DatabaseManager.getInstance(this);
        rvPaperSet = findViewById(R.id.rvIndvTopic);
        rvYear = findViewById(R.id.rvChap);
        noDataFound=findViewById(R.id.noDataFound);
        rlOverlay =  findViewById(R.id.rlOverlay);
        tx_done =  findViewById(R.id.tx_done);
        btn_retry =  findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(this);
        tx_done.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);
        // The custom layout manager is kept in lm so the drop-down can switch list scrolling off
        // and on.
        lm = new CustomLinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rvPaperSet.setLayoutManager(lm);
        rvPaperSet.setHasFixedSize(true);

        // Online, the full cached list for the year and subject is read; offline, a separate
        // offline query is used and a snack bar tells the user.
        if (Utility.checkInternetConnection(this)) {
            paperSetList = databaseManager.getPaperSetListByYearId(year_id, subject_id, false);
        } else {
            paperSetList = databaseManager.getOfflinePaperSetListByYearId(year_id, subject_id);
            Utility.showSnackBar(rvPaperSet, getResources().getString(R.string.offline_fav_marked));
        }

        questionModels = new ArrayList<>();

        // The adapter is created here but attached to the list only in populateData's cached
        // branch or when a fetch completes, so a first load shows no rows until the response
        // arrives.
        adapter = new PaperSetAdapter(PaperSetActivity.this, paperSetList);
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvYear.setLayoutManager(linearLayoutManager);
        rvYear.setHasFixedSize(true);
        yearAdapter = new PaperSetYearAdapter(this, yearList, preference);
        yearAdapter.setOnItemClickListener(this);
        rvYear.setAdapter(yearAdapter);
        populateData();
        checkAppGide();

    }

    /**
     * Both the back icon and the system back button end here; the Utility call runs before finish.
     */
    private void onBackClicked() {
        Utility.setNotEligibleToPaperApiCall(this);
        finish();
    }

    /**
     * Chooses how to fill the list. Online with an empty cache, or with fewer cached rows than
     * papaerSetCount, it loads with the dialog and skips the sync check; for example, a count of 5
     * with 3 cached rows refetches. Offline with an empty cache, it shows the internet dialog.
     * Otherwise the cached rows are shown, and when online a hidden refresh runs that the sync
     * check may skip.
     */
    private void populateData() {
        boardId = preference.getBoardId();
        mediumId = preference.getMediumId();
        classId = preference.getClassId();

        if (paperSetList != null && paperSetList.size() <= 0 && Utility.checkInternetConnection(this)) {
            new getPaperSetData(this, true).execute();

        } else if (paperSetList != null && paperSetList.size() < papaerSetCount && Utility.checkInternetConnection(this)) {
            new getPaperSetData(this, true).execute();


        } else if (paperSetList != null && paperSetList.size() <= 0 && !Utility.checkInternetConnection(this)) {
            showAlertInternet();
        } else {

            if (Utility.checkInternetConnection(this)) {
                new getPaperSetData(this, false).execute();
            }
            rvPaperSet.setAdapter(adapter);
        }
        // The tap listener is set in every branch, even before an adapter is attached to the list,
        // so taps on rows shown later reach onPaperItemClick and onToppersAnsClick.
        adapter.setOnItemClickListener(this);

    }

    /**
     * Registers this activity for the retry callback, so a retry in the internet dialog lands in
     * onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(this);
        Utility.setOnRetryClick(this);
    }

    /**
     * A full-screen dialog at the bottom that explains the storage request. Its share button
     * requests the permission and, on success, opens the paper at paperPosition from disk or
     * downloads it when online. The dialog closes as soon as the request is made, whatever the
     * outcome; cancel just closes it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void showPermissionDialog() {

        Dialog m_dialog = new Dialog(this, R.style.NewDialog);
        m_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        m_dialog.setContentView(R.layout.dialog_permission);
        m_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        m_dialog.getWindow().setGravity(Gravity.BOTTOM);
        m_dialog.setCancelable(false);

        TextView share = m_dialog.findViewById(R.id.share);
        TextView cancel = m_dialog.findViewById(R.id.cancel);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UnivarsalMethods.askStoragePermission(PaperSetActivity.this, false, new OnPermissionCallback() {
                    @Override
                    public void onPermissionSuccess() {
                        // model and textDownloding were set by onPaperItemClick before this tap
                        // could happen. The label changes only when the paper is not flagged as
                        // downloaded and is not a complete-answer set.
                        if (model.getIsDownLoadPaperSet() != 1 && !model.isCompleteAnswer().equalsIgnoreCase("true")) {
                            textDownloding.setText("Downloading . . .");
                        }
                        Utility.deleteOyeExamsOnLaunch(getApplicationContext());

                        // The row is read at paperPosition, the index askPdfPermission saved,
                        // rather than from model.
                        QuestionGridModel question = paperSetList.get(paperPosition);
                        String id = question.getPaperSetId();
                        String path = getFilesDir().getPath() + File.separator + getResources().getString(R.string.img_path) + "/" + "Paper" + "/" + id + "/" + id + ".pdf";
                        File paperFile = new File(path);
                        // Here the file's existence alone decides, unlike the granted branch of
                        // askPdfPermission, which also needs the download flag.
                        if (paperFile.exists()) {
                            Intent intent = new Intent(PaperSetActivity.this, PDFActivity.class);
                            intent.putExtra("path", path);
                            intent.putExtra("name", question.getPaperSetName());
                            intent.putExtra("type", favInfoDescription);
                            startActivity(intent);
                        } else if (Utility.checkInternetConnection(PaperSetActivity.this)) {
                            downloadPaper(preference.getHeader(), question.getPaperSetId(), question.getPaperSetName());
                        }
                    }

                    @Override
                    public void onPermissionFail() {

                    }
                });
                m_dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_dialog.dismiss();
            }
        });

        m_dialog.show();


    }

    /**
     * Remembers the position for showPermissionDialog. The storage permission
     * is checked only on API 23 up to, but not including, API 30. Other API levels go straight to
     * open-or-download.
     */
    public void askPdfPermission(int position, List<QuestionGridModel> list, Preference preference, String paperSetName, TextView textView) {

        // This local model hides the field of the same name; the field is not updated here.
        QuestionGridModel model = list.get(position);
        paperPosition = position;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int hasWriteExternalPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (hasWriteExternalPermission != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
            } else {
                String id = model.getPaperSetId();
                String path = getFilesDir().getPath() + File.separator + getResources().getString(R.string.img_path) + "/" + "Paper" + "/" + id + "/" + id + ".pdf";
                File paperFile = new File(path);
                // Both the file and the flag must hold for the PDF to open. If the file exists but
                // the flag is not 1, neither branch runs, because the second needs the file to be
                // absent, and the tap does nothing.
                if (paperFile.exists() && model.getIsDownLoadPaperSet() == 1) {//already downloaded
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Only Paper", "Already Downloaded");
                    Intent intent = new Intent(this, PDFActivity.class);
                    intent.putExtra("path", path);
                    intent.putExtra("name", model.getPaperSetName());
                    intent.putExtra("type", favInfoDescription);
                    startActivity(intent);

                } else if (!paperFile.exists() && Utility.checkInternetConnection(this)) {//no pdf present and internet present
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Only Paper", model.getPaperSetName());
                    downloadPaper(preference.getHeader(), model.getPaperSetId(), paperSetName);
                }

            }
        } else {

            String id = model.getPaperSetId();
            String path = getFilesDir().getPath() + File.separator + getResources().getString(R.string.img_path) + "/" + "Paper" + "/" + id + "/" + id + ".pdf";
            File paperFile = new File(path);
            if (paperFile.exists()) {//already downloaded
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Only Paper", "Already Downloaded");
                Intent intent = new Intent(this, PDFActivity.class);
                intent.putExtra("path", path);
                intent.putExtra("name", model.getPaperSetName());
                intent.putExtra("type", favInfoDescription);
                startActivity(intent);

            } else if (Utility.checkInternetConnection(this)) {
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Only Paper", model.getPaperSetName());
                downloadPaper(preference.getHeader(), model.getPaperSetId(), paperSetName);
            }
        }
    }

    /**
     * Asks the server for the files of one paper set and hands each file of type 1 to
     * PdfDownloadService, with a DownloadReceiver for progress. The row is marked downloaded in
     * the database before the service runs, so the flag is set while the file is still missing.
     */
    public void downloadPaper(String authHeader, String paperSetId, String paperSetName) {

        Call<ResponseBody> call = apiInterface.downloadPaper(authHeader, paperSetId);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody>
                    response) {
                try {
                    String responseString = response.body() != null ? response.body().string() : null;
                    Gson gson = new Gson();
                    RfPaperDownload rfPaperDownload = responseString != null ? gson.fromJson(responseString, RfPaperDownload.class) : null;
                    // A null body, a missing form result or a false entry status shows the
                    // server's message when there is one, and otherwise the generic error.
                    if (rfPaperDownload == null || rfPaperDownload.getFormResult() == null || !rfPaperDownload.getFormResult().getEntryStatus()) {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), rfPaperDownload != null && rfPaperDownload.getFormResult() != null ? rfPaperDownload.getFormResult().getMessages() : getResources().getString(R.string.something_wrong));
                    } else {
                        for (LstResult lstResult : rfPaperDownload.getLstResult()) {
                            // Only entries of file type 1 are downloaded. The progress dialog is
                            // dismissed only inside this branch, so a reply with no type 1 entry
                            // leaves it as it was.
                            if (lstResult.getFileType() == 1) {
                                String paperSetId = lstResult.getPaperSetID();
                                String fileNameId = lstResult.getFileNameID();
                                // The base URL comes from the smartstudy.baseUrl system property
                                // or its fallback, with one trailing slash removed.
                                // UPLOAD_PAPER_SET, the set id, a slash and the file name id are
                                // then appended.
                                String imageUrl = System.getProperty("smartstudy.baseUrl", "https://portal.paperapp.example").replaceFirst("/$", "") + Constant.UPLOAD_PAPER_SET + paperSetId + "/" + fileNameId;
                                QuestionGridModel model = new QuestionGridModel(paperSetId, paperSetName);
                                model.setIsDownLoadPaperSet(1);
                                databaseManager.updatePaperDownloadStatusPaper(model);
                                Intent intent = new Intent(PaperSetActivity.this, PdfDownloadService.class);
                                intent.putExtra("header", preference.getHeader());
                                intent.putExtra(Constant.KEY_PATH_IMAGE, paperSetId);
                                intent.putExtra(Constant.KEY_PAPER_NAME, paperSetName);
                                intent.putExtra(Constant.KEY_PAPER_SET_IMAGE, imageUrl);
                                // Results are delivered on the main thread, whichever thread runs
                                // this callback.
                                PaperSetActivity.DownloadReceiver receiver = new PaperSetActivity.DownloadReceiver(new Handler(Looper.getMainLooper()));
                                intent.putExtra("receiver", receiver);
                                startService(intent);

                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    }

                } catch (IOException e) {
                    // Only a failure to read the body is caught here; it is printed and nothing is
                    // shown to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is dropped without a message, and the dialog is left as it
                // was.
                call.cancel();
            }
        });
    }

    /**
     * Builds files/img_path/QuestionPaper/<subject>/<year>/<paperSetId> without touching the disk,
     * so the caller must test whether it exists. If building the path throws, the string "0" is
     * returned instead.
     */
    public String getPath(String subject_id, String year_id, String paperSetId) {
        String strPathEn = "0";
        try {
            String path = getFilesDir().getPath() + "/" + getResources().getString(R.string.img_path);

            strPathEn = path + "/QuestionPaper" + "/" + subject_id + "/" + year_id + "/" + paperSetId;


        } catch (Exception ignored) {

        }

        return strPathEn;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then onBackClicked.
        super.onBackPressed();
        onBackClicked();
    }


    @Override
    public void onClick(View view) {
        // Done and a tap on the overlay both hide the guide and save the seen flag that
        // checkAppGide reads. Retry hides the no-data view and reloads with the dialog, or shows
        // the internet dialog when offline.
        switch (view.getId()) {
            case R.id.tx_done:
                rlOverlay.setVisibility(View.GONE);
                preference.setChapterbais(true);
                preference.save(this);
                break;
            case R.id.btn_retry:
                noDataFound.setVisibility(View.GONE);
                if (Utility.checkInternetConnection(PaperSetActivity.this)) {
                    new getPaperSetData(this, true).execute();
                } else {
                    showAlertInternet();
                }
                break;
            case R.id.rlOverlay:
                rlOverlay.setVisibility(View.GONE);
                preference.setChapterbais(true);
                preference.save(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indv_topic);
        // The shared FireBaseDataController on SplashActivity is created if it is still null, so
        // it is non-null for the next call.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        apiInterface = ApiClient.getClient().create(RfApi.class);
        Bundle bundle = getIntent().getExtras();
        downloadDataDBController = DownloadDataDBController.getInstance(this);
        IntentFilter intentFilter = new IntentFilter("com.aa.D");
        // Registered before any tap can start a download and unregistered in onDestroy, so topper
        // answer updates reach mReceiver for the activity's whole life.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
        // Without extras, every id stays null and papaerSetCount stays 0.
        if (bundle != null) {

            favInfoHeading = bundle.getString(Constant.KEY_HEADING_TITLE);
            favInfoDescription = bundle.getString(Constant.KEY_DESCRIPTION_TITLE);
            subject_id = bundle.getString(Constant.KEY_SUBJECT_ID);
            subName = bundle.getString(Constant.KEY_SUBJECT_NAME);
            year_id = bundle.getString(Constant.KEY_YEAR_ID);
            papaerSetCount = bundle.getInt(Constant.KEY_SET_COUNT);
            isBuySubject = bundle.getBoolean("is_purchased", false);
            subjectPrice = bundle.getDouble("subject_price", 0);
        }

        // yearList must be loaded before inItHeader, which uses it to decide whether the drop-down
        // opens, and before inItUi, which builds the year adapter from it.
        yearList = PracticeDBController.getInstance(this).getPaperSetListBySubjectId(subject_id);

        // inItHeader runs first because it assigns relMainLayout and tvDropUp, which are used just
        // below; inItUi then builds the list and starts loading.
        inItHeader();
        inItUi();
        relMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvDropUp.performClick();
            }
        });
        rvPaperSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvDropUp.performClick();
            }
        });
    }


    @Override
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        // Unregistering here stops mReceiver from touching paperSetList and the adapter after the
        // activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onItemClickListener(View view, int pos) {
        // Picking a year opens a new instance of this activity for that year and finishes this
        // one. Only the year id, heading, year label and subject id are passed, so the new
        // instance has papaerSetCount 0, subName null and isBuySubject false.
        ListPaperSetBySubject chapterGridModel = yearList.get(pos);
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Year List", chapterGridModel.getYear());
        Intent intent = new Intent(PaperSetActivity.this, PaperSetActivity.class);
        intent.putExtra(Constant.KEY_YEAR_ID, chapterGridModel.getYearId());
        intent.putExtra(Constant.KEY_HEADING_TITLE, Constant.KEY_QUESTION_PAPER);
        intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, chapterGridModel.getYear());
        intent.putExtra(Constant.KEY_SUBJECT_ID, chapterGridModel.getSubId());
        preference.setFromSolvedPaper(false);
        preference.save(this);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPaperItemClick(View item, int pos, TextView textView) {
        // Rows whose completeAnswer text is "true", in any case, open the solved question list;
        // all other rows go through the PDF path.
        if (adapter.isClickable) {
            model = paperSetList.get(pos);
            String completeAnswer = model.isCompleteAnswer();
            if (!completeAnswer.equalsIgnoreCase("true")) {
                askPdfPermission(pos, paperSetList, preference, model.getPaperSetName(), textView);
                // Stored after askPdfPermission returns; the permission dialog reads it only on a
                // later tap, so it is set by then.
                textDownloding = textView;
            } else if (completeAnswer.equalsIgnoreCase("true")) {
                List<QuestionIndexModel> indexModelList = databaseManager.getQuesIndexListByPaperSetId(model.getPaperSetId());

                // With no cached questions, only an online tap does anything: a visible fetch that
                // opens SolvedQuesActivity on success. Offline, the tap is ignored.
                if (indexModelList.isEmpty()) {
                    if (Utility.checkInternetConnection(this)) {
                        getPaperSetQuestionAns(preference.getHeader(), preference.getBoardId(),
                                preference.getMediumId(), preference.getClassId(),
                                subject_id, year_id, false, pos, true);
                    }
                } else {
                    // With cached questions, the screen opens at once from the database, while a
                    // hidden fetch, skipped unless the set needs sync, refreshes them in the
                    // background.
                    getPaperSetQuestionAns(preference.getHeader(), preference.getBoardId(),
                            preference.getMediumId(), preference.getClassId(), subject_id,
                            year_id, false, pos, false);
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "PP Set List", model.getPaperSetName());
                    Intent intent = new Intent(PaperSetActivity.this, SolvedQuesActivity.class);
                    intent.putExtra(Constant.KEY_HEADING_TITLE, Constant.KEY_QUESTION_PAPER);
                    intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, favInfoDescription);
                    intent.putExtra(Constant.KEY_YEAR_ID, year_id);
                    intent.putExtra(Constant.KEY_SUBJECT_ID, subject_id);
                    intent.putExtra(Constant.KEY_SUBJECT_NAME, subName);
                    intent.putExtra(Constant.KEY_PAPER_ID, model.getPaperSetId());
                    intent.putExtra(Constant.KEY_PAPER_NAME, model.getPaperSetName());
                    startActivity(intent);
                }

            }

        } else {
            tvDropUp.performClick();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(this)) {
            // An offline retry does nothing; the internet dialog is not shown again.
            new getPaperSetData(this, true).execute();
        }
    }

    @Override
    public void onToppersAnsClick(View item, int pos) {
        // model and topperAnsClicked are set before adapter.isClickable is checked, so they change
        // even when the tap is blocked.
        model = paperSetList.get(pos);
        topperAnsClicked = pos;
        if (adapter.isClickable) {
            // Status 1 opens the stored answer, status 0 asks for storage permission first, and
            // any other status, such as 2, is ignored.
            if (model.getTopperAnsPdfStatus() == 1) {
                Intent intent = new Intent(PaperSetActivity.this, SamplePDFActivity.class);
                intent.putExtra(Constant.KEY_HEADING_TITLE, Constant.KEY_QUESTION_PAPER);
                intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, favInfoDescription);
                intent.putExtra(Constant.KEY_YEAR_ID, year_id);
                intent.putExtra(Constant.KEY_SUBJECT_ID, subject_id);
                intent.putExtra(Constant.KEY_SUBJECT_NAME, subName);
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_SOLVED, false);
                intent.putExtra("isTopper", true);
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_URL, model.getToppersAns());
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_ID, model.getPaperSetId());
                intent.putExtra(Constant.KEY_SAMPLE_PAPER_NAME, model.getPaperSetName());
                startActivity(intent);
            } else if (model.getTopperAnsPdfStatus() == 0) {

                UnivarsalMethods.askStoragePermission(this, false, new OnPermissionCallback() {
                    @Override
                    public void onPermissionSuccess() {
                        // The file is checked again because a row can hold status 0 while the file
                        // exists; in that case it opens as it would for status 1.
                        File isDownloaded = new File(getFilesDir().getPath() + "/" + getResources().getString(R.string.img_path) + "/samplePaper/" + model.getPaperSetId() + "ans" + ".pdf");
                        boolean isExist = isDownloaded.exists();
                        if (!isExist) {
                            if (Utility.checkInternetConnection(PaperSetActivity.this)) {
                                DownloadDataModel downloadDataModel = new DownloadDataModel();
                                downloadDataModel.setType(Constant.TOPPER_ANS_PDF);
                                downloadDataModel.setId(model.getPaperSetId());
                                downloadDataModel.setTitle(model.getPaperSetName());
                                if (model.getToppersAns()!=null && model.getToppersAns().length()>1){
                                    if (model.getToppersAns().contains("http")) {
                                        downloadDataModel.setDownloadPath(model.getToppersAns());
                                    } else {
                                        downloadDataModel.setDownloadPath("http://" + model.getToppersAns());
                                    }
                                    downloadDataDBController.insertData(downloadDataModel);
                                }

                                // The service is started only when DownloadDataService.k equals 0;
                                // otherwise no start is made here, although the entry may already
                                // have been queued in the database.
                                if (DownloadDataService.k == 0) {
                                    Intent intent1 = new Intent(PaperSetActivity.this, DownloadDataService.class);
                                    PaperSetActivity.this.startService(intent1);
                                }
                            } else {
                                Utility.showErrorSnackBar(findViewById(android.R.id.content), getString(R.string.check_internet));

                            }

                        } else {
                            Intent intent = new Intent(PaperSetActivity.this, SamplePDFActivity.class);
                            intent.putExtra(Constant.KEY_HEADING_TITLE, Constant.KEY_QUESTION_PAPER);
                            intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, favInfoDescription);
                            intent.putExtra(Constant.KEY_YEAR_ID, year_id);
                            intent.putExtra(Constant.KEY_SUBJECT_ID, subject_id);
                            intent.putExtra(Constant.KEY_SUBJECT_NAME, subName);
                            intent.putExtra(Constant.KEY_SAMPLE_PAPER_SOLVED, false);
                            intent.putExtra("isTopper", true);
                            intent.putExtra(Constant.KEY_SAMPLE_PAPER_URL, model.getToppersAns());
                            intent.putExtra(Constant.KEY_SAMPLE_PAPER_ID, model.getPaperSetId());
                            intent.putExtra(Constant.KEY_SAMPLE_PAPER_NAME, model.getPaperSetName());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onPermissionFail() {

                    }
                });


            }
        } else {
            tvDropUp.performClick();
        }
    }


    /**
     * Runs one paper set list load. onPreExecute shows the dialog when isFirstTime is set, and
     * doInBackground passes isFirstTime to getPaperSetQuestion as its isOpen flag. The one flag
     * thus decides both whether the dialog appears and whether the sync check is skipped.
     */
    public class getPaperSetData extends AsyncTask<Void, Void, Void> {

        private PreferenceHelper preferenceHelper;
        private final String TAG = "apiCall";

        private Context context;
        public boolean isFirstTime;

        public getPaperSetData(Context ctx, boolean isFirstTime) {
            this.context = ctx;
            this.isFirstTime = isFirstTime;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (isFirstTime) {
                dialog.setMessage("Please wait");
                dialog.setCancelable(false);
                dialog.show();
            }

        }

        @Override
        public Void doInBackground(Void... param) {

            String paperSetId = "00000000-0000-0000-0000-000000000000";
            String basePath = "file://" + getPath(subject_id, year_id, paperSetId) + "/";
            // getPaperSetQuestion only enqueues the request, so this returns at once; the response
            // handler, not onPostExecute, fills the list and dismisses the dialog.
            getPaperSetQuestion(preference.getHeader(), boardId, mediumId, classId, subject_id, year_id, paperSetId, basePath, false, isFirstTime);


            return null;
        }


        @Override
        public void onPostExecute(Void result) {


        }
    }

    /**
     * Receives results from PdfDownloadService. It marks the rows whose paperSetId comes back in
     * the result.
     */
    public class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // Other result codes are ignored, as is a report whose progress flag is false.
            if (resultCode == PdfDownloadService.UPDATE_PDF_PROGRESS) {
                Boolean progress = resultData.getBoolean("progress");
                String paperSetId = resultData.getString("paperSetId");
                if (progress) {
                    // Every row with the returned id is marked, not only the first, and rows with
                    // a null id are skipped; the adapter is refreshed once after the loop.
                    for (QuestionGridModel row : paperSetList) {
                        if (row.getPaperSetId() != null && row.getPaperSetId().equals(paperSetId)) {
                            row.setIsDownLoadPaperSet(1);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

}
