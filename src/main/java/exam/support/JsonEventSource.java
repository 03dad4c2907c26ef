/*
 * Supplies a JSONObject and receives JSON events with a long timestamp.
 */
package exam.support;

import org.json.JSONObject;

public interface JsonEventSource {

    JSONObject getJson();

    void onEvent(long timestamp, JSONObject json);
}
