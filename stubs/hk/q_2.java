// Stands in for Firebase Auth's continuation that turns a reCAPTCHA config into a client
// (renamed by the shrinker; firebase-auth is not served). Without Firebase Auth there is no
// client: the task fails.
package hk;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class q_2 implements Continuation<Object, Task<Object>> {
    public final String key;
    public final int kind;
    public final Object owner;

    public q_2(String key, int kind, Object owner) {
        this.key = key;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return Tasks.forException(new UnsupportedOperationException("Firebase Auth is not available"));
    }
}
