/*
 * Wraps the supplied ExecutorService in a QueuedExecutor and exposes it two ways: directly through
 * execute, and as a coroutine dispatcher built on the same queued executor. It also keeps a
 * Handler on the main looper and a poster that is given this object.
 */
package app.threading;

import executor.MainThreadPoster;

import coroutine.ExecutorDispatcher;

import serial.QueuedExecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MainThreadPoster mainThreadPoster = new MainThreadPoster(this);
    public final QueuedExecutor executor;
    public final ExecutorDispatcher dispatcher;

    public MainThreadExecutor(ExecutorService exeecutorService) {
        executor = new QueuedExecutor(exeecutorService);
        dispatcher = new ExecutorDispatcher(executor);
    }

    /**
     * Delegates to the queued executor rather than posting to mainHandler.
     */
    public final void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
