/*
 * Shows a subject's sample papers or worksheets, read from the local paper database, as up to two
 * grouped lists, and lets the user open, download or delete each paper's PDF. Every resume
 * rebuilds the groups from the database. A tap stores the group index and row index in
 * samplePaperPositionMain and samplePaperPosition, and the permission callback, retry handler,
 * delete path and both download listeners read them back later. A paper opens only when its
 * download flag is 1 and its file exists under the app's files directory; otherwise it is queued
 * in the download table and the download service is started if idle. Progress returns through a
 * local broadcast and a ResultReceiver, which both update the matching row of the last-tapped
 * group and refresh the adapter.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.bysmaplepaper;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DownloadDataDBController;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.SamplePaperDBController;
import com.velvitec.smartstudy.model.DownloadDataModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.InstructionActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.SamplePDFActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.SamplePaperActivity;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.SamplePaperMainModel;
import com.velvitec.smartstudy.repository.pojo.rfsamplepaperbysub.Samplepaper;
import com.velvitec.smartstudy.service.DownloadDataService;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.CustomLinearLayoutManager;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Receives the adapter's item and delete callbacks and the retry callback of the no-internet
 * dialog.
 */
public class SamplePaperTypeFragment extends Fragment implements SamplePaperTypeAdapter.onChapterClick, Utility.onRetryButtonClick {

    private SamplePaperTypeAdapter samplePaperTypeAdapter;
    /**
     * Last tapped paper, set in onItemClick and read by the retry handler and the answer-PDF
     * permission branch.
     */
    public Samplepaper model;
    public DownloadDataDBController downloadDataDBController;
    /**
     * Groups shown by the adapter; the index kept in samplePaperPositionMain points into this
     * list, not at a fixed group kind.
     */
    private ArrayList<SamplePaperMainModel> chapterListMain;
    private RecyclerView rvChapter;
    private Preference preference;
    /**
     * Working lists for institute papers and all other papers, refilled on each rebuild and handed
     * to the groups as they are.
     */
    private ArrayList<Samplepaper> chapterListChild1;
    private ArrayList<Samplepaper> chapterListChild2;
    public BottomSheetDialog dailogDelete;
    private String subjectId, subName, typeModule;
    /**
     * Group index and row index of the last tapped or delete-clicked paper; both start at 0, so a
     * broadcast arriving before any tap updates the first group.
     */
    private int samplePaperPosition, samplePaperPositionMain;
    /**
     * Request code for the storage permission asked by the dialog; onRequestPermissionsResult
     * matches on it to resume the open-or-download step.
     */
    private final int permissionSamplePaper = 1236;
    /**
     * Set to "samplePaper" by the first paper tap and never reset here; onRetryClick acts only
     * when it holds that value.
     */
    private String btnClick = "";
    /**
     * Copies a download's state onto the row with the same paper id, but only within the group at
     * samplePaperPositionMain; rows in the other group keep their old flag until the next rebuild.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // inProgress maps onto the row's download flag: 0 and 2 are copied as they are, any
            // other value becomes 1, and a missing extra reads as 0.
            int stat = intent.getIntExtra("inProgress", 0);
            String UqId = intent.getStringExtra("id");
            String filePath = intent.getStringExtra("pdfpath");
            String typeOfDownload = intent.getStringExtra("type");
            // The type extra must be present, since equals is called on it. The size check stops a
            // stale group index from running past a list that onResume rebuilt with fewer groups,
            // e.g. index 1 with only one group left makes the broadcast be ignored.
            if (typeOfDownload.equals(Constant.TYPE_SAMPLE_PAPER_AND_WORKSHEET) && samplePaperPositionMain < chapterListMain.size()) {
                if (stat == 2) {
                    for (int j = 0; j < chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().size(); j++) {
                        if (chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(j).samplePaperId.equals(UqId)) {
                            Logging.d("TAG", "onReceive: 2");
                            chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(j).setIsDownload(2);
                            chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(j).setPdfLink(filePath);
                            samplePaperTypeAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (stat == 0) {
                    for (int j = 0; j < chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().size(); j++) {
                        if (chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(j).samplePaperId.equals(UqId)) {
                            Logging.d("TAG", "onReceive: 0");
                            chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(j).setIsDownload(0);
                            chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(j).setPdfLink(filePath);
                            samplePaperTypeAdapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    for (int j = 0; j < chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().size(); j++) {
                        if (chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(j).samplePaperId.equals(UqId)) {
                            Logging.d("TAG", "onReceive: 1");
                            chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(j).setIsDownload(1);
                            chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(j).setPdfLink(filePath);
                            samplePaperTypeAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        }
    };

    /**
     * Binds the list view and reads the subject id, subject name and module type from the fragment
     * arguments; setDataList compares typeModule with equals, so the arguments must carry it.
     */
    private void inItUi(View view) {
        rvChapter = view.findViewById(R.id.rvChapter);
        preference = Preference.getInstance(getActivity());
        chapterListMain = new ArrayList<>();
        chapterListChild1 = new ArrayList<>();
        chapterListChild2 = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            subjectId = bundle.getString(Constant.KEY_SUBJECT_ID);
            subName = bundle.getString(Constant.KEY_SUBJECT_NAME);
            typeModule = bundle.getString(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER);
        }
    }

    /**
     * Rebuilds both groups from the database on each call and creates a new adapter, so download
     * flags held only in memory are replaced by the stored ones.
     */
    private void setDataList() {
        chapterListMain.clear();
        chapterListChild1.clear();
        chapterListChild2.clear();
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvChapter.setLayoutManager(layoutManager);
        rvChapter.setHasFixedSize(true);
        ArrayList<Samplepaper> samplePaperList = SamplePaperDBController.getInstance(getActivity()).getChapterTypeList(subjectId,typeModule);
        // Sorts by paper code as a number, so codes 10, 2 and 7 come out as 2, 7, 10 rather than
        // the string order 10, 2, 7; every code must parse as an int or the sort throws
        // NumberFormatException.
        Collections.sort(samplePaperList, (samplepaper, t1) -> Integer.compare(Integer.parseInt(samplepaper.getPaperCode()), Integer.parseInt(t1.getPaperCode())));
        for (int i = 0; i < samplePaperList.size(); i++) {
            // Each row is copied into a new object and split by the institute flag: institute
            // papers go to the first list with type 1, all others to the second with type 2, each
            // keeping the sorted order.
            if (samplePaperList.get(i).getInstitutePaper()) {
                Samplepaper paperModel = new Samplepaper();
                paperModel.setSubjectId(samplePaperList.get(i).getSubjectId());
                paperModel.setQuesCount(samplePaperList.get(i).getQuesCount());
                paperModel.setTotalMarks(samplePaperList.get(i).getTotalMarks());
                paperModel.setAnsPdfStatus(samplePaperList.get(i).getAnsPdfStatus());
                paperModel.setPassingMarks(samplePaperList.get(i).getPassingMarks());
                paperModel.setChapterCount(samplePaperList.get(i).getChapterCount());
                paperModel.setSamplePaperId(samplePaperList.get(i).getSamplePaperId());
                paperModel.setSolved(samplePaperList.get(i).getSolved());
                paperModel.setDownloaded(samplePaperList.get(i).isDownloaded());
                paperModel.setIsDownload(samplePaperList.get(i).getIsDownload());
                paperModel.setPdfLink(samplePaperList.get(i).getPdfLink());
                paperModel.setSamplePaperName(samplePaperList.get(i).getSamplePaperName());
                paperModel.setPaperCode(samplePaperList.get(i).getPaperCode());
                paperModel.setSamplePaperPdfPath(samplePaperList.get(i).getSamplePaperPdfPath());
                paperModel.setAnswerpdf(samplePaperList.get(i).getAnswerpdf());
                paperModel.setDuration(samplePaperList.get(i).getDuration());
                paperModel.setTypeModule(samplePaperList.get(i).getTypeModule());
                paperModel.setTypeWorksheetSamplePaper(1);
                paperModel.setInstitutePaper(true);
                chapterListChild1.add(paperModel);
            } else {
                Samplepaper paperModel = new Samplepaper();
                paperModel.setSubjectId(samplePaperList.get(i).getSubjectId());
                paperModel.setQuesCount(samplePaperList.get(i).getQuesCount());
                paperModel.setTotalMarks(samplePaperList.get(i).getTotalMarks());
                paperModel.setAnsPdfStatus(samplePaperList.get(i).getAnsPdfStatus());
                paperModel.setPassingMarks(samplePaperList.get(i).getPassingMarks());
                paperModel.setChapterCount(samplePaperList.get(i).getChapterCount());
                paperModel.setSamplePaperId(samplePaperList.get(i).getSamplePaperId());
                paperModel.setSolved(samplePaperList.get(i).getSolved());
                paperModel.setDownloaded(samplePaperList.get(i).isDownloaded());
                paperModel.setIsDownload(samplePaperList.get(i).getIsDownload());
                paperModel.setPdfLink(samplePaperList.get(i).getPdfLink());
                paperModel.setSamplePaperName(samplePaperList.get(i).getSamplePaperName());
                paperModel.setPaperCode(samplePaperList.get(i).getPaperCode());
                paperModel.setSamplePaperPdfPath(samplePaperList.get(i).getSamplePaperPdfPath());
                paperModel.setAnswerpdf(samplePaperList.get(i).getAnswerpdf());
                paperModel.setDuration(samplePaperList.get(i).getDuration());
                paperModel.setTypeModule(samplePaperList.get(i).getTypeModule());
                paperModel.setTypeWorksheetSamplePaper(2);
                paperModel.setInstitutePaper(false);
                chapterListChild2.add(paperModel);
            }
        }

        // A group is added only when it has rows, so chapterListMain holds zero, one or two
        // groups; with no institute papers the other group sits at index 0, which is why stored
        // indexes are read against this list.
        if (chapterListChild1.size() > 0 && chapterListChild1 != null) {
            SamplePaperMainModel exerciseMainModel;
            exerciseMainModel = new SamplePaperMainModel();
            // The header text depends on the module type; a value other than the sample-paper or
            // worksheet key leaves the header unset.
            if(typeModule.equals(Constant.KEY_SAMPLE_PAPER)){
                exerciseMainModel.setHeader(getResources().getString(R.string.institude_sample_paper));
            }else if (typeModule.equals(Constant.KEY_WORKSHEET)){
                exerciseMainModel.setHeader(getResources().getString(R.string.institude_worksheet));
            }
            // Marks the group kind for the adapter: 1 for institute papers, 2 for the rest.
            exerciseMainModel.setInstitudePaperAndSmartStudyApp(1);
            exerciseMainModel.setSamplepaperArrayList(chapterListChild1);
            chapterListMain.add(exerciseMainModel);
        }
        if (chapterListChild2.size() > 0 && chapterListChild2 != null) {
            SamplePaperMainModel exerciseMainModel1;
            exerciseMainModel1 = new SamplePaperMainModel();
            if(typeModule.equals(Constant.KEY_SAMPLE_PAPER)){
                exerciseMainModel1.setHeader(getResources().getString(R.string.smartstudy_sample_paper));
            }else if (typeModule.equals(Constant.KEY_WORKSHEET)){
                exerciseMainModel1.setHeader(getResources().getString(R.string.smartstudy_worksheet));
            }
            exerciseMainModel1.setInstitudePaperAndSmartStudyApp(2);
            exerciseMainModel1.setSamplepaperArrayList(chapterListChild2);
            chapterListMain.add(exerciseMainModel1);
        }
        // A new adapter is built on every rebuild and the listener attached to it afterwards, so
        // taps reach onItemClick and onDeleteClick.
        samplePaperTypeAdapter = new SamplePaperTypeAdapter(getActivity(), chapterListMain,typeModule);
        rvChapter.setAdapter(samplePaperTypeAdapter);
        samplePaperTypeAdapter.notifyDataSetChanged();
        samplePaperTypeAdapter.setOnItemClickListener(this);
    }



    /**
     * Shows the no-internet dialog and registers this fragment, so its retry button calls
     * onRetryClick.
     */
    private void showAlertInternet() {
        Utility.dailogInetrnet(getContext());
        Utility.setOnRetryClick(this);
    }


    /**
     * Full-screen, bottom-aligned dialog that back presses and outside touches cannot dismiss;
     * only its two buttons close it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void showSyllabusPermissionDialog() {
        final Dialog m_dialog = new Dialog(getActivity(), R.style.NewDialog);
        m_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        m_dialog.setContentView(R.layout.dialog_permission);
        m_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        m_dialog.getWindow().setGravity(Gravity.BOTTOM);
        m_dialog.setCancelable(false);
        TextView btnShare;
        TextView btnCancel;
        btnShare = m_dialog.findViewById(R.id.share);
        btnCancel = m_dialog.findViewById(R.id.cancel);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for write storage under permissionSamplePaper; the answer arrives in
                // onRequestPermissionsResult, which reuses the saved positions to continue.
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionSamplePaper);
                m_dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog, so the tapped paper is neither opened nor
                // downloaded.
                m_dialog.dismiss();
            }
        });
        m_dialog.show();
    }


    /**
     * Opens the tapped paper if it is downloaded, otherwise queues its download. The row is read
     * with position from the group at samplePaperPositionMain, so onItemClick must set that index
     * first.
     */
    public void askSyllabusPermission(int position) {
        Samplepaper model = chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(position);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The storage check runs only from M up to below TIRAMISU; at TIRAMISU and above the
            // paper is handled at once. Without the permission only the dialog is shown on this
            // call.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                showSyllabusPermissionDialog();
            } else {
                // Flag 1 is the only state that allows opening; flags 0 and 2 lead to a new
                // download request.
                if (model.getIsDownload() == 1) {
                    // Local file is the files directory, the img_path string, samplePaper, then
                    // the tail of the PDF path from its last slash; a path ending in /p12.pdf
                    // gives /p12.pdf, slash included. The path must contain a slash, since
                    // lastIndexOf returns -1 otherwise and substring(-1) throws.
                    File file = new File(requireContext().getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + model.getSamplePaperPdfPath().substring(model.getSamplePaperPdfPath().lastIndexOf("/")));
                    // When the flag says downloaded but the file is missing, the tap does nothing.
                    if (file.exists()) {
                        Intent intent;
                        // Goes straight to the PDF screen with status "1" once the preference
                        // records that the paper screen was started before; otherwise the
                        // instruction screen comes first. Both get the same extras, including the
                        // local file path.
                        if(preference.isSamplePaperActivtyStarted()){
                            intent = new Intent(getActivity(), SamplePDFActivity.class);
                            intent.putExtra(Constant.KEY_SAMPLE_PAPER_STATUS, "1");
                        }else{
                            intent = new Intent(getActivity(), InstructionActivity.class);
                        }
                        intent.putExtra(Constant.KEY_SUBJECT_ID,subjectId);
                        intent.putExtra(Constant.KEY_SUBJECT_NAME,subName);
                        intent.putExtra(Constant.KEY_SAMPLE_PAPER_ID, model.getSamplePaperId());
                        intent.putExtra(Constant.KEY_SAMPLE_PAPER_SOLVED, model.getSolved());
                        intent.putExtra(Constant.KEY_SAMPLE_PAPER_QUESTION_COUNT, model.getQuesCount());
                        intent.putExtra(Constant.KEY_SAMPLE_PAPER_NAME, model.getSamplePaperName());
                        intent.putExtra(Constant.KEY_SAMPLE_PAPER_URL, file.getAbsolutePath());
                        intent.putExtra(Constant.KEY_SAMPLE_WORKSHEET_URL, model.getAnswerpdf());
                        intent.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER,typeModule);
                        intent.putExtra(Constant.KEY_TYPE, model.getInstitutePaper());
                        startActivity(intent);
                    }
                } else {
                    if (Utility.checkInternetConnection(getActivity())) {
                        Utility.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));
                        // The download path is read through the stored row index, which equals
                        // position when the call comes from onItemClick.
                        String path = chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(samplePaperPosition).getSamplePaperPdfPath();
                        DownloadDataModel dataModel = new DownloadDataModel();
                        dataModel.setType(Constant.TYPE_SAMPLE_PAPER_AND_WORKSHEET);
                        dataModel.setId(model.getSamplePaperId());
                        dataModel.setTitle(model.getSamplePaperName());
                        dataModel.setDownloadPath(path);
                        // The request is written to the download table before the service check,
                        // so a service that is already running gets no new intent here.
                        downloadDataDBController.insertData(dataModel);
                        // The service is started only when its running state is 0, and only then
                        // is a DownloadReceiver attached for this paper.
                        if (DownloadDataService.runningState == 0) {
                            Intent intent = new Intent(getActivity(), DownloadDataService.class);
                            intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                            getActivity().startService(intent);
                        }
                    } else {
                        // Offline: the dialog's retry button later re-runs the queueing in
                        // onRetryClick.
                        showAlertInternet();
                    }
                }
            }
        } else {
            // Below M there is no runtime permission, so the same open-or-download steps run
            // directly.
            if (model.getIsDownload() == 1) {
                File file = new File(requireContext().getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + model.getSamplePaperPdfPath().substring(model.getSamplePaperPdfPath().lastIndexOf("/")));
                if (file.exists()) {
                    Intent intent;
                    if(preference.isSamplePaperActivtyStarted()){
                        intent = new Intent(getActivity(), SamplePDFActivity.class);
                        intent.putExtra(Constant.KEY_SAMPLE_PAPER_STATUS, "1");
                    }else{
                        intent = new Intent(getActivity(), InstructionActivity.class);
                    }
                    intent.putExtra(Constant.KEY_SUBJECT_ID,subjectId);
                    intent.putExtra(Constant.KEY_SUBJECT_NAME,subName);
                    intent.putExtra(Constant.KEY_SAMPLE_PAPER_ID, model.getSamplePaperId());
                    intent.putExtra(Constant.KEY_SAMPLE_PAPER_SOLVED, model.getSolved());
                    intent.putExtra(Constant.KEY_SAMPLE_PAPER_QUESTION_COUNT, model.getQuesCount());
                    intent.putExtra(Constant.KEY_SAMPLE_PAPER_NAME, model.getSamplePaperName());
                    intent.putExtra(Constant.KEY_SAMPLE_PAPER_URL, file.getAbsolutePath());
                    intent.putExtra(Constant.KEY_SAMPLE_WORKSHEET_URL, model.getAnswerpdf());
                    intent.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER,typeModule);
                    intent.putExtra(Constant.KEY_TYPE, model.getInstitutePaper());
                    startActivity(intent);
                }
            } else {
                if (Utility.checkInternetConnection(getActivity())) {
                    Utility.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));
                    String path = chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(samplePaperPosition).getSamplePaperPdfPath();
                    DownloadDataModel dataModel = new DownloadDataModel();
                    dataModel.setType(Constant.TYPE_SAMPLE_PAPER_AND_WORKSHEET);
                    dataModel.setId(model.getSamplePaperId());
                    dataModel.setTitle(model.getSamplePaperName());
                    dataModel.setDownloadPath(path);
                    downloadDataDBController.insertData(dataModel);
                    if (DownloadDataService.runningState == 0) {
                        Intent intent = new Intent(getActivity(), DownloadDataService.class);
                        intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                        getActivity().startService(intent);
                    }
                } else {
                    showAlertInternet();
                }
            }
        }
    }


    /**
     * Receives results from the download service; the Handler passed in decides the thread
     * onReceiveResult runs on, here the thread that created it.
     */
    public class DownloadReceiver extends ResultReceiver {

        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == DownloadDataService.UPDATE_PROGRESS) {

                // Converting a boolean to a string and parsing it back gives the same boolean, so
                // this tests the progress flag. Like the broadcast, it only touches the
                // last-tapped group and sets matched rows to 1 with the new file path; the id is
                // read under the subjectid key but compared with paper ids.
                if (Boolean.parseBoolean(String.valueOf(resultData.getBoolean("progress"))) && samplePaperPositionMain < chapterListMain.size()) {
                    String id = resultData.getString("subjectid");
                    String filePath = resultData.getString("pdfpath");
                    for (int j = 0; j < chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().size(); j++) {
                        if (chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(j).samplePaperId.equals(id)) {
                            chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(j).setIsDownload(1);
                            chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(j).setPdfLink(filePath);
                            samplePaperTypeAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


    /**
     * Bottom sheet that confirms a delete; only its delete button goes on to onDelete, passing the
     * row index and type unchanged.
     */
    public void dailogDelete(View v, int pos, String type) {
        dailogDelete = new BottomSheetDialog(getActivity());
        dailogDelete.setContentView(R.layout.dailog_delete_feed);
        LinearLayout cancel = dailogDelete.findViewById(R.id.ll_cancel);
        TextView txtMsg = dailogDelete.findViewById(R.id.txtMsg);
        txtMsg.setText("Are you sure you want to delete ?");
        LinearLayout ll_deleteFeed = dailogDelete.findViewById(R.id.ll_deleteFeed);
        dailogDelete.show();
        ll_deleteFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                dailogDelete.dismiss();
                onDelete(v1, pos, type);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailogDelete.dismiss();
            }
        });
    }

    /**
     * Gets the download table controller and registers the broadcast receiver here, paired with
     * the unregister in onDestroyView, so progress reaches the list only while the view exists.
     * The shared Firebase controller on SplashActivity is created if missing before
     * insertDataActivity is called.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sample_paper_list, container, false);
        downloadDataDBController = DownloadDataDBController.getInstance(getContext());
        inItUi(view);
        // Only local broadcasts with this exact action string reach mReceiver.
        IntentFilter mIntentFilter = new IntentFilter("com.aa.D");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, mIntentFilter);
        if(SplashActivity.fireBaseDataController == null){
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getActivity());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        return view;
    }

    /**
     * Clears the paper's download flag, deletes its local file if present and stores flag 0 with
     * the current PDF link, so the next rebuild in onResume shows it as not downloaded. The group
     * comes from samplePaperPositionMain, which onDeleteClick sets.
     */
    public void onDelete(View v, int pos, String type) {
        Samplepaper model = chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(pos);
        File file = new File(requireContext().getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + model.getSamplePaperPdfPath().substring(model.getSamplePaperPdfPath().lastIndexOf("/")));
        // The flag in memory is reset before the file check, so a missing or undeletable file
        // still shows as not downloaded.
        chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(pos).setIsDownload(0);
        if (file.exists()) {
            if (file.delete()) {
                System.out.println("file Deleted :" + file.getAbsolutePath());
            } else {
                System.out.println("file not Deleted :" + file.getAbsolutePath());
            }
        }
        SamplePaperDBController.getInstance(getContext()).updateDownloadedSamplePaperOrWorksheetStatus(model.samplePaperId, 0, model.getPdfLink());
        samplePaperTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onCreateView, so no broadcast updates the list after the view
        // is gone.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    /**
     * Stores both positions and the tapped row before any check, since the permission result,
     * retry and progress handlers all read them later.
     */
    @Override
    public void onItemClick(View v, int fromPosition, int pos) {
        samplePaperPosition = pos;
        samplePaperPositionMain = fromPosition;
        model = chapterListMain.get(fromPosition).getSamplepaperArrayList().get(pos);
        btnClick = "samplePaper";
        // Access gate: a subject that is free or bought passes, a zero price passes, and a nonzero
        // price passes only when a free date is stored in preferences. An empty free date with a
        // nonzero price shows a buy message and stops.
        if (!SamplePaperActivity.isFree && !SamplePaperActivity.isBuySubject) {
            if (SamplePaperActivity.subjectPrice != 0) {
                if (preference.getFreeDate().equalsIgnoreCase("")) {
                    Utility.showErrorSnackBar(v, "Buy now to see the Sample Paper");
                } else {
                    askSyllabusPermission(pos);
                }
            } else {
                askSyllabusPermission(pos);
            }
        } else {
            askSyllabusPermission(pos);
        }
    }

    @Override
    public void onDeleteClick(View v, int fromPosition, int pos, String type) {
        samplePaperPosition = pos;
        samplePaperPositionMain = fromPosition;
        dailogDelete(v, pos, type);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles request code 111 for an answer PDF and permissionSamplePaper for the paper
        // itself; other codes are ignored.
        switch (requestCode) {
            case 111:
                // Only an explicit denial stops here; an empty result array falls through to the
                // download branch.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // permission denied: nothing to download
                } else {
                    // The answer file is named from the paper id followed by ans and .pdf, and is
                    // fetched only if that file is not there yet; it uses the field model from the
                    // last tap.
                    String path = model.getSamplePaperId() + "ans";
                    File file = new File(requireContext().getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + path + ".pdf");
                    if (!file.exists()) {
                        if (Utility.checkInternetConnection(getContext())) {
                            DownloadDataModel dataModel = new DownloadDataModel();
                            dataModel.setType(Constant.TOPPER_ANS_PDF_SAMPLE);
                            dataModel.setId(model.getSamplePaperId());
                            dataModel.setTitle(model.getSamplePaperName());
                            if (model.getAnswerpdf() != null && model.getAnswerpdf().length() > 1) {
                                if (model.getAnswerpdf().contains("http")) {
                                    dataModel.setDownloadPath(model.getAnswerpdf());
                                } else {
                                    dataModel.setDownloadPath("http://" + model.getAnswerpdf());
                                }
                                downloadDataDBController.insertData(dataModel);
                            }
                            // This start passes no receiver extra, unlike the paper downloads.
                            if (DownloadDataService.runningState == 0) {
                                Intent mServiceIntent = new Intent(getActivity(), DownloadDataService.class);
                                getActivity().startService(mServiceIntent);
                            }
                        } else {
                            Utility.showErrorSnackBar(getActivity().findViewById(android.R.id.content),
                                    getString(R.string.check_internet));
                        }
                    }
                }
                break;
            // On grant, repeats the open-or-download steps for the row saved by onItemClick; a
            // denial or empty result does nothing.
            case permissionSamplePaper:{
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Samplepaper model = chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(samplePaperPosition);
                    if (model.getIsDownload() == 1) {
                        File file = new File(requireContext().getFilesDir().getPath() + "/" + getString(R.string.img_path) + "/samplePaper/" + model.getSamplePaperPdfPath().substring(model.getSamplePaperPdfPath().lastIndexOf("/")));
                        if (file.exists()) {
                            Intent intent;
                            if(preference.isSamplePaperActivtyStarted()){
                                intent = new Intent(getActivity(), SamplePDFActivity.class);
                                intent.putExtra(Constant.KEY_SAMPLE_PAPER_STATUS, "1");
                            }else{
                                intent = new Intent(getActivity(), InstructionActivity.class);
                            }
                            intent.putExtra(Constant.KEY_SUBJECT_ID,subjectId);
                            intent.putExtra(Constant.KEY_SUBJECT_NAME,subName);
                            intent.putExtra(Constant.KEY_SAMPLE_PAPER_ID, model.getSamplePaperId());
                            intent.putExtra(Constant.KEY_SAMPLE_PAPER_SOLVED, model.getSolved());
                            intent.putExtra(Constant.KEY_SAMPLE_PAPER_QUESTION_COUNT, model.getQuesCount());
                            intent.putExtra(Constant.KEY_SAMPLE_PAPER_NAME, model.getSamplePaperName());
                            intent.putExtra(Constant.KEY_SAMPLE_PAPER_URL, file.getAbsolutePath());
                            intent.putExtra(Constant.KEY_SAMPLE_WORKSHEET_URL, model.getAnswerpdf());
                            intent.putExtra(Constant.KEY_WORKSHEET_OR_SAMPLE_PAPER,typeModule);
                            intent.putExtra(Constant.KEY_TYPE, model.getInstitutePaper());
                            startActivity(intent);
                        }
                    } else {
                        if (Utility.checkInternetConnection(getActivity())) {
                            Utility.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));
                            String path = chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(samplePaperPosition).getSamplePaperPdfPath();
                            DownloadDataModel dataModel = new DownloadDataModel();
                            dataModel.setType(Constant.TYPE_SAMPLE_PAPER_AND_WORKSHEET);
                            dataModel.setId(model.getSamplePaperId());
                            dataModel.setTitle(model.getSamplePaperName());
                            dataModel.setDownloadPath(path);
                            downloadDataDBController.insertData(dataModel);
                            if (DownloadDataService.runningState == 0) {
                                Intent intent = new Intent(getActivity(), DownloadDataService.class);
                                intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                                getActivity().startService(intent);
                            }
                        } else {
                            showAlertInternet();
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setDataList();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Retry from the no-internet dialog: re-queues the last tapped paper once online, using the
     * field model and the saved positions; if still offline it does nothing and does not show the
     * dialog again.
     */
    @Override
    public void onRetryClick() {
        if(btnClick.equals("samplePaper")){
            if (Utility.checkInternetConnection(getActivity())) {
                Utility.showSnackBar(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.downloading_start));
                String path = chapterListMain.get(samplePaperPositionMain).getSamplepaperArrayList().get(samplePaperPosition).getSamplePaperPdfPath();
                DownloadDataModel dataModel = new DownloadDataModel();
                dataModel.setType(Constant.TYPE_SAMPLE_PAPER_AND_WORKSHEET);
                dataModel.setId(model.getSamplePaperId());
                dataModel.setTitle(model.getSamplePaperName());
                dataModel.setDownloadPath(path);
                downloadDataDBController.insertData(dataModel);
                if (DownloadDataService.runningState == 0) {
                    Intent intent = new Intent(getActivity(), DownloadDataService.class);
                    intent.putExtra("receiver", new DownloadReceiver(new Handler()));
                    getActivity().startService(intent);
                }
            }
        }
    }
}
