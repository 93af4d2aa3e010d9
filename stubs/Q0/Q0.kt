package Q0

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Stand-in for WorkManager's default executor thread factory: numbered task or worker threads. */
class d_2(private val isTaskExecutor: Boolean) : ThreadFactory {
    private val count = AtomicInteger()
    override fun newThread(runnable: Runnable) =
        Thread(runnable, (if (isTaskExecutor) "WM.task-" else "androidx.work-") + count.incrementAndGet())
}
