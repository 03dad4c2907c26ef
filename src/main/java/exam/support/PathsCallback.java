/*
 * Declares a callback receiving lists of selected and deselected paths plus a boolean flag.
 */
package exam.support;

import java.util.List;

public interface PathsCallback {

    void onPathsChanged(
        boolean selectorChanged,
        List<String> selectedPaths,
        List<String> deselectedPaths
    );
}
