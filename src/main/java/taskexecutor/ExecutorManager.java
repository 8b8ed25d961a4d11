/*
 * Serves as the process-wide task executor, forwarding disk-IO and main-thread work to a
 * replaceable delegate that starts out as a DefaultTaskExecutor. getInstance lazily creates the
 * single shared instance. The two static Executor adapters call getInstance on every execute. A
 * delegate installed later through setDelegate therefore also handles work submitted through those
 * adapters.
 */
package taskexecutor;

import androidx.annotation.RestrictTo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ExecutorManager extends TaskExecutor {

    @NonNull
    public static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().postToMainThread(command);
        }
    };

    @NonNull
    public static final Executor diskIOExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().executeOnDiskIO(command);
        }
    };

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public volatile static ExecutorManager sInstance;

    @NonNull
    public TaskExecutor delegate;
    @NonNull
    public TaskExecutor defaultDelegate;

    public ExecutorManager() {
        defaultDelegate = new DefaultTaskExecutor();
        delegate = defaultDelegate;
    }

    @NonNull
    public static ExecutorManager getInstance() {
        // Lock-free fast path once the instance exists. The second check inside the lock stops two
        // racing first callers from each creating an instance.
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ExecutorManager.class) {
            if (sInstance == null) {
                sInstance = new ExecutorManager();
            }
        }
        return sInstance;
    }

    @NonNull
    public static Executor getIOThreadExecutor() {
        return diskIOExecutor;
    }

    @NonNull
    public static Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }
    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

    public void setDelegate(@Nullable TaskExecutor taskExecutor) {
        // Passing null restores the DefaultTaskExecutor created in the constructor rather than
        // leaving the delegate null.
        delegate = taskExecutor == null ? defaultDelegate : taskExecutor;
    }
}
