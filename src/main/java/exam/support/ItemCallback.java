/*
 * Contract for storing items against a Request and reading them back. NONE ignores populate and
 * always returns an empty list.
 */
package exam.support;

import java.util.Collections;
import java.util.List;

public interface ItemCallback {

    // No-op implementation that stores nothing and returns no items.
    ItemCallback NONE = new ItemCallback() {
        @Override
        public void populate(Request request, List<Item> items) {
        }

        @Override
        public List<Item> getItems(Request request) {
            return Collections.emptyList();
        }
    };

    void populate(Request request, List<Item> items);

    List<Item> getItems(Request request);
}
