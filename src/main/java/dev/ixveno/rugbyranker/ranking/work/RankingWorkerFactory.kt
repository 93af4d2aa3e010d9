/*
 * Creates ranking workers for WorkManager and schedules them: schedule enqueues one daily periodic
 * request per sport, each carrying the sport's name as input data, and createWorker reads that
 * name back to build a RankingWorker over the factory's repository.
 */
package dev.ixveno.rugbyranker.ranking.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dev.ixveno.rugbyranker.core.model.Sport
import repository.RankingRepository
import java.util.concurrent.TimeUnit

/** Builds [RankingWorker]s for WorkManager: the sport comes from the work's input data. */
class RankingWorkerFactory(private val repository: RankingRepository) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        if (workerClassName == RankingWorker::class.java.name) {
            // Throws if the input has no sport, or a name that is not an entry of Sport.
            RankingWorker(appContext, workerParameters, Sport.valueOf(workerParameters.inputData.getString(SPORT)!!), repository)
        } else {
            // Null lets WorkManager fall back to its default way of creating workers of other
            // classes.
            null
        }

    companion object {
        const val SPORT = "sport"

        /** Refreshes each sport's rankings once a day in the background while a network is up. */
        fun schedule(workManager: WorkManager) {
            for (sport in Sport.entries) {
                val request = PeriodicWorkRequestBuilder<RankingWorker>(1, TimeUnit.DAYS)
                    .setInitialDelay(1, TimeUnit.DAYS)
                    .setInputData(workDataOf(SPORT to sport.name))
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
                // KEEP leaves an already scheduled request of the same name alone, so calling
                // schedule again does not restart its day.
                workManager.enqueueUniquePeriodicWork("rankings-${sport.name}", ExistingPeriodicWorkPolicy.KEEP, request)
            }
        }
    }
}
