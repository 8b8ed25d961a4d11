package taskexecutor;

import androidx.annotation.RestrictTo;

import d.l0_2;
import d.n0_2;

import java.util.concurrent.Executor;

/**
 * Process-wide holder that forwards all work to a swappable TaskExecutor, so callers keep one
 * entry point while the backing executor is replaced.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ExecutorManager extends TaskExecutor {

    @l0_2
    public static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().postToMainThread(command);
        }
    };

    @l0_2
    public static final Executor diskIOExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().executeOnDiskIO(command);
        }
    };

    /**
     * Volatile so the unsynchronized first check in getInstance never sees a partly constructed
     * instance.
     */
    public volatile static ExecutorManager sInstance;

    @l0_2
    public TaskExecutor delegate;
    @l0_2
    public TaskExecutor defaultDelegate;

    /**
     * Starts with delegate and defaultDelegate pointing to the same executor, so setDelegate(null)
     * can restore it.
     */
    public ExecutorManager() {
        defaultDelegate = new DefaultTaskExecutor();
        delegate = defaultDelegate;
    }

    /**
     * Double-checked lazy init. Concurrent first callers all get the same instance, and later
     * calls skip the lock.
     */
    @l0_2
    public static ExecutorManager getInstance() {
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

    @l0_2
    public static Executor getIOThreadExecutor() {
        return diskIOExecutor;
    }

    @l0_2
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

    /**
     * Passing null falls back to the default executor instead of leaving delegate null.
     */
    public void setDelegate(@n0_2 TaskExecutor taskExecutor) {
        delegate = taskExecutor == null ? defaultDelegate : taskExecutor;
    }
}
