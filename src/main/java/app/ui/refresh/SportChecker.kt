package app.ui.refresh

import dev.ixveno.rugbyranker.core.api.RugbyApi
import dev.ixveno.rugbyranker.core.model.Sport
import org.json.JSONException
import java.io.IOException

/** Asks the API whether a sport is enabled; one it can't ask about counts as enabled. */
class SportChecker(private val api: RugbyApi) {
    suspend fun check(sport: Sport): Boolean = try {
        api.sportEnabled(sport)
    } catch (e: IOException) {
        true
    } catch (e: JSONException) {
        true
    }
}
