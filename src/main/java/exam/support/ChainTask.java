package exam.support;

import java.util.List;

/**
 * One step of a chain of permission requests.
 */
public interface ChainTask {
    /** Requests the given permissions again, after the user agreed to the explanation. */
    void requestAgain(List<String> permissions);

    /** Ends this step without requesting, passing on to the next one. */
    void finish();
}
