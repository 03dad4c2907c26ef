package exam.support;

/**
 * A download run with a copy of the options it was built from.
 */
public class DownloadTask {
    public final RequestOptions options;

    public DownloadTask(RequestOptions options) {
        this.options = options;
    }
}
