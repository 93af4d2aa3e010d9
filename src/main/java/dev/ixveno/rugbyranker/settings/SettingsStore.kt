package dev.ixveno.rugbyranker.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dev.ixveno.rugbyranker.theme.model.Theme
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The app's settings, kept in a preferences DataStore. */
class SettingsStore(private val dataStore: DataStore<Preferences>) {
    /** The chosen theme; SYSTEM until one is chosen. */
    val theme: Flow<Theme> = dataStore.data.map { preferences ->
        preferences[THEME]?.let { Theme.valueOf(it) } ?: Theme.SYSTEM
    }

    suspend fun setTheme(theme: Theme) {
        dataStore.edit { it[THEME] = theme.name }
    }

    private val scope = MainScope()

    /** Stores the theme of a choice (from ThemeSpec), then applies its night mode. */
    fun applyTheme(choice: Pair<Theme, Int>) {
        scope.launch {
            setTheme(choice.first)
            AppCompatDelegate.setDefaultNightMode(choice.second)
        }
    }

    private companion object {
        val THEME = stringPreferencesKey("theme")
    }
}
