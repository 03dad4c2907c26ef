/*
 * Shows a PDF from a local file path given in the launching intent, with a page-jump box, a
 * one-time guide overlay and a share action. onCreate reads the name, path and type extras and
 * wires the views. Then setDownloadButtonListener builds a PDFViewPager only when the file exists,
 * and updateLayout places it in the root. The download callbacks attach an adapter to
 * remotePDFViewPager, and updateLayout shows that pager instead whenever it is set. Sharing copies
 * the file into the public Downloads folder and sends it through a FileProvider URI.
 */
package com.velvitec.smartstudy.presentation.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.util.FileUtil;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PDFActivity extends AppCompatActivity implements View.OnClickListener, DownloadFile.Listener {


    /**
     * These are filled from the intent extras. path is the local PDF file, while name and type
     * only label the header and the share text.
     */
    private String path, type;
    private String name;

    public TextView tvTitleHeader, tx_clear;
    public LinearLayout root;
    public ImageView imPDF, im_back, im_notification;
    private EditText editPageNo;
    private LinearLayout linearLayoutDone;
    private TextView tx_done;
    private RelativeLayout rr_swipe_indicator, rlOverlay;
    public PDFPagerAdapter adapter;
    public Preference preference;
    public PDFViewPager pager;
    public RemotePDFViewPager remotePDFViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays while
        // the app-wide flag is on.
        if (RfClient.restrictScreenShot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

        }

        // Creates the shared static controller if it is still null, so that insertDataActivity has
        // an instance to use.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();

        final Bundle extras = getIntent().getExtras();
        preference = Preference.getInstance(this);

        // Callers should pass "path". The viewer is built from it only when it is given.
        if (extras != null) {
            name = extras.getString("name");
            path = extras.getString("path");
            type = extras.getString("type");
        }

        root = findViewById(R.id.remote_pdf_root);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        tx_clear = findViewById(R.id.tx_clear);
        im_back = findViewById(R.id.im_back);
        editPageNo = findViewById(R.id.editPageNo);
        linearLayoutDone = findViewById(R.id.linearLayoutDone);
        tx_done = findViewById(R.id.tx_done);
        rr_swipe_indicator = findViewById(R.id.rr_swipe_indicator);
        rlOverlay = findViewById(R.id.rlOverlay);
        tx_done.setOnClickListener(this);
        rr_swipe_indicator.setOnClickListener(this);
        rlOverlay.setOnClickListener(this);
        // The header's notification icon is reused as the share button: its image becomes the
        // share icon and its clicks go to copyFile.
        imPDF = findViewById(R.id.im_notification);
        // The empty-string prefix turns a missing name into the text null.
        tvTitleHeader.setText("" + name);
        imPDF.setImageResource(R.drawable.ic_share);

        imPDF.setVisibility(View.VISIBLE);
        im_back.setVisibility(View.VISIBLE);
        imPDF.setOnClickListener(this);
        im_back.setOnClickListener(this);
        linearLayoutDone.setOnClickListener(this);

        setDownloadButtonListener();

        // The guide overlay is shown until the user dismisses it once; onClick stores that flag in
        // Preference.
        checkAppGuideCondition();


    }

    private void checkAppGuideCondition() {
        if (!preference.isCheckPDFScreen()) {
            rlOverlay.setVisibility(View.VISIBLE);
        } else {
            rlOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whichever adapters exist: the one from a remote download and the one inside the
        // local pager.
        if (adapter != null)
            adapter.release();
        if (pager != null && pager.getAdapter() instanceof PDFPagerAdapter)
            ((PDFPagerAdapter) pager.getAdapter()).release();


    }

    public void setDownloadButtonListener() {

        // If there is no path, or the file is missing, no pager is created and the root keeps its
        // layout content.
        if (path == null)
            return;
        File file = new File(path);
        if (file.exists()) {
            pager = new PDFViewPager(this, path);
            pager.setId(R.id.pdfViewPager);
            updateLayout();
        }
    }

    public void updateLayout() {
        // The root is cleared first, so repeated calls swap the viewer instead of stacking views;
        // the remote pager takes priority once it exists.
        root.removeAllViewsInLayout();

        if (remotePDFViewPager == null) {
            root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        } else {
            root.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }


    /**
     * Starts the screen with no extras, so path stays null and no viewer is built.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, PDFActivity.class));
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        new StringBuilder().append("WHAT ").append(url);
        // The adapter is opened from the file name taken from the end of the URL, and the layout
        // is then rebuilt to show the remote pager.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        // A failed download only shows the generic error snackbar and leaves the layout unchanged.
        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.something_wrong));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;

            case R.id.im_notification:
                copyFile(name, type);
                break;

            case R.id.linearLayoutDone:
                displayPdfPages();
                break;

            case R.id.tx_done:
            case R.id.rlOverlay:
                // Hides the overlay and the swipe hint and saves the dismissal, so
                // checkAppGuideCondition keeps the overlay hidden on later visits.
                rr_swipe_indicator.setVisibility(View.GONE);
                rlOverlay.setVisibility(View.GONE);
                preference.setCheckPDFScreen(true);
                preference.save(PDFActivity.this);
                break;
        }
    }

    private void displayPdfPages() {
        try {
            Utility.hideSoftKeyboard(this);
            int i = 0;
            // The typed number is one-based. With 10 pages, entering 3 moves to index 2, entering
            // 12 shows "Total number of pages 10", and 0 or a negative number does nothing.
            // Non-numeric text throws NumberFormatException, which the catch prints.
            i = Integer.valueOf(editPageNo.getText().toString());
            int total = pager.getAdapter().getCount();
            if (i - 1 >= 0) {
                if (i - 1 < total) {
                    pager.setCurrentItem(i - 1);
                    adapter.notifyDataSetChanged();
                } else {
                    Utility.showErrorSnackBar(findViewById(android.R.id.content), "Total number of pages " + total);
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private void sharePdfFile(final String fileName, final String subject) {
        // Shares the file at path in place, with the same subject and text as copyFile, without
        // making a copy.
        final File copy = new File(path);
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", copy);
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("application/pdf");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, "Hi,\nAttached is the PDF of " + fileName + " " + subject + "\n\nThanks,\n" + preference.getUserName());
        this.startActivity(share);

    }

    private void copyFile(final String fileName, final String subject) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // Takes the last path segment with its leading slash: /docs/ch1.pdf gives /ch1.pdf,
            // and substring(1) below drops the slash. A path with no slash makes substring(-1)
            // throw, which reaches the generic catch and its snackbar.
            final String pdfFileName = path.substring(path.lastIndexOf("/"));
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + pdfFileName.substring(1));
            // If a file of the same name already exists in Downloads, the stream below overwrites
            // it.
            if (!file.exists())
                file.createNewFile();

            inputStream = new FileInputStream(path);
            outputStream = new FileOutputStream(file);
            // Copies in 1024-byte chunks until read returns -1 at the end of the file.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }

            // Installs a VM policy built with no checks, replacing whatever policy was active for
            // the process.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            // getUriForFile throws unless a FileProvider with this authority (the package name
            // plus .provider) is declared and covers the Downloads path.
            Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("application/pdf");
            // The read grant lets the receiving app open the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, "Hi,\nAttached is the PDF of " + fileName + " " + subject + "\n\nThanks,\n" + preference.getUserName());
            this.startActivity(share);

            // These closes run only on success; the finally block closes both streams again on
            // every path and ignores any IOException.
            inputStream.close();
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.getMessage();
            Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.something_wrong));
        } catch (Exception exception) {
            exception.getMessage();
            Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.something_wrong));
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException ignored) {
            }
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
