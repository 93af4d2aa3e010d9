/*
 * Checks the ranking repository and its background worker against a local API server. The graph's
 * API base URL is pointed at that server, which JUnit starts anew for each test instance. The
 * first test refreshes one sport, reads the stored rankings back through the repository's flow,
 * then makes the server fail. The second drives the worker built by the app's own worker factory.
 */
package repository

import org.robolectric.RuntimeEnvironment
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import api.ApiServer
import dev.ixveno.rugbyranker.RugbyRankerApplication
import dev.ixveno.rugbyranker.core.model.Sport
import dev.ixveno.rugbyranker.ranking.work.RankingWorker
import dev.ixveno.rugbyranker.ranking.work.RankingWorkerFactory
import androidx.work.workDataOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RankingRepositoryTest {
    private val server = ApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as RugbyRankerApplication
    /**
     * Repointing the graph's API must come before any repository call, because port 0 lets the
     * system choose a new port for each server.
     */
    private val graph = app.graph.also { it.api.baseUrl = server.url }

    @After
    fun stop() = server.stop()

    @Test
    fun refreshStoresTheSportsRankingsAndFailsOnAServerError() = runBlocking {
        assertTrue(graph.rankingRepository.refreshRankings(Sport.MENS))
        // first() takes the value stored now; the pair holds the ranking list and an effective
        // value, which is only required to be positive.
        val (rankings, effective) = graph.rankingRepository.rankings(Sport.MENS).first()
        assertEquals(listOf("RSA", "NZL", "IRE"), rankings.take(3).map { it.teamId })
        assertEquals(93.94f, rankings[0].points)
        assertTrue(effective > 0)
        // Refreshing one sport leaves the other sport's stored list empty.
        assertTrue(graph.rankingRepository.rankings(Sport.WOMENS).first().first.isEmpty())

        server.failing = true
        assertFalse(graph.rankingRepository.refreshRankings(Sport.WOMENS))
        // A failed refresh returns false, and the sport's stored list stays empty.
        assertTrue(graph.rankingRepository.rankings(Sport.WOMENS).first().first.isEmpty())
    }

    @Test
    fun workerSucceedsThenRetriesWhenTheServerFails() = runBlocking {
        // The worker gets the same factory the app's WorkManager configuration uses, and the sport
        // goes in as the enum's name under the factory's key.
        val worker = TestListenableWorkerBuilder<RankingWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .setInputData(workDataOf(RankingWorkerFactory.SPORT to Sport.WOMENS.name))
            .build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals("ENG", graph.rankingRepository.rankings(Sport.WOMENS).first().first[0].teamId)
        server.failing = true
        // On a server error the worker asks for a retry.
        assertEquals(ListenableWorker.Result.retry(), worker.doWork())
    }
}
