/*
 * Builds the app's shared objects: the API from a base URL in resources, the ranking repository
 * over that API, the worker factory over that repository, the settings store over a DataStore
 * file, and a provider of presenters.
 */
package di

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dev.ixveno.rugbyranker.R
import dev.ixveno.rugbyranker.core.api.RugbyApi
import dev.ixveno.rugbyranker.ranking.work.RankingWorkerFactory
import dev.ixveno.rugbyranker.settings.SettingsStore
import javax.inject.Provider
import livematch.LiveMatchPresenter
import repository.RankingRepository

/** The application's dependency graph, built once by the Application. */
class AppComponent(context: Context) : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    @JvmField val api = RugbyApi(context.getString(R.string.api_base_url))
    @JvmField val rankingRepository = RankingRepository(api)
    /**
     * DataStore allows one active instance per file, which holds as long as a single AppComponent
     * exists.
     */
    @JvmField val settings = SettingsStore(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") })
    /**
     * Each get returns a new presenter.
     */
    @JvmField val presenterProvider = Provider { LiveMatchPresenter() }
    @JvmField val workerFactory = RankingWorkerFactory(rankingRepository)

    /** No value is bound for Hilt's fragment get-context flag, so Hilt's default holds. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}
