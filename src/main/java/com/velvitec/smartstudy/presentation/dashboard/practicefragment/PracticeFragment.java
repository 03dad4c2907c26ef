/*
 * Builds the practice tab, which shows solved papers, question banks, sample papers, worksheets,
 * exam analysis and important questions, each with a header, a horizontal or vertical list and a
 * See All link. On creation it reads the cached lists from PracticeDBController. When every cached
 * list is empty it fetches from the server with a blocking dialog; otherwise it shows the cache at
 * once and refreshes quietly if SyncDBController says a sync is due. A successful response is
 * split across the set...Data methods, which fill the list fields, write the local database and
 * preferences, and end in setUpAdapter. Important questions load separately through
 * ImpQuestionImpl, whose onSuccess and onFail callbacks choose between the content and the no-data
 * panel. ModuleStatusDBController flags hide whole sections, and checkTimesetting picks the
 * pricing country from the device time zone.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.ModuleStatusDBController;
import com.velvitec.smartstudy.database.NotificationDBController;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.database.SamplePaperDBController;
import com.velvitec.smartstudy.database.SyncDBController;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.notification.NotificationActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.AnalysisAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.ImportantQuestionPracticeAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.QuesBankPracticeAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.SamplePaperAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.SolvedPaperAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.SubjectNameAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter.YearAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.examanalysis.ActivityGraph;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.examanalysis.SeeAllExamAnalysisActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.impl.ImpQuestionImpl;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImportantQuestionActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImportantQuestionCallBacks;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImprtantQuestionDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.SolvedPaperModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.QuestionBankAllActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.QuestionBankActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.SamplePaperAllActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.SamplePaperActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.SolvedPapersActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.solvedpaperyear.PaperYearActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model.ImportantQModel;
import com.velvitec.smartstudy.presentation.login.TermsWebViewActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfpaperyear.ListPaperSetBySubject;
import com.velvitec.smartstudy.repository.pojo.rfpractice.ExamAnalysis;
import com.velvitec.smartstudy.repository.pojo.rfpractice.PaperSetMaster;
import com.velvitec.smartstudy.repository.pojo.rfpractice.QuestionBankList;
import com.velvitec.smartstudy.repository.pojo.rfpractice.RfPractice;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SolvedPaper;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.Samplepaper;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.PreferenceHelper;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import okhttp3.MediaType;
import retrofit2.Callback;
import okhttp3.RequestBody;
import io.reactivex.disposables.CompositeDisposable;
import com.squareup.picasso.Picasso;
import retrofit2.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The fragment is the click receiver for every section adapter, for the retry dialog in Utility
 * and for ImpQuestionImpl. Its list fields are shared between the adapters, the database writes
 * and the visibility checks, so replacing a list object rather than changing it in place leaves an
 * adapter showing the old object until setUpAdapter runs.
 */
public class PracticeFragment extends Fragment implements View.OnClickListener, SolvedPaperAdapter.onSolvedPaperClick,
        AnalysisAdapter.onRecyclerSolutionClickListener, QuesBankPracticeAdapter.onQuesBankClick,
        Utility.onRetryButtonClick, ImportantQuestionCallBacks, SamplePaperAdapter.onRecyclerViewItemClickListener {

    /**
     * Created in onCreateView from ApiClient's shared client and used only by getPracticeList.
     */
    public RfApi apiInterface;
    /**
     * Set by a cast in intiUi, so the fragment must be hosted by HomeTabActivity or that cast
     * throws ClassCastException. It supplies the package name that picks several branches, and it
     * supplies cartIntent.
     */
    public HomeTabActivity homeTabActivity;
    /**
     * Blocking progress dialog for the first load. onStop and onDestroy dismiss it and set it to
     * null, and onResume creates a new one, because getPracticeList calls it without a null check.
     */
    private ProgressDialog dialog;
    /**
     * Root of the inflated layout. It is also passed to homeTabActivity.cartIntent and to
     * showTrialAlert.
     */
    public View view;
    /**
     * Hidden in intiUi. It becomes visible only through checkTimesetting, the package branch in
     * onResume or the trial activation button.
     */
    public View viewMain;
    /**
     * All four flags start true. intiUi sets one to false when PaymentUtility.getIsFreeSection
     * returns true for its section. They are read at click time and sent as the "isFree" extra, or
     * used as the exam analysis purchase gate.
     */
    public boolean isFreeSolved = true;
    public boolean isFreeQB = true;
    public boolean isFreeExamAnalysis = true;
    public boolean isFreeSample = true;
    /**
     * Static, so it outlives this fragment instance. intiUi assigns a new empty list, onSuccess
     * replaces it with the server list, and onActivityResult refills it in place.
     */
    public static List<ImportantQuestionResponse.ImportantQuestion> importantQuestionList;
    /**
     * Built with this fragment as its callbacks object, so its results arrive in onSuccess, onFail
     * and onSubjectSuccess.
     */
    public ImpQuestionImpl impQuestionImpl;
    public ModuleStatusDBController moduleStatusDBController;
    /**
     * Inline spinner for the important-question section only. callApi shows it and onSuccess or
     * onFail hides it. It is separate from the blocking dialog.
     */
    public ProgressBar progressDailog;
    private int unreadNotificationCount;
    private TextView tvSolvedSeeAll;
    private RecyclerView rvSolvedPapers;
    private TextView tvQBankSeeAll;
    private RecyclerView rvQBank;
    private LinearLayout solvedPaperHeader;
    private LinearLayout queBankHeader;
    private LinearLayout sample_paper_header;
    private LinearLayout examAnalysisHeader;
    private TextView tvSampleSeeAll;
    private TextView tvWorksheetSeeAll;
    private RecyclerView rvSamplePapers;
    private RecyclerView rvWorkSheet;
    private LinearLayout linerlayoutWorkSheet;
    private TextView tvAnalysisSeeAll;
    private RecyclerView rvAnalysis;
    private LinearLayout linImpQue;
    private RelativeLayout rlImp;
    private TextView tvImpSeeAll;
    private RecyclerView rvImpAll;
    private LinearLayout linearLayout;
    private RelativeLayout noDataFound;
    private Button btn_retry;
    private ImageView im_needsupport, im_notification, im_logo;
    /**
     * Created only in onSuccess, when the server returns at least one important question.
     * onActivityResult notifies it after refilling the list.
     */
    private ImportantQuestionPracticeAdapter importantQuestionAdapter;
    private AnalysisAdapter analysisAdapter;
    private SolvedPaperAdapter paperAdapter;
    private QuesBankPracticeAdapter bankAdapter;
    private YearAdapter yearAdapter;
    private SubjectNameAdapter importantAdapter;
    /**
     * After a load it holds only the question banks whose subjects are not flagged in
     * ModuleStatusDBController. The full server list goes to the database.
     */
    private List<QuestionBankList> qBankArrayList;
    private DatabaseManager databaseManager;
    private List<SamplePaper> samplePapersList = new ArrayList<>();
    private List<SamplePaper> workSheetList = new ArrayList<>();
    private List<SolvedPaperModel> solvedPaperList = new ArrayList<>();
    /**
     * Holds the year entries of the last solved-paper subject processed, not of every subject. It
     * is used mainly in the "is anything loaded" checks.
     */
    private List<ListPaperSetBySubject> yearList = new ArrayList<>();
    /**
     * Handed to every SolvedPaperAdapter. It is only ever reset to a new empty list here.
     */
    private List<ListPaperSetBySubject> ListPaperSetBySubjectList = new ArrayList<>();
    /**
     * Stays null until initRecycler runs. It is replaced by the cached list in setUpRecyclerViews
     * and filled from the server only on first loads.
     */
    private List<ExamAnalysis> analysisList;
    private List<ImportantQModel> impQuesList = new ArrayList<>();
    private TextView notification_count;
    private Preference preference;
    private PreferenceHelper preferenceHelper;
    /**
     * Disposed in onPause, onStop and onDestroy.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Category name sent with most analytics events from this screen.
     */
    private String screenEvent = "Practice Screen";
    private SamplePaperAdapter samplePaperAdapter;
    private SamplePaperAdapter workSheetAdapter;

    /**
     * These two tags select the worksheet or sample paper list in the shared click handler, the
     * adapters, the intent extras and the database tables.
     */
    private String typeWorkSheet = Constant.KEY_WORKSHEET;
    private String typeSamplePaper = Constant.KEY_SAMPLE_PAPER;


    /**
     * Request code 3 comes from onItemClick(int), which opens the important-question details
     * screen. On RESULT_OK the returned "list" extra replaces the contents of the shared list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // Clearing and refilling the same object, rather than assigning the returned list,
                // keeps the list that importantQuestionAdapter was built over in onSuccess, so
                // notifyDataSetChanged shows the new items.
                importantQuestionList.clear();
                List<ImportantQuestionResponse.ImportantQuestion> list = (List<ImportantQuestionResponse.ImportantQuestion>) data.getSerializableExtra("list");
                for (int i = 0; i < list.size(); i++)
                    importantQuestionList.add(list.get(i));
                importantQuestionAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles the See All links, the notification and support icons, and the retry button. Every
     * See All case opens a full-list screen and, except for important questions, sends an
     * analytics event first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSolvedSeeAll:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Solved Paper See All", null);
                Intent intent = new Intent(getActivity(), SolvedPapersActivity.class);
                startActivity(intent);
                break;
            case R.id.tvQBankSeeAll:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Question Bank See All", null);
                Intent intent1 = new Intent(getActivity(), QuestionBankAllActivity.class);
                startActivity(intent1);
                break;
            case R.id.tvAnalysisSeeAll:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Exam Analysis See All", null);
                Intent intent3 = new Intent(getActivity(), SeeAllExamAnalysisActivity.class);
                // The exam analysis screen gets the list currently shown, passed as a Serializable
                // extra.
                intent3.putExtra("analyieslist", (Serializable) analysisList);
                startActivity(intent3);
                break;
            case R.id.tvImpSeeAll:
                // This link needs a connection. With no cached syllabus it asks impQuestionImpl
                // for one, and its onSubjectSuccess callback then opens ImportantQuestionActivity;
                // with a cached syllabus the screen opens at once. Exceptions are only printed.
                try {
                    if (Utility.checkInternetConnection(getActivity())) {
                        AnalyticsUtil.getInstance().trackEvent("Imp Que See All", "Imp Que See All", null);
                        if (preference.getSyllabusArrayList() == null || preference.getSyllabusArrayList().size() == 0) {
                            impQuestionImpl.getSyllabusList(
                                    preference.getHeader(),
                                    preference.getBoardId(),
                                    preference.getMediumId(),
                                    preference.getClassId());
                        } else {
                            Intent intentImp = new Intent(getActivity(), ImportantQuestionActivity.class);
                            // SINGLE_TOP reuses the activity if it is already on top of the task
                            // instead of stacking a second copy.
                            intentImp.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intentImp);
                        }
                    } else {
                        Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.im_notification:
            case R.id.notification_count:
                // The badge is hidden before the notifications screen opens. It is recounted only
                // when inItHeader runs again.
                notification_count.setVisibility(View.GONE);
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Notification Click", null);

                startActivity(new Intent(getActivity(), NotificationActivity.class));
                break;
            case R.id.im_needsupport:
                Intent intent2 = new Intent(getActivity(), TermsWebViewActivity.class);
                intent2.putExtra("url", getResources().getString(R.string.faq));
                startActivity(intent2);
                break;
            case R.id.btn_retry:
                // If any checked list is null, this behaves as an empty screen and does a full
                // blocking load when online. Sample papers are not part of the emptiness test. For
                // example, with only sample papers cached, the first branch still does a blocking
                // reload.
                if (solvedPaperList != null && yearList != null && qBankArrayList != null && analysisList != null) {
                    if (solvedPaperList.size() <= 0 && yearList.size() <= 0 && qBankArrayList.size() <= 0 && analysisList.size() <= 0 && workSheetList.size() <= 0) {
                        if (Utility.checkInternetConnection(getActivity())) {
                            getPracticeList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(),
                                    preference.getClassId(), true);
                        } else {
                            showAlertInternet();
                        }
                    } else {
                        // When data is already shown, the server is asked again only if a sync is
                        // due, and it is asked quietly. The adapters are rebuilt from the current
                        // lists either way.
                        if (SyncDBController.getInstance(getContext()).isNeedToSync("Practice", "Practice")) {
                            getPracticeList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(),
                                    preference.getClassId(), false);
                        }
                        setUpAdapter();
                    }

                } else {
                    if (Utility.checkInternetConnection(getActivity())) {
                        getPracticeList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(),
                                preference.getClassId(), true);
                    } else {
                        showAlertInternet();
                    }
                }
                break;

            case R.id.tvSampleSeeAll:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Question Bank See All", null);
                Intent samplePaperIntent = new Intent(getActivity(), SamplePaperAllActivity.class);
                // The type extra tells SamplePaperAllActivity which of its two lists to show. The
                // worksheet link below opens the same screen with the other tag.
                samplePaperIntent.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, typeSamplePaper);
                startActivity(samplePaperIntent);
                break;

            case R.id.tvWorksheetSeeAll:
                AnalyticsUtil.getInstance().trackEvent(screenEvent, "Question Bank See All", null);
                Intent workSheetIntent = new Intent(getActivity(), SamplePaperAllActivity.class);
                workSheetIntent.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, typeWorkSheet);
                startActivity(workSheetIntent);
                break;

        }
    }


    /**
     * The order matters: apiInterface must exist before intiUi, because intiUi can start
     * getPracticeList through setUpRecyclerViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_practice, container, false);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        inItHeader(view);
        intiUi(view);
        // The shared FireBaseDataController lives in a static field on SplashActivity. It is
        // created here if still null so that insertDataActivity always has an instance.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getActivity());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        return view;
    }


    /**
     * Sets the title and the unread-notification badge. The count comes from
     * NotificationDBController, and the badge is hidden when the count is zero or less.
     */
    private void inItHeader(View view) {
        TextView tvTitleHeader = (TextView) view.findViewById(R.id.tvTitleHeader);
        im_notification = (ImageView) view.findViewById(R.id.im_notification);
        im_notification.setVisibility(View.VISIBLE);
        notification_count = (TextView) view.findViewById(R.id.notification_count);
        unreadNotificationCount = NotificationDBController.getInstance(getActivity()).getUnreadNotificationCount();
        if (unreadNotificationCount > 0) {
            // The count is turned into a String first, because TextView.setText(int) would treat
            // the number as a string resource id.
            notification_count.setText("" + unreadNotificationCount);
            notification_count.setVisibility(View.VISIBLE);
        } else {
            notification_count.setVisibility(View.GONE);
        }
        tvTitleHeader.setText(getString(R.string.practice));
    }

    /**
     * Binds the views, picks the logo, resets important-question paging and starts loading.
     * preference, moduleStatusDBController and dialog are set before setUpRecyclerViews because
     * that call and getPracticeList use all three.
     */
    private void intiUi(View view) {
        preference = Preference.getInstance(getActivity());
        preferenceHelper = PreferenceHelper.getInstance(getActivity());
        viewMain = view.findViewById(R.id.viewMain);
        progressDailog = view.findViewById(R.id.progressDailog);
        // The main content stays hidden until checkTimesetting, onResume or trial activation
        // decides it may be shown.
        viewMain.setVisibility(View.GONE);
        homeTabActivity = (HomeTabActivity) getActivity();

        databaseManager = DatabaseManager.getInstance(getActivity());

        dialog = new ProgressDialog(getActivity(), R.style.ProgressDialogStyle);
        queBankHeader = (LinearLayout) view.findViewById(R.id.que_bank_header);
        examAnalysisHeader = (LinearLayout) view.findViewById(R.id.exam_analysis_header);
        linerlayoutWorkSheet = (LinearLayout) view.findViewById(R.id.linerlayoutWorkSheet);
        moduleStatusDBController = ModuleStatusDBController.getInstance(getContext());
        solvedPaperHeader = (LinearLayout) view.findViewById(R.id.solved_paper_header);
        linImpQue = (LinearLayout) view.findViewById(R.id.linImpQue);
        rlImp = (RelativeLayout) view.findViewById(R.id.rlImp);
        rlImp.setVisibility(View.GONE);
        tvSolvedSeeAll = (TextView) view.findViewById(R.id.tvSolvedSeeAll);
        tvWorksheetSeeAll = (TextView) view.findViewById(R.id.tvWorksheetSeeAll);
        rvSolvedPapers = (RecyclerView) view.findViewById(R.id.rvSolvedPapers);
        tvQBankSeeAll = (TextView) view.findViewById(R.id.tvQBankSeeAll);
        rvQBank = (RecyclerView) view.findViewById(R.id.rvQBank);
        rvImpAll = (RecyclerView) view.findViewById(R.id.rvImpAll);
        sample_paper_header = view.findViewById(R.id.sample_paper_header);
        tvSampleSeeAll = view.findViewById(R.id.tvSampleSeeAll);
        rvSamplePapers = view.findViewById(R.id.rvSamplePapers);
        tvImpSeeAll = (TextView) view.findViewById(R.id.tvImpSeeAll);
        rvImpAll = (RecyclerView) view.findViewById(R.id.rvImpAll);
        rvWorkSheet = view.findViewById(R.id.rvWorkSheet);
        tvAnalysisSeeAll = (TextView) view.findViewById(R.id.tvAnalysisSeeAll);
        rvAnalysis = (RecyclerView) view.findViewById(R.id.rvAnalysis);
        linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        noDataFound = (RelativeLayout) view.findViewById(R.id.noDataFound);
        btn_retry = (Button) view.findViewById(R.id.btn_retry);
        im_logo = (ImageView) view.findViewById(R.id.im_logo);
        im_needsupport = (ImageView) view.findViewById(R.id.im_needsupport);
        im_logo.setVisibility(View.VISIBLE);
        im_needsupport.setVisibility(View.VISIBLE);
        // The two package checks are independent. The else below pairs only with the second check,
        // so the support icon is hidden for every package except "com.velvitec.smartstudy",
        // "com.velvitec.cdci" included.
        if (homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.cdci")) {
            // The stored remote icon is loaded with Picasso only when online and an icon path is
            // stored; otherwise the bundled launcher icon is shown.
            if (Utility.checkInternetConnection(getContext()) && preference.getAppIconImagePath() != null && !preference.getAppIconImagePath().isEmpty()) {
                Picasso.get().load("" + preference.getAppIconImagePath()).into(im_logo);
            } else {
                im_logo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
            }
        }
        if (homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.smartstudy")) {
            if (Utility.checkInternetConnection(getContext()) && preference.getAppIconImagePath() != null && !preference.getAppIconImagePath().isEmpty()) {
                Picasso.get().load("" + preference.getAppIconImagePath()).into(im_logo);
            } else {
                im_logo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
            }
        } else {
            im_needsupport.setVisibility(View.GONE);
        }
        // Important-question paging is a global on Constant. It restarts at page 1 whenever the
        // view is built, and again in onResume.
        Constant.pageIndexIQ = 1;
        // A fresh shared list for this view, so questions from an earlier instance are not shown
        // before callApi returns.
        importantQuestionList = new ArrayList<>();
        impQuestionImpl = new ImpQuestionImpl(getActivity(), this);
        // Loading starts before the free flags below are set. The flags are read only later, when
        // an item is clicked.
        setUpRecyclerViews();
        // Each check repeats for its own section. For example, if getIsFreeSection returns true
        // for the question bank, isFreeQB becomes false and question bank screens open with
        // isFree=false.
        if (Preference.getSetting(getActivity()) != null && PaymentUtility.getIsFreeSection(Constant.PREVIOUS_PAPER, Preference.getSetting(getActivity()))) {
            isFreeSolved = false;
        }
        if (Preference.getSetting(getActivity()) != null && PaymentUtility.getIsFreeSection(Constant.QUESTION_BANK, Preference.getSetting(getActivity()))) {
            isFreeQB = false;
        }
        if (Preference.getSetting(getActivity()) != null && PaymentUtility.getIsFreeSection(Constant.PATTERN_ANALYSIS, Preference.getSetting(getActivity()))) {
            isFreeExamAnalysis = false;
        }
        if (Preference.getSetting(getActivity()) != null && PaymentUtility.getIsFreeSection(Constant.SAMPLE_PAPER, Preference.getSetting(getActivity()))) {
            isFreeSample = false;
        }
        tvSolvedSeeAll.setOnClickListener(this);
        tvQBankSeeAll.setOnClickListener(this);
        tvAnalysisSeeAll.setOnClickListener(this);
        tvImpSeeAll.setOnClickListener(this);
        btn_retry.setOnClickListener(this);
        im_notification.setOnClickListener(this);
        im_needsupport.setOnClickListener(this);
        tvSampleSeeAll.setOnClickListener(this);
        tvWorksheetSeeAll.setOnClickListener(this);
    }

    /**
     * Sets up the five recycler views and builds first adapters over fresh empty lists. Only the
     * analysis adapter is attached here; setUpAdapter attaches the rest after setUpRecyclerViews
     * has replaced the lists with cached ones.
     */
    private void initRecycler() {
        LinearLayoutManager solvedJarLayoutManager = new LinearLayoutManager(getActivity());
        solvedJarLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSolvedPapers.setLayoutManager(solvedJarLayoutManager);
        // With a fixed size and nested scrolling off, each list scrolls with the outer container
        // instead of scrolling by itself.
        rvSolvedPapers.setHasFixedSize(true);
        rvSolvedPapers.setNestedScrollingEnabled(false);
        solvedPaperList = new ArrayList<>();
        yearList = new ArrayList<>();
        ListPaperSetBySubjectList = new ArrayList<>();
        paperAdapter = new SolvedPaperAdapter(getActivity(), solvedPaperList, ListPaperSetBySubjectList, preference);
        paperAdapter.setOnItemClickListener(this);

        LinearLayoutManager quesBankLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvQBank.setLayoutManager(quesBankLayoutManager);
        rvQBank.setHasFixedSize(true);
        rvQBank.setNestedScrollingEnabled(false);
        qBankArrayList = new ArrayList<>();
        bankAdapter = new QuesBankPracticeAdapter(getActivity(), qBankArrayList);
        bankAdapter.setOnItemClickListener(this);

        LinearLayoutManager analysisLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvAnalysis.setLayoutManager(analysisLayoutManager);
        rvAnalysis.setHasFixedSize(true);
        rvAnalysis.setNestedScrollingEnabled(false);
        analysisList = new ArrayList<>();
        analysisAdapter = new AnalysisAdapter(getActivity(), analysisList);
        rvAnalysis.setAdapter(analysisAdapter);

        LinearLayoutManager samplePaperLayoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager workSheetLayoutManager = new LinearLayoutManager(getActivity());
        samplePaperLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSamplePapers.setLayoutManager(samplePaperLayoutManager);
        rvSamplePapers.setHasFixedSize(true);
        rvSamplePapers.setNestedScrollingEnabled(false);

        rvWorkSheet.setLayoutManager(workSheetLayoutManager);
        rvWorkSheet.setHasFixedSize(true);
        rvWorkSheet.setNestedScrollingEnabled(false);

        samplePapersList = new ArrayList<>();
        workSheetList = new ArrayList<>();

        samplePaperAdapter = new SamplePaperAdapter(getActivity(), samplePapersList, typeSamplePaper);
        workSheetAdapter = new SamplePaperAdapter(getActivity(), workSheetList, typeWorkSheet);

        samplePaperAdapter.setOnItemClickListener(this);
        workSheetAdapter.setOnItemClickListener(this);
    }


    /**
     * Click on a question bank tile. The position indexes qBankArrayList, the list that
     * bankAdapter was built over in setUpAdapter.
     */
    @Override
    public void onItemClick(View view, int position) {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Question Bank Layout Click", null);
        QuestionBankList questionBankList = qBankArrayList.get(position);
        Intent questionBankIntent = new Intent(getActivity(), QuestionBankActivity.class);
        questionBankIntent.putExtra(Constant.KEY_SUBJECT_NAME, questionBankList.getSubName());
        questionBankIntent.putExtra(Constant.KEY_SUBJECT_ID, questionBankList.getSubQuesID());
        questionBankIntent.putExtra("is_purchased", questionBankList.isUserBuySubject());
        // The price and currency come from the stored country. With the country "India" in any
        // letter case, the INR price and Constant.INR are sent; any other value sends the USD
        // price and Constant.USD.
        if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
            questionBankIntent.putExtra("subject_price", questionBankList.getPriceInr());
            questionBankIntent.putExtra("currency", Constant.INR);
        } else {
            questionBankIntent.putExtra("subject_price", questionBankList.getPriceUsd());
            questionBankIntent.putExtra("currency", Constant.USD);
        }
        questionBankIntent.putExtra("isFree", isFreeQB);
        startActivity(questionBankIntent);
    }

    /**
     * Opens the exam analysis graph for a subject unless all four gate conditions hold.
     */
    @Override
    public void onItemExamAnalysisClickListener(View view, int position) {
        double price = 0;
        if (preference.getCountry().equalsIgnoreCase(Constant.INDIA))
            price = analysisList.get(position).getPriceInr();
        else
            price = analysisList.get(position).getPriceUsd();

        // Blocked only when the section is not free, the subject is not bought, the price is
        // non-zero and no free date is stored. For example, price 199 with nothing bought and no
        // free date shows the snackbar; price 0 or a stored free date opens the graph.
        if (!isFreeExamAnalysis && !analysisList.get(position).isUserBuySubject() && !(price == 0) && preference.getFreeDate().equalsIgnoreCase(""))
            Utility.showErrorSnackBar(view, "Buy now to see the Exam Analysis");
        else {
            AnalyticsUtil.getInstance().trackEvent(screenEvent, "Exam Analysis Layout Click", null);
            Intent questionBankIntent = new Intent(getActivity(), ActivityGraph.class);
            questionBankIntent.putExtra("subjectId", analysisList.get(position).getSubId());
            questionBankIntent.putExtra("subjectName", analysisList.get(position).getSubName());
            questionBankIntent.putExtra("is_purchased", analysisList.get(position).isUserBuySubject());
            if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
                questionBankIntent.putExtra("subject_price", analysisList.get(position).getPriceInr());
                questionBankIntent.putExtra("currency", Constant.INR);
            } else {
                questionBankIntent.putExtra("subject_price", analysisList.get(position).getPriceUsd());
                questionBankIntent.putExtra("currency", Constant.USD);
            }
            startActivity(questionBankIntent);
        }
    }

    /**
     * Shared by the sample paper and worksheet adapters. The type tag decides which list the
     * position indexes.
     */
    @Override
    public void onItemSolutionClickListener(View view, int position, String type) {

        SamplePaper samplePaper = null;

        if (type.equals(Constant.KEY_SAMPLE_PAPER)) {
            samplePaper = samplePapersList.get(position);
        } else if (type.equals(Constant.KEY_WORKSHEET)) {
            samplePaper = workSheetList.get(position);
        }
        Intent questionBankIntent = new Intent(getActivity(), SamplePaperActivity.class);
        questionBankIntent.putExtra(Constant.KEY_SUBJECT_NAME, samplePaper.getSubjectName());
        questionBankIntent.putExtra(Constant.KEY_SUBJECT_ID, samplePaper.getSubjectID());
        questionBankIntent.putExtra("is_purchased", samplePaper.getUserBuySubject());
        if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
            questionBankIntent.putExtra("subject_price", samplePaper.getiNRSamplePaper());
            questionBankIntent.putExtra("currency", Constant.INR);
        } else {
            questionBankIntent.putExtra("subject_price", samplePaper.getuSDSamplePaper());
            questionBankIntent.putExtra("currency", Constant.USD);
        }
        questionBankIntent.putExtra("isFree", isFreeSample);
        // The same tag is forwarded so that SamplePaperActivity knows which kind of paper set it
        // is showing.
        if (type.equals(typeWorkSheet)) {
            questionBankIntent.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, typeWorkSheet);
        } else if (type.equals(typeSamplePaper)) {
            questionBankIntent.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER, typeSamplePaper);
        }
        startActivity(questionBankIntent);

    }

    /**
     * Click on a solved-paper subject. It opens the year list for that subject with its price,
     * currency and purchase state.
     */
    @Override
    public void onItemSolvedPaper(View view, int position) {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Solved Paper Layout Click", null);
        SolvedPaperModel solvedPaperModel = solvedPaperList.get(position);
        Intent questionBankIntent = new Intent(getActivity(), PaperYearActivity.class);
        questionBankIntent.putExtra(Constant.KEY_SUBJECT_ID, solvedPaperModel.getSubId());
        questionBankIntent.putExtra(Constant.KEY_SUBJECT_NAME, solvedPaperModel.getSubName());
        questionBankIntent.putExtra("is_purchased", solvedPaperModel.isUserBuySubject());
        if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
            questionBankIntent.putExtra("subject_price", solvedPaperModel.getPriceInr());
            questionBankIntent.putExtra("currency", Constant.INR);
        } else {
            questionBankIntent.putExtra("subject_price", solvedPaperModel.getPriceUsd());
            questionBankIntent.putExtra("currency", Constant.USD);
        }
        questionBankIntent.putExtra("isFree", isFreeSolved);
        // The flag is saved before the activity starts, so the next screen can read it from
        // preferences.
        preference.setFromSolvedPaper(true);
        preference.save(getActivity());
        startActivity(questionBankIntent);
    }

    /**
     * Loads every practice section in one request. The token comes from preference.getHeader().
     * isFirstTime true blocks the screen with a non-cancelable dialog and hides the content; false
     * refreshes without showing the dialog.
     */
    private void getPracticeList(String token, String boardId, String mediumId, String classId, boolean isFirstTime) {
        dialog.setMessage("Please wait");
        if (isFirstTime) {
            dialog.setCancelable(false);
            dialog.show();
            linearLayout.setVisibility(View.GONE);
        }
        // Along with board, medium and class, the request sends the institute id and the synced
        // chapter list from preferences.
        apiInterface.getPracticeList(
                token,
                boardId,
                mediumId,
                classId,
                preference.getInstitudeID(),
                preference.getSyncChapterList()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body, null for an error status, is read and parsed before the status is
                    // examined. Any exception from reading, parsing or the handlers below ends in
                    // the catch, which logs it, closes the dialog and reports the error.
                    String jsonResponse = response.body() != null ? response.body().string() : null;
                    Logging.d("PSB_PRACTICE_RESPONSE", "" + jsonResponse);
                    Gson gson = new Gson();
                    // Gson returns null for a null body, so an error response leaves model null.
                    // Only status 200 looks at model.
                    RfPractice model = gson.fromJson(jsonResponse, RfPractice.class);

                    int statusCode = response.code();
                    switch (statusCode) {
                        case 200:
                            if (model != null && model.getSuccess() != null) {
                                // A true success flag records the sync, shows the content and
                                // fills every section, then records the sync time and runs the
                                // cart checks.
                                if (model.getSuccess()) {

                                    // This sync record is what isNeedToSync reads later, and it
                                    // limits quiet refreshes from retry and AsynData.
                                    SyncDBController.getInstance(getContext()).addOrUpdateSync("Practice", "Practice");
                                    linearLayout.setVisibility(View.VISIBLE);
                                    // Exam analysis is filled last because, on a first load,
                                    // setExamAnalysisData calls setUpAdapter, which rebuilds every
                                    // adapter over the lists the earlier calls have just filled.
                                    setSolvedPaperData(model, isFirstTime);
                                    setQuestionBankData(model, isFirstTime);
                                    setSamplePaperData(model, isFirstTime);
                                    setWorkSheet(model, isFirstTime);
                                    setExamAnalysisData(model, isFirstTime);
                                    preference.setSyncPractice(Utility.formateDate(new Date(), "dd/MM/yyyy HH:mm:ss"));
                                    preference.save(getActivity());
                                    // Each fresh section list is passed to PaymentUtility with the
                                    // preferences and DatabaseManager for its cart check.
                                    PaymentUtility.checkCartDataForPAnalysis(model.getExamAnalysis(), preference, databaseManager);
                                    PaymentUtility.checkCartDataForQBank(model.getQuestionBankList(), preference, databaseManager);
                                    PaymentUtility.checkCartDataForSolvedPaper(model.getSolvedPaper(), preference, databaseManager);
                                    PaymentUtility.checkCartDataForSamplePaper(model.getSamplePapersList(), preference, databaseManager);
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }

                                } else {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                                }
                            } else {
                                // For status 200 with no parsable model: if important questions
                                // are not switched off, they are still loaded; otherwise the
                                // no-data panel shows when the other four sections are switched
                                // off too. The return skips checkTimesetting.
                                if (!moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_IQ)) {
                                    callApi("");
                                } else {
                                    linImpQue.setVisibility(View.GONE);
                                    // isModuleExist returning true means that section is turned
                                    // off, as handleUIVisibilities hides it. All four must be off
                                    // for the no-data panel.
                                    if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) &&
                                            moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB) &&
                                            moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) &&
                                            moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER)) {
                                        noDataFound.setVisibility(View.VISIBLE);
                                        linearLayout.setVisibility(View.GONE);
                                    }
                                }
                                Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.check_internet));
                                return;
                            }
                            break;

                        case 401:
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // Status 401 closes the dialog and hands over to Utility.logout.
                            Utility.logout(getActivity());
                            break;
                        case 500:
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                            break;
                    }
                    // Reached after status 200 with a model, 401, 500 and any other status code.
                    // It is skipped only by the early return above and by exceptions, which the
                    // catch logs and reports.
                    checkTimesetting();
                } catch (Exception e) {
                    // The error is logged, the dialog is closed if still showing, and the error is
                    // reported to the user.
                    Logging.d("PSB_PRACTICE_RESPONSE", "" + e.getLocalizedMessage());
                    e.printStackTrace();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // isAdded guards the snackbar because getResources throws when the fragment is
                    // no longer attached.
                    if (isAdded())
                        Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.something_wrong));
                }
            }

            // A transport failure, such as no network or a timeout, takes the same fallback as a
            // 200 response with no model, but shows no snackbar.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                Logging.d("PSB_PRACTICE_RESPONSE", "" + t.getLocalizedMessage());
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (!moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_IQ)) {
                    callApi("");
                } else {
                    linImpQue.setVisibility(View.GONE);
                    if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) &&
                            moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB) &&
                            moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) &&
                            moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER)) {
                        noDataFound.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Called by the retry dialog registered in showAlertInternet. It reloads with the blocking
     * dialog only when online; offline, the click does nothing more.
     */
    @Override
    public void onRetryClick() {
        if (Utility.checkInternetConnection(getActivity())) {
            getPracticeList(preference.getHeader(), preference.getBoardId(),
                    preference.getMediumId(), preference.getClassId(), true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from staying attached to a window that is going away.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Disposing clears anything still held in the CompositeDisposable.
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * The dialog is created in intiUi, and again in onResume after onStop has set it to null.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * Pausing disposes the same CompositeDisposable that onStop and onDestroy dispose.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * Recreates the dialog if onStop cleared it, resets important-question paging and refreshes
     * the cart via cartIntent.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dialog == null)
            dialog = new ProgressDialog(getActivity(), R.style.ProgressDialogStyle);

        Constant.pageIndexIQ = 1;
        if (view != null)
            homeTabActivity.cartIntent(view);
        // All five list fields must be non-null for any of this to run. If one is null, only
        // handleUIVisibilities is reached.
        if (solvedPaperList != null && yearList != null && qBankArrayList != null && analysisList != null && samplePapersList != null) {
            // For the two package names checked here, important questions load if not yet fetched,
            // the country is fixed to India, the content is shown and the free date is cleared.
            // The return then skips handleUIVisibilities.
            if (homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.cdci") || homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.smartstudy")) {
                if (!moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_IQ)) {
                    // Loading only while the shared list is empty keeps a resume from refetching
                    // questions already shown.
                    if (importantQuestionList.size() == 0) {
                        callApi("");
                    }
                } else {
                    linImpQue.setVisibility(View.GONE);
                    if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) &&
                            moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB) &&
                            moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) &&
                            moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER)) {
                        noDataFound.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);
                    }
                }
                // Forcing India means every click handler on this screen sends INR prices for
                // these packages, whatever the time zone.
                preference.setCountry(Constant.INDIA);
                preference.save(getActivity());
                viewMain.setVisibility(View.VISIBLE);
                preference.setFreeDate("");
                preference.save(homeTabActivity);
                return;
            } else {
                // Any package other than those two runs checkTimesetting on resume, but only if
                // something other than sample papers is loaded. For example, worksheets alone
                // count and sample papers alone do not.
                if (solvedPaperList.size() > 0 || yearList.size() > 0 || qBankArrayList.size() > 0 || analysisList.size() > 0 || workSheetList.size() > 0)
                    checkTimesetting();
            }
        }
        handleUIVisibilities();
    }

    /**
     * Loads important questions if needed, sets the pricing country from the time zone, and
     * decides for each package whether the content is shown and what free date is stored.
     */
    private void checkTimesetting() {
        // getRawOffset returns milliseconds without daylight saving, so dividing by 1000 gives
        // seconds despite the variable name. For example, UTC+05:30 gives 19800000 ms, which
        // becomes 19800.
        int offset = TimeZone.getDefault().getRawOffset();
        int OffsetInMin = (offset / 1000);
        // This block is the same important-question trigger and no-data check as in onResume and
        // the failure handler.
        if (!moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_IQ)) {
            if (importantQuestionList.size() == 0) {
                callApi("");
            }
        } else {
            linImpQue.setVisibility(View.GONE);
            if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) &&
                    moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB) &&
                    moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) &&
                    moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER)) {
                noDataFound.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            }
        }
        // 19800 seconds is the UTC+05:30 offset
        if (OffsetInMin == 19800) {
            // Changing country empties the cart. For example, a stored OUTSIDE switching to INDIA
            // deletes the cart. A null stored country is updated without deleting it.
            if (preference.getCountry() != null && !preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
                databaseManager.deleteCart();
            }
            preference.setCountry(Constant.INDIA);

        } else {
            if (preference.getCountry() != null && !preference.getCountry().equalsIgnoreCase(Constant.OUTSIDE)) {
                databaseManager.deleteCart();
            }
            preference.setCountry(Constant.OUTSIDE);
        }
        preference.save(getActivity());
        // For these package names, and the third one checked below, the content is always shown
        // and the free date is cleared.
        if (homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.cdci") || homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.smartstudy")) {
            viewMain.setVisibility(View.VISIBLE);
            preference.setFreeDate("");
            preference.save(homeTabActivity);
        } else if (homeTabActivity.getPackageName().equalsIgnoreCase("com.velvitec.mpnursing")) {
            viewMain.setVisibility(View.VISIBLE);
            preference.setFreeDate("");
            preference.save(homeTabActivity);
        } else {
            // For any other package, a new user who has not activated the trial gets the trial
            // sheet and the content stays hidden until activation. The free date is worked out
            // from the account creation date either way.
            if (PaymentUtility.isNewUser(getActivity(), preference.getCreatedDate()) && !preference.getFreeTrialActivated()) {
                showTrialAlert(view);
                viewMain.setVisibility(View.GONE);
            } else {
                viewMain.setVisibility(View.VISIBLE);
            }
            preference.setFreeDate(PaymentUtility.getFreeDate(getActivity(), preference.getCreatedDate()));
            preference.save(getActivity());
        }
    }


    /**
     * Turns each server solved-paper subject into a SolvedPaperModel with its year entries,
     * prices, currency ids and purchase state. Subjects with no year entries are dropped. The
     * result replaces solvedPaperList in place and is saved to the database.
     */
    private void setSolvedPaperData(RfPractice model, boolean isFirstTime) {
        List<SolvedPaperModel> tempModelList = new ArrayList<>();
        for (SolvedPaper solvedPaper : model.getSolvedPaper()) {
            String subid = solvedPaper.getSubjectID();
            // The subject icon path is built from Constant.UPLOAD, the subject id and
            // Constant.JPG.
            String subImage = "https://files.example" + Constant.UPLOAD + "Subject_Syllabus/" + subid + "/Syllabus_icon_" + subid + Constant.JPG;
            // yearList gets a new list for each subject, so after the loop it holds only the last
            // subject's years. For example, subject A with 3 years and subject B with none leaves
            // yearList empty, while A is still kept.
            yearList = new ArrayList<>();
            for (PaperSetMaster paperSetMaster : solvedPaper.getPaperSetMaster()) {
                ListPaperSetBySubject listPaperSetBySubject = new ListPaperSetBySubject(paperSetMaster.getYearCodeDisp(), paperSetMaster.
                        getYearID(), paperSetMaster.
                        getPaperSetID(), paperSetMaster.
                        getPaperSetName(), paperSetMaster.
                        getSubjectID(), paperSetMaster.
                        getPaperTotalMarks(), paperSetMaster.getSubjectNameDisp());
                yearList.add(listPaperSetBySubject);
            }
            if (yearList != null && yearList.size() > 0) {
                PracticeDBController.getInstance(getActivity()).insertYearList(yearList);
                // The displayed count is the number of year entries as a String. For example, 3
                // paper sets give "3".
                SolvedPaperModel future_matchList = new SolvedPaperModel(solvedPaper.getSubjectName(), subid, subImage, String.valueOf(yearList.size()));
                future_matchList.setYearList(yearList);
                future_matchList.setPriceUsd(solvedPaper.getUSDPrice());
                future_matchList.setPriceInr(solvedPaper.getINRPrice());
                future_matchList.setINRCurrencyID(solvedPaper.getINRCurrencyID());
                future_matchList.setUSDCurrencyID(solvedPaper.getUSDCurrencyID());
                future_matchList.setPriceInr(solvedPaper.getINRPrice());
                future_matchList.setUserBuySubject(solvedPaper.isUserBuySubject());
                future_matchList.setPriceUsdMarket(solvedPaper.getUSD_PaperSetMarket());
                future_matchList.setPriceInrMarket(solvedPaper.getINR_PaperSetMarket());

                // A currency id equal to the constant in this test is not stored; any other
                // overwrites the stored id. Across the five set...Data calls, the last such id
                // processed is the one that stays.
                if (!solvedPaper.getINRCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                    preference.setiNRID(solvedPaper.getINRCurrencyID());
                if (!solvedPaper.getUSDCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                    preference.setuSDID(solvedPaper.getUSDCurrencyID());


                tempModelList.add(future_matchList);
            }
            // Preferences are saved after every subject, so the currency ids set for that subject
            // persist.
            preference.save(getActivity());
        }
        // Changing the list in place keeps it the same object that the current paperAdapter holds.
        if (!solvedPaperList.isEmpty())
            solvedPaperList.clear();
        solvedPaperList.addAll(tempModelList);
        paperAdapter.notifyDataSetChanged();
        PracticeDBController.getInstance(getActivity()).insertSolvedPaper(tempModelList);

    }

    /**
     * Stores currency ids from every bank. On a first load it rebuilds the shown list without
     * subjects flagged for the question bank module; a quiet refresh leaves the shown list
     * unchanged. The full server list is always saved.
     */
    private void setQuestionBankData(RfPractice model, boolean isFirstTime) {
        List<QuestionBankList> questionBanks = new ArrayList<>();
        for (QuestionBankList questionBankList : model.getQuestionBankList()) {
            if (!questionBankList.getINRCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setiNRID(questionBankList.getINRCurrencyID());
            if (!questionBankList.getUSDCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setuSDID(questionBankList.getUSDCurrencyID());
        }
        if (isFirstTime) {

            if (!qBankArrayList.isEmpty())
                qBankArrayList.clear();

            for (int i = 0; i < model.getQuestionBankList().size(); i++) {
                // Example: four banks with one subject flagged in ModuleStatusDBController gives
                // three tiles, while the database still gets all four.
                if (!moduleStatusDBController.isSubjectExist(Constant.MODULE_CODE_QB, model.getQuestionBankList().get(i).getSubQuesID()))
                    qBankArrayList.add(model.getQuestionBankList().get(i));
            }

        }
        preference.save(getActivity());
        PracticeDBController.getInstance(getActivity()).insertQuesBank(model.getQuestionBankList());
        if (isFirstTime)
            bankAdapter.notifyDataSetChanged();
    }

    /**
     * Sets each item's analysis image path before caching and stores currency ids. Only a first
     * load replaces analysisList and rebuilds the adapters; a quiet refresh changes only the
     * database copy.
     */
    private void setExamAnalysisData(RfPractice model, boolean isFirstTime) {
        for (ExamAnalysis exam : model.getExamAnalysis()) {
            // The image path is built from Constant.UPLOAD, the subject id and Constant.JPG.
            exam.setImgAnalysis("https://files.example" + Constant.UPLOAD + "Subject_Analysis/" + exam.getSubId() + "/Exam_AnalysisImage_" + exam.getSubId() + Constant.JPG);
            if (!exam.getINRCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setiNRID(exam.getINRCurrencyID());
            if (!exam.getUSDCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setuSDID(exam.getUSDCurrencyID());
        }

        if (isFirstTime) {
            if (!analysisList.isEmpty())
                analysisList.clear();
            analysisList.addAll(model.getExamAnalysis());
        }

        preference.save(getActivity());
        analysisAdapter.notifyDataSetChanged();
        PracticeDBController.getInstance(getActivity()).insertAnalysis(model.getExamAnalysis());
        // Rebuilding here, after the other sections are filled, lets setUpAdapter attach adapters
        // over the new lists and set the See All counts and headers.
        if (isFirstTime)
            setUpAdapter();

    }

    /**
     * Reads every cached section into the list fields, then picks one of three paths. If every
     * list is empty, it fetches with a blocking dialog, or shows the offline alert. If some data
     * is cached, it shows that now and refreshes quietly when online. If any list is null, it
     * alerts only when offline.
     */
    private void setUpRecyclerViews() {
        initRecycler();
        String boardId = preference.getBoardId();
        String mediumId = preference.getMediumId();
        String classId = preference.getClassId();
        // These assignments replace the lists that initRecycler created, which is why setUpAdapter
        // must attach new adapters afterwards.
        solvedPaperList = PracticeDBController.getInstance(getActivity()).getSolvedPaper();
        // The loop leaves yearList as the last cached subject's year list. With no cached subjects
        // it stays the empty list from initRecycler.
        for (int i = 0; i < solvedPaperList.size(); i++)
            yearList = solvedPaperList.get(i).getYearList();
        qBankArrayList = PracticeDBController.getInstance(getActivity()).getQuesBank();
        analysisList = PracticeDBController.getInstance(getActivity()).getAnalysisList();
        samplePapersList = PracticeDBController.getInstance(getActivity()).getSamplePaper(typeSamplePaper);
        workSheetList = PracticeDBController.getInstance(getActivity()).getSamplePaper(typeWorkSheet);
        if (solvedPaperList != null && yearList != null && qBankArrayList != null && analysisList != null &&
                samplePapersList != null && workSheetList != null) {
            if (solvedPaperList.size() == 0 && yearList.size() == 0 && qBankArrayList.size() == 0 &&
                    analysisList.size() == 0 && samplePapersList.size() == 0 && workSheetList.size() == 0) {
                if (Utility.checkInternetConnection(getActivity())) {
                    // Called before the fetch, so with every list empty all five headers start
                    // hidden.
                    setHeaderVisibility();
                    Logging.d("PSB_PARAMS", "" + preference.getHeader() + boardId + mediumId + classId);
                    getPracticeList(preference.getHeader(), boardId, mediumId, classId, true);
                } else {
                    setHeaderVisibility();
                    showAlertInternet();
                }
            } else {
                if (Utility.checkInternetConnection(getActivity())) {
                    // AsynData does the sync check and the quiet refresh. Meanwhile setUpAdapter
                    // shows the cached data right away.
                    new AsynData().execute();
                }
                setUpAdapter();
            }
        } else if (!Utility.checkInternetConnection(getActivity())) {
            setHeaderVisibility();
            showAlertInternet();
        }

        handleUIVisibilities();
    }

    /**
     * Hides the header and list of every section whose module is flagged. It never shows anything,
     * so it only narrows what other code has made visible.
     */
    private void handleUIVisibilities() {
        if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER)) {
            solvedPaperHeader.setVisibility(View.GONE);
            rvSolvedPapers.setVisibility(View.GONE);
        }
        if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB)) {
            queBankHeader.setVisibility(View.GONE);
            rvQBank.setVisibility(View.GONE);
        }
        if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_IQ)) {
            rlImp.setVisibility(View.GONE);
            rvImpAll.setVisibility(View.GONE);
        }
        if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER)) {
            sample_paper_header.setVisibility(View.GONE);
            rvSamplePapers.setVisibility(View.GONE);
        }
        if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS)) {
            examAnalysisHeader.setVisibility(View.GONE);
            rvAnalysis.setVisibility(View.GONE);
        }
        if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_WORK_SHEET)) {
            linerlayoutWorkSheet.setVisibility(View.GONE);
            rvWorkSheet.setVisibility(View.GONE);
        }
    }

    /**
     * Builds new adapters over the current list objects, because setUpRecyclerViews and onClick
     * can leave the list fields pointing at lists the old adapters never saw. The click receivers
     * must be set again for each new adapter.
     */
    private void setUpAdapter() {
        paperAdapter = new SolvedPaperAdapter(getActivity(), solvedPaperList, ListPaperSetBySubjectList, preference);
        analysisAdapter = new AnalysisAdapter(getActivity(), analysisList);
        bankAdapter = new QuesBankPracticeAdapter(getActivity(), qBankArrayList);
        samplePaperAdapter = new SamplePaperAdapter(getActivity(), samplePapersList, typeSamplePaper);
        workSheetAdapter = new SamplePaperAdapter(getActivity(), workSheetList, typeWorkSheet);

        // Counts come from the lists just attached. For example, five solved-paper subjects show
        // "See All (5)".
        tvSolvedSeeAll.setText("See All (" + solvedPaperList.size() + ")");
        tvQBankSeeAll.setText("See All (" + qBankArrayList.size() + ")");
        tvAnalysisSeeAll.setText("See All (" + analysisList.size() + ")");
        tvSampleSeeAll.setText("See All (" + samplePapersList.size() + ")");
        tvWorksheetSeeAll.setText("See All (" + workSheetList.size() + ")");

        paperAdapter.setOnItemClickListener(this);
        bankAdapter.setOnItemClickListener(this);
        samplePaperAdapter.setOnItemClickListener(this);
        workSheetAdapter.setOnItemClickListener(this);

        rvSamplePapers.setAdapter(samplePaperAdapter);
        rvSolvedPapers.setAdapter(paperAdapter);
        rvQBank.setAdapter(bankAdapter);
        rvAnalysis.setAdapter(analysisAdapter);
        rvWorkSheet.setAdapter(workSheetAdapter);

        // The analysis adapter uses its own listener setter, and it is set after the adapter is
        // attached.
        analysisAdapter.setOnItemExamAnalysisClickListener(this);
        // Headers are decided last, so they match the lists just attached.
        setHeaderVisibility();

    }

    /**
     * For each worksheet subject: stores currency ids, sets the combined paper count, marks every
     * paper as not downloaded and records whether its answer PDF exists locally. It saves that
     * subject's papers, then replaces workSheetList in place and saves the subjects.
     */
    private void setWorkSheet(RfPractice model, boolean isFirstTime) {
        List<SamplePaper> tempModelList = new ArrayList<>();
        for (SamplePaper samplePaper : model.getWorkSheetList()) {
            String subid = samplePaper.getSubjectID();
            String subImage = "https://files.example" + Constant.UPLOAD + "Subject_Syllabus/" +
                    subid + "/Syllabus_icon_" + subid + Constant.JPG;
            if (!samplePaper.getiNRCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setiNRID(samplePaper.getiNRCurrencyID());
            if (!samplePaper.getuSDCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setuSDID(samplePaper.getuSDCurrencyID());
            // The count covers both regular and institute papers. For example, 3 regular and 2
            // institute papers give 5.
            int paperCount =
                    samplePaper.getPaperSetMaster().size() + samplePaper.getInstitutePaperSetMaster().size();
            samplePaper.setSamplePaperCount(paperCount);
            List<Samplepaper> tempSamplePaperList = new ArrayList<>();
            for (Samplepaper samplepaper : samplePaper.getPaperSetMaster()) {
                samplepaper.setDownloaded(false);
                samplepaper.setSubjectId(samplePaper.getSubjectID());
                // The answer PDF is looked for in app storage at the img_path folder, then
                // worksheet, then the paper id followed by "ans.pdf". For example, id 42 gives
                // ".../worksheet/42ans.pdf". requireContext throws if the fragment is detached.
                File file = new File(requireContext().getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/worksheet/" + samplepaper.getSamplePaperId() + "ans" + ".pdf");
                if (file.exists()) {
                    samplepaper.setAnsPdfStatus(1);
                } else {
                    samplepaper.setAnsPdfStatus(0);
                }
                tempSamplePaperList.add(samplepaper);
            }

            List<Samplepaper> tempInstitute = new ArrayList<>();
            for (Samplepaper samplepaper : samplePaper.getInstitutePaperSetMaster()) {
                samplepaper.setDownloaded(false);
                samplepaper.setSubjectId(samplePaper.getSubjectID());
                File file = new File(requireContext().getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/worksheet/" + samplepaper.getSamplePaperId() + "ans" + ".pdf");
                if (file.exists()) {
                    samplepaper.setAnsPdfStatus(1);
                } else {
                    samplepaper.setAnsPdfStatus(0);
                }
                tempInstitute.add(samplepaper);
            }

            // Regular papers come first, then institute papers, in the list saved for this
            // subject.
            List<Samplepaper> finalList = new ArrayList<>();
            finalList.addAll(tempSamplePaperList);
            finalList.addAll(tempInstitute);

            samplePaper.setSubImage(subImage);

            tempModelList.add(samplePaper);
            SamplePaperDBController.getInstance(getActivity()).insertSamplePaper(finalList, typeWorkSheet);
        }
        if (!workSheetList.isEmpty())
            workSheetList.clear();
        workSheetList.addAll(tempModelList);
        preference.save(getActivity());

        // After the in-place refill, workSheetList has the same items as tempModelList, so both
        // branches save the same subjects.
        if (isFirstTime)
            PracticeDBController.getInstance(getActivity()).insertSamplePaper(workSheetList, typeWorkSheet);
        else
            PracticeDBController.getInstance(getActivity()).insertSamplePaper(tempModelList, typeWorkSheet);


        workSheetAdapter.notifyDataSetChanged();

    }

    /**
     * Works like setWorkSheet, but looks for answer PDFs in the samplePaper folder and saves
     * everything under the sample paper tag.
     */
    private void setSamplePaperData(RfPractice model, boolean isFirstTime) {
        List<SamplePaper> tempModelList = new ArrayList<>();
        for (SamplePaper samplePaper : model.getSamplePapersList()) {
            String subid = samplePaper.getSubjectID();
            String subImage = "https://files.example" + Constant.UPLOAD + "Subject_Syllabus/" +
                    subid + "/Syllabus_icon_" + subid + Constant.JPG;
            if (!samplePaper.getiNRCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setiNRID(samplePaper.getiNRCurrencyID());
            if (!samplePaper.getuSDCurrencyID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000"))
                preference.setuSDID(samplePaper.getuSDCurrencyID());
            int paperCount =
                    samplePaper.getPaperSetMaster().size() + samplePaper.getInstitutePaperSetMaster().size();
            samplePaper.setSamplePaperCount(paperCount);
            List<Samplepaper> tempSamplePaperList = new ArrayList<>();
            for (Samplepaper samplepaper : samplePaper.getPaperSetMaster()) {
                samplepaper.setDownloaded(false);
                samplepaper.setSubjectId(samplePaper.getSubjectID());
                // The sample paper answer PDF is looked for at the paper id followed by "ans.pdf"
                // in the samplePaper folder under img_path.
                File file = new File(requireContext().getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + samplepaper.getSamplePaperId() + "ans" + ".pdf");
                if (file.exists()) {
                    samplepaper.setAnsPdfStatus(1);
                } else {
                    samplepaper.setAnsPdfStatus(0);
                }
                tempSamplePaperList.add(samplepaper);
            }

            List<Samplepaper> tempInstitutePapers = new ArrayList<>();
            for (Samplepaper samplepaper : samplePaper.getInstitutePaperSetMaster()) {
                samplepaper.setDownloaded(false);
                samplepaper.setSubjectId(samplePaper.getSubjectID());
                File file = new File(requireContext().getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + samplepaper.getSamplePaperId() + "ans" + ".pdf");
                if (file.exists()) {
                    samplepaper.setAnsPdfStatus(1);
                } else {
                    samplepaper.setAnsPdfStatus(0);
                }
                tempInstitutePapers.add(samplepaper);
            }

            List<Samplepaper> finalList = new ArrayList<>();
            finalList.addAll(tempSamplePaperList);
            finalList.addAll(tempInstitutePapers);

            samplePaper.setSubImage(subImage);

            tempModelList.add(samplePaper);
            SamplePaperDBController.getInstance(getActivity()).insertSamplePaper(finalList, typeSamplePaper);
        }
        if (!samplePapersList.isEmpty())
            samplePapersList.clear();
        samplePapersList.addAll(tempModelList);
        preference.save(getActivity());

        // As with worksheets, both branches save the same items after the in-place refill; only
        // the log message differs.
        if (isFirstTime) {
            Logging.d("PSB", "sample paper" + samplePapersList.size());
            PracticeDBController.getInstance(getActivity()).insertSamplePaper(samplePapersList, typeSamplePaper);
        } else {
            Logging.d("PSB", "doInBackground: already exist" + tempModelList.size());
            PracticeDBController.getInstance(getActivity()).insertSamplePaper(tempModelList, typeSamplePaper);
        }

        samplePaperAdapter.notifyDataSetChanged();
    }

    /**
     * A header shows only when its list is non-null and non-empty and its module is not flagged.
     * Unlike handleUIVisibilities, this touches only the headers, never the recycler views.
     */
    private void setHeaderVisibility() {
        if (solvedPaperList != null && solvedPaperList.size() != 0 && !moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER)) {
            solvedPaperHeader.setVisibility(View.VISIBLE);
        } else {
            solvedPaperHeader.setVisibility(View.GONE);
        }
        if (qBankArrayList != null && qBankArrayList.size() != 0 && !moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB)) {
            queBankHeader.setVisibility(View.VISIBLE);
        } else {
            queBankHeader.setVisibility(View.GONE);
        }
        if (analysisList != null && analysisList.size() != 0 && !moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS)) {
            examAnalysisHeader.setVisibility(View.VISIBLE);
        } else {
            examAnalysisHeader.setVisibility(View.GONE);
        }
        if (samplePapersList != null && samplePapersList.size() != 0 && !moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER)) {
            sample_paper_header.setVisibility(View.VISIBLE);
        } else {
            sample_paper_header.setVisibility(View.GONE);
        }
        if (workSheetList != null && workSheetList.size() != 0 && !moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_WORK_SHEET)) {
            linerlayoutWorkSheet.setVisibility(View.VISIBLE);
        } else {
            linerlayoutWorkSheet.setVisibility(View.GONE);
        }
    }

    /**
     * Every caller passes an empty id, and the page part is always "1". While the request runs,
     * the list and its See All link are hidden behind the spinner until onSuccess or onFail.
     * Offline, the no-data panel shows only when the four other modules are all flagged.
     */
    private void callApi(String id) {
        if (Utility.checkInternetConnection(getActivity())) {
            progressDailog.setVisibility(View.VISIBLE);
            rvImpAll.setVisibility(View.GONE);
            tvImpSeeAll.setVisibility(View.GONE);
            impQuestionImpl.getImpQues(
                    preference.getHeader(),
                    RequestBody.create(MediaType.parse("text/plain"), preference.getBoardId()),
                    RequestBody.create(MediaType.parse("text/plain"), preference.getMediumId()),
                    RequestBody.create(MediaType.parse("text/plain"), preference.getClassId()),
                    RequestBody.create(MediaType.parse("text/plain"), id),
                    RequestBody.create(MediaType.parse("text/plain"), "1"), false);
        } else {
            if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) &&
                    moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB) &&
                    moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) &&
                    moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER)) {
                noDataFound.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Result of callApi. It sets up the horizontal list and replaces the shared list with the
     * server's list, which later taps and onActivityResult then work on.
     */
    @Override
    public void onSuccess(ImportantQuestionResponse model) {

        LinearLayoutManager impLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvImpAll.setLayoutManager(impLayoutManager);
        rvImpAll.setHasFixedSize(true);
        rvImpAll.setNestedScrollingEnabled(false);
        progressDailog.setVisibility(View.GONE);
        rvImpAll.setVisibility(View.VISIBLE);
        tvImpSeeAll.setVisibility(View.VISIBLE);
        importantQuestionList = model.getImportantQuestion();
        if (importantQuestionList != null && importantQuestionList.size() != 0) {

            // With questions present, the section is shown. The no-data panel is chosen only when
            // all six modules are flagged; otherwise the content is shown.
            rlImp.setVisibility(View.VISIBLE);
            if (rlImp.getVisibility() == View.GONE && sample_paper_header.getVisibility() == View.GONE && workSheetList.size() <= 0 && examAnalysisHeader.getVisibility() == View.GONE && solvedPaperHeader.getVisibility() == View.GONE && queBankHeader.getVisibility() == View.GONE) {
                noDataFound.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            } else if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) &&
                    moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB) &&
                    moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) &&
                    moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_IQ) &&
                    moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER) &&
                    moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_WORK_SHEET)) {
                noDataFound.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            } else {
                noDataFound.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
            }
            // The adapter is built over the shared list object, which onActivityResult later
            // refills in place.
            importantQuestionAdapter = new ImportantQuestionPracticeAdapter(getActivity(), importantQuestionList, true, this);
            rvImpAll.setAdapter(importantQuestionAdapter);
        } else {
            // With no questions the section is hidden. If all five other modules are flagged, the
            // no-data panel shows.
            linImpQue.setVisibility(View.GONE);
            if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER) &&
                    moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_WORK_SHEET)) {
                noDataFound.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            } else {
                // Otherwise the panel shows only when every list is empty, and the later header
                // test can still turn it on. For example, loaded lists whose headers are all
                // hidden by module flags still end on the no-data panel.
                if (importantQuestionList.size() == 0 && samplePapersList.size() <= 0 && workSheetList.size() <= 0 && impQuesList.size() <= 0 && solvedPaperList.size() <= 0 && yearList.size() <= 0 && qBankArrayList.size() <= 0 && analysisList.size() <= 0) {
                    noDataFound.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                } else {
                    noDataFound.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                }
                if (importantQuestionList.size() == 0 && sample_paper_header.getVisibility() == View.GONE && linerlayoutWorkSheet.getVisibility() == View.GONE
                        && examAnalysisHeader.getVisibility() == View.GONE && solvedPaperHeader.getVisibility() == View.GONE && queBankHeader.getVisibility() == View.GONE) {
                    noDataFound.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Failure of the important-question request. The See All link is shown again and the spinner
     * hidden. Visibility changes only when no questions are stored, using the same tests as the
     * empty case in onSuccess.
     */
    @Override
    public void onFail() {
        tvImpSeeAll.setVisibility(View.VISIBLE);
        progressDailog.setVisibility(View.GONE);
        if (importantQuestionList == null || importantQuestionList.size() == 0) {
            linImpQue.setVisibility(View.GONE);
            if (moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SOLVED_PAPER) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_QB) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_EXAM_ANALYSIS) && moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_SAMPLE_PAPER) &&
                    moduleStatusDBController.isModuleExist(Constant.MODULE_CODE_WORK_SHEET)) {
                noDataFound.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            } else {
                if (importantQuestionList.size() == 0 && samplePapersList.size() <= 0 && workSheetList.size() <= 0 && impQuesList.size() <= 0 && solvedPaperList.size() <= 0 && yearList.size() <= 0 && qBankArrayList.size() <= 0 && analysisList.size() <= 0) {
                    noDataFound.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                } else {
                    noDataFound.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                }
                if (importantQuestionList.size() == 0 && sample_paper_header.getVisibility() == View.GONE && linerlayoutWorkSheet.getVisibility() == View.GONE && examAnalysisHeader.getVisibility() == View.GONE && solvedPaperHeader.getVisibility() == View.GONE && queBankHeader.getVisibility() == View.GONE) {
                    noDataFound.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * Hides the content, shows Utility's connection dialog and registers this fragment, so that
     * dialog's retry lands in onRetryClick.
     */
    private void showAlertInternet() {
        linearLayout.setVisibility(View.GONE);
        Utility.dailogInetrnet(getActivity());
        Utility.setOnRetryClick(PracticeFragment.this);
    }

    /**
     * Click on an important-question tile. It sends the whole shared list and the tapped position,
     * and uses request code 3 so onActivityResult can take back the updated list.
     */
    @Override
    public void onItemClick(int pos) {
        AnalyticsUtil.getInstance().trackEvent("Imp Que Layout Click", "Imp Que Layout Click", null);
        Intent intent = new Intent(getActivity(), ImprtantQuestionDetailsActivity.class);
        intent.putExtra("queList", (Serializable) importantQuestionList);
        intent.putExtra("position", pos);
        intent.putExtra("subId", "");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 3);
    }

    /**
     * Non-cancelable bottom sheet offering the free trial. Its only handled button shows the
     * content, refreshes the cart and stores the activation, so checkTimesetting does not show the
     * sheet again.
     */
    private void showTrialAlert(View v) {
        final BottomSheetDialog qualificationBottomSheetDialog = new BottomSheetDialog(getActivity());
        qualificationBottomSheetDialog.setContentView(R.layout.dailog_activate_free_trial);
        ImageView im_back = (ImageView) qualificationBottomSheetDialog.findViewById(R.id.im_back);
        Button btnActivateTrial = (Button) qualificationBottomSheetDialog.findViewById(R.id.btnActivateTrial);
        TextView tvFreeTrial = (TextView) qualificationBottomSheetDialog.findViewById(R.id.tvFreeTrial);
        // The number of trial days comes from PreferenceHelper and goes before the string
        // resource. For example, 7 reads "Unlock your 7 ...".
        tvFreeTrial.setText("Unlock your " + preferenceHelper.getFreeTrials() + " " + getResources().getString(R.string.tvActiveFreeTrial));
        btnActivateTrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewMain.setVisibility(View.VISIBLE);
                if (v != null)
                    homeTabActivity.cartIntent(v);
                qualificationBottomSheetDialog.dismiss();
                preference.setFreeTrialActivated(true);
                preference.save(getActivity());
            }
        });
        qualificationBottomSheetDialog.setCancelable(false);
        qualificationBottomSheetDialog.show();
    }

    /**
     * Reached after the syllabus request started from the important-question See All link
     * succeeds; it then opens the list screen.
     */
    @Override
    public void onSubjectSuccess() {
        Intent intent = new Intent(getActivity(), ImportantQuestionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Runs the sync check off the main thread and, when a sync is due, queues a quiet practice
     * request. enqueue returns at once, so the task finishes before the response arrives.
     */
    public class AsynData extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            // isFirstTime is false, so the blocking dialog is not shown and the content stays as
            // it is while the refresh runs.
            if (SyncDBController.getInstance(getContext()).isNeedToSync("Practice", "Practice"))
                getPracticeList(preference.getHeader(), preference.getBoardId(),
                        preference.getMediumId(), preference.getClassId(), false);
            return null;
        }
    }
}
