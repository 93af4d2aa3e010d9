package dev.ixveno.rugbyranker

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.hilt.internal.GeneratedComponentManager
import dev.ixveno.rugbyranker.ranking.work.RankingWorkerFactory
import di.AppComponent

/** The app's Application: it builds the dependency graph and schedules the background refresh. */
class RugbyRankerApplication : Application(), Configuration.Provider, GeneratedComponentManager<Any> {
    lateinit var graph: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        graph = AppComponent(this)
        RankingWorkerFactory.schedule(WorkManager.getInstance(this))
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(graph.workerFactory).build()

    override fun generatedComponent(): Any = graph
}
