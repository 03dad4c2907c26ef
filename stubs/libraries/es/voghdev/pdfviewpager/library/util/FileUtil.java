package es.voghdev.pdfviewpager.library.util;

/** Stand-in for PdfViewPager's {@code FileUtil} (the library is not served here). */
public final class FileUtil {

    private FileUtil() {
    }

    /** "http://host/a/b.pdf" gives "b.pdf": the name a remote PDF is stored under in the cache folder. */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
