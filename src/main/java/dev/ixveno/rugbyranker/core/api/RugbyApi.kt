/*
 * Fetches JSON over HTTP and maps it by hand into the app's models. Each public method builds a
 * relative path and passes it to get. get resolves the path against baseUrl, reads the whole body
 * on the IO dispatcher and parses it. matches hands each record to content, which uses time for
 * the nested times. Errors surface as exceptions rather than empty results: IOException for a
 * network failure or a status other than 200, and JSONException for a required field that is
 * missing or of the wrong type.
 */
package dev.ixveno.rugbyranker.core.api

import dev.ixveno.rugbyranker.core.model.Ranking
import dev.ixveno.rugbyranker.core.model.Sport
import dev.ixveno.rugbyranker.news.model.News
import dev.ixveno.rugbyranker.news.model.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's HTTP JSON API: rankings, matches and news. [baseUrl] is the setting that says where it
 * lives (the string resource api_base_url, overridable by tests and the start).
 */
class RugbyApi(@Volatile var baseUrl: String) {

    /** A sport's ranking, best first, and the time it took effect (-1 when unknown). */
    suspend fun rankings(sport: Sport): Pair<List<Ranking>, Long> {
        // The enum name goes into the path as it stands, e.g. rankings/MENS.
        val json = get("rankings/${sport.name}")
        val entries = json.getJSONArray("entries")
        // Entries keep the server's order; nothing here sorts them.
        return List(entries.length()) { i ->
            val entry = entries.getJSONObject(i)
            val team = entry.getJSONObject("team")
            Ranking(
                team.getString("id"),
                team.getString("name"),
                team.getString("abbreviation"),
                entry.getInt("position"),
                entry.getInt("previousPosition"),
                entry.getDouble("points").toFloat(),
                entry.getDouble("previousPoints").toFloat()
            )
        } to json.optLong("effective", -1L)
    }

    /** A sport's match records, only those with one of [statuses] when it is given. */
    suspend fun matches(sport: Sport, statuses: List<String>? = null): List<Content> {
        // With ["L", "LHT"] the query is &status=L,LHT. With null it is empty, so no status filter
        // is sent.
        val query = statuses?.let { "&status=" + it.joinToString(",") } ?: ""
        val content = get("matches?sport=${sport.name}$query").getJSONArray("content")
        return List(content.length()) { content(content.getJSONObject(it)) }
    }

    /** Whether the API has [sport] enabled. */
    suspend fun sportEnabled(sport: Sport): Boolean = get("sports/${sport.name}").getBoolean("enabled")

    /** One page of news of a type, and the number of the next page (null after the last one). */
    suspend fun news(type: Type, page: Int, pageSize: Int): Pair<List<News>, Int?> {
        val json = get("news?type=${type.name}&page=$page&pageSize=$pageSize")
        val items = json.getJSONArray("items")
        // An imageUrl that is absent or empty gives null. Any other value is resolved against
        // baseUrl, so a relative path becomes absolute. nextPage gives null both when the key is
        // missing and when it holds JSON null.
        return List(items.length()) { i ->
            val item = items.getJSONObject(i)
            News(
                item.getString("id"),
                item.getString("title"),
                item.getString("subtitle"),
                item.getString("summary"),
                item.optString("imageUrl").takeIf { it.isNotEmpty() }?.let { URL(URL(baseUrl), it).toString() },
                item.getString("articleUrl"),
                item.getLong("timeMillis")
            )
        } to (if (json.isNull("nextPage")) null else json.getInt("nextPage"))
    }

    /**
     * Optional fields fall back: description becomes null, attendance 0 and events an empty list.
     * A teams entry that is not an object gives a null team. getJSONObject already throws when
     * time is missing, so the !! below can't fire on what it returns.
     */
    private fun content(json: JSONObject): Content {
        val teams = json.getJSONArray("teams")
        val scores = json.getJSONArray("scores")
        val events = json.optJSONArray("events") ?: JSONArray()
        return Content(
            json.getString("matchId"),
            json.optString("description").takeIf { it.isNotEmpty() },
            json.optInt("attendance"),
            json.getString("status"),
            List(teams.length()) { i ->
                teams.optJSONObject(i)?.let { Content.Team(it.getString("id"), it.getString("name"), it.getString("abbreviation")) }
            },
            List(scores.length()) { scores.getInt(it) },
            time(json.getJSONObject("time"))!!,
            json.optJSONObject("venue")?.let {
                Content.Venue(it.getString("id"), it.getString("name"), it.getString("city"), it.getString("country"))
            },
            List(events.length()) { i ->
                val event = events.getJSONObject(i)
                Content.Event(
                    event.getString("id"),
                    event.getString("label"),
                    event.getDouble("rankingsWeight").toFloat(),
                    time(event.optJSONObject("start")),
                    time(event.optJSONObject("end"))
                )
            }
        )
    }

    /**
     * Null in gives null out, which keeps an event's missing start or end null. gmtOffset is read
     * with getInt, so a fractional offset is cut to a whole number.
     */
    private fun time(json: JSONObject?) =
        json?.let { Content.Time(it.getString("label"), it.getLong("millis"), it.getInt("gmtOffset")) }

    /**
     * baseUrl is read on each call, so a new value takes effect on the next request. disconnect
     * runs in finally on both success and failure.
     */
    private suspend fun get(path: String): JSONObject = withContext(Dispatchers.IO) {
        // Resolution follows java.net.URL rules: a base ending in /v1/ gives /v1/rankings/MENS,
        // while one ending in /v1 drops that segment and gives /rankings/MENS.
        val connection = URL(URL(baseUrl), path).openConnection() as HttpURLConnection
        try {
            // Reading responseCode sends the request. Any status other than 200, including other
            // 2xx codes, counts as failure.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode} for $path")
            }
            // JSONObject throws JSONException if the body is not a JSON object, e.g. a top-level
            // array.
            JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            connection.disconnect()
        }
    }
}
