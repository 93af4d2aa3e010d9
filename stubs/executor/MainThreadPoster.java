package executor;

import java.util.concurrent.Executor;

import app.threading.MainThreadExecutor;

/** Stand-in for WorkManagerTaskExecutor's main-thread executor: posts to its owner's main handler. */
public final class MainThreadPoster implements Executor {
    public final MainThreadExecutor owner;

    public MainThreadPoster(MainThreadExecutor owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Runnable runnable) {
        owner.mainHandler.post(runnable);
    }
}
