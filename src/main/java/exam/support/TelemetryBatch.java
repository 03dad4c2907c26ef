/*
 * Collects telemetry items under an int key; the item list may start out null.
 */
package exam.support;

import java.util.ArrayList;
import java.util.List;

/**
 * Telemetry items logged together under one key.
 */
public final class TelemetryBatch {
    public final int key;
    public List<TelemetryItem> items;

    public TelemetryBatch(int key, List<TelemetryItem> items) {
        this.key = key;
        this.items = items;
    }

    public final int getKey() {
        return key;
    }

    public final List<TelemetryItem> getItems() {
        return items;
    }

    public final void addItem(TelemetryItem item) {
        // A batch built with a null list gets a list only when its first item is added, so
        // getItems stays null until then.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
    }
}
