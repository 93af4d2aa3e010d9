/*
 * Runs one sport's ranking refresh as a WorkManager job, and doWork hands straight off to
 * performRanking.
 */
package dev.ixveno.rugbyranker.ranking.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dev.ixveno.rugbyranker.core.model.Sport
import repository.RankingRepository

open class RankingWorker(
    context: Context,
    parameters: WorkerParameters,
    val sport: Sport,
    val repository: RankingRepository
) : CoroutineWorker(context, parameters) {

    final override suspend fun doWork(): Result {
        return performRanking()
    }

    /**
     * A false refresh yields retry, so WorkManager reschedules the job instead of marking it
     * failed.
     */
    suspend fun performRanking() = if (repository.refreshRankings(sport)) {
        Result.success()
    } else {
        Result.retry()
    }
}
