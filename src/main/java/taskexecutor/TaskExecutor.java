/*
 * Declares three operations a concrete executor supplies: running disk-IO work, telling whether
 * the caller is on the main thread, and posting to the main thread. executeOnMainThread is built
 * from the last two.
 */
package taskexecutor;

import androidx.annotation.RestrictTo;

import androidx.annotation.NonNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class TaskExecutor {
    public abstract void executeOnDiskIO(@NonNull Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void postToMainThread(@NonNull Runnable runnable);

    /**
     * When isMainThread is true, the runnable runs inline before this returns. Otherwise it is
     * handed to postToMainThread and runs later, after this method has returned.
     */
    public void executeOnMainThread(@NonNull Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }
}
