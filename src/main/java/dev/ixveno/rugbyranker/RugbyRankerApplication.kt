/*
 * Sets the app up at start. It builds the graph that other classes reach through graph, applies
 * the stored theme's night mode and schedules the ranking work. WorkManager's configuration takes
 * its worker factory from that graph, and the graph doubles as the generated component.
 */
package dev.ixveno.rugbyranker

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.hilt.internal.GeneratedComponentManager
import dev.ixveno.rugbyranker.ranking.work.RankingWorkerFactory
import app.info.InsetDefaults
import di.AppComponent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The app's Application: it builds the dependency graph, applies the stored theme and schedules
 * the background refresh.
 */
class RugbyRankerApplication : Application(), Configuration.Provider, GeneratedComponentManager<Any> {
    lateinit var graph: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        // graph must be set first: the lines below and workManagerConfiguration read it, and
        // reading a lateinit property early throws.
        graph = AppComponent(this)
        // first() suspends until the store emits, so the night mode may be set after onCreate has
        // returned.
        MainScope().launch {
            AppCompatDelegate.setDefaultNightMode(InsetDefaults.defaultInsets.forTheme(graph.settings.theme.first()).second)
        }
        RankingWorkerFactory.schedule(WorkManager.getInstance(this))
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(graph.workerFactory).build()

    override fun generatedComponent(): Any = graph
}
