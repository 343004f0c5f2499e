// Stand-in for the FIDO2 result callback of Google Play services (play-services-fido is not
// served): the service's answer completes the task, with an ApiException when the status failed.
package callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback {
    private final TaskCompletionSource taskCompletionSource;

    public TaskResultCallback(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @SuppressWarnings("unchecked")
    public void onResult(Status status, Object result) {
        TaskUtil.setResultOrApiException(status, result, taskCompletionSource);
    }
}
