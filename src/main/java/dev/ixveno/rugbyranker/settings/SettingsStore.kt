package dev.ixveno.rugbyranker.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dev.ixveno.rugbyranker.theme.model.Theme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app's settings, kept in a preferences DataStore. */
class SettingsStore(private val dataStore: DataStore<Preferences>) {
    /** The chosen theme; SYSTEM until one is chosen. */
    val theme: Flow<Theme> = dataStore.data.map { preferences ->
        preferences[THEME]?.let { Theme.valueOf(it) } ?: Theme.SYSTEM
    }

    suspend fun setTheme(theme: Theme) {
        dataStore.edit { it[THEME] = theme.name }
    }

    private companion object {
        val THEME = stringPreferencesKey("theme")
    }
}
