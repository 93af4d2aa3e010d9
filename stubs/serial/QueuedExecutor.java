package serial;

import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.Executor;

/** WorkManager's SerialExecutorImpl under another name: runs its tasks one at a time, in order. */
public class QueuedExecutor extends SerialExecutorImpl {
    public QueuedExecutor(Executor executor) {
        super(executor);
    }
}
