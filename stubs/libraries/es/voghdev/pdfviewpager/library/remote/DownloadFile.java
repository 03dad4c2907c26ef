package es.voghdev.pdfviewpager.library.remote;

/**
 * Stand-in for PdfViewPager's {@code DownloadFile} (es.voghdev.pdfviewpager:library is not served
 * here; see README, "Stand-ins"): a download of a url to a file, and the listener told about it.
 */
public interface DownloadFile {

    void download(String url, String destinationPath);

    /** Told on the main thread about a remote PDF's download. */
    interface Listener {

        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
