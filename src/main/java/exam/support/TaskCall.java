package exam.support;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A call whose result completes a task; its method key names it in telemetry (0: none).
 */
public interface TaskCall {
    int getMethodKey();

    void execute(Api.Client client, TaskCompletionSource source) throws Exception;
}
