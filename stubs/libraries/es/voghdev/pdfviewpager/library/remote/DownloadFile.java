package es.voghdev.pdfviewpager.library.remote;

/**
 * Stand-in for PdfViewPager's {@code DownloadFile} (es.voghdev.pdfviewpager:library is not served
 * here; see README, "Stand-ins"): holds the listener told about a download of a url to a file.
 */
public interface DownloadFile {

    /** Told on the main thread about a remote PDF's download. */
    interface Listener {

        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
