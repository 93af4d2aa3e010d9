package executor;

import java.util.concurrent.Executor;

import app.threading.MainThreadExecutor;

/** Stand-in for WorkManagerTaskExecutor's main-thread executor. */
public final class MainThreadPoster implements Executor {
    public final MainThreadExecutor owner;

    public MainThreadPoster(MainThreadExecutor owner) {
        this.owner = owner;
    }

    public void execute(Runnable runnable) {
        owner.mainHandler.post(runnable);
    }
}
