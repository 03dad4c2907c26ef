/*
 * Declares one method that opens an HttpURLConnection for a given URL.
 */
package exam.support;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public interface ConnectionOpener {


    HttpURLConnection openConnection(URL url) throws IOException, ClassCastException;
}
