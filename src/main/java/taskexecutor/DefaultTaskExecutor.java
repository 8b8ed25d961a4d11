package taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Disk IO runs on a pool of background threads; main-thread work is posted to a Handler on the
 * main Looper.
 */
public class DefaultTaskExecutor extends TaskExecutor {

    public final ExecutorService diskIO = Executors.newFixedThreadPool(4);

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void executeOnDiskIO(@NonNull Runnable runnable) {
        diskIO.execute(runnable);
    }

    @Override
    public void postToMainThread(@NonNull Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
