package taskexecutor;

import androidx.annotation.RestrictTo;

import d.l0_2;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class TaskExecutor {
    public abstract void executeOnDiskIO(@l0_2 Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void postToMainThread(@l0_2 Runnable runnable);

    /**
     * Runs the runnable synchronously when already on the main thread. Otherwise it is queued and
     * runs later, so callers must not rely on it having run on return.
     */
    public void executeOnMainThread(@l0_2 Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }
}
