/*
 * Stand-in for the app's HTTP JSON API (rankings, matches, news), which can't be had here. It
 * serves on 127.0.0.1 only, from its own data file (stubs/api/data.json), and computes every
 * answer from that data and the query: rankings by sport, matches by sport, status and date,
 * news by type and page.
 */
package api

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ApiServer(port: Int = 0, dataFile: File = File("stubs/api/data.json")) {
    /** The data answers are computed from; tests may change it. */
    @Volatile var data = JSONObject(dataFile.readText())

    /** While set, every request fails with HTTP 500, as a broken server would. */
    @Volatile var failing = false

    private val image = File(dataFile.parentFile, "image.png").readBytes()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        if (failing) return send(exchange, 500, "{}")
        val sports = data.getJSONObject("sports")
        when {
            path[0] == "images" -> {
                exchange.sendResponseHeaders(200, image.size.toLong())
                exchange.responseBody.write(image)
            }
            path[0] == "rankings" && path.size == 2 && sports.has(path[1]) -> {
                val sport = sports.getJSONObject(path[1])
                send(exchange, 200, JSONObject().put("effective", sport.getLong("effective")).put("entries", sport.getJSONArray("rankings")))
            }
            path[0] == "sports" && path.size == 2 && sports.has(path[1]) ->
                send(exchange, 200, JSONObject().put("enabled", sports.getJSONObject(path[1]).getBoolean("enabled")))
            path[0] == "matches" && sports.has(query["sport"]) -> {
                val statuses = query["status"]?.split(',')
                val day = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }
                val content = objects(data.getJSONArray("matches")).filter { match ->
                    match.getString("sport") == query["sport"] &&
                        (statuses == null || match.getString("status") in statuses) &&
                        (query["date"] == null || day.format(Date(match.getJSONObject("time").getLong("millis"))) == query["date"])
                }
                send(exchange, 200, JSONObject().put("content", JSONArray(content)))
            }
            path[0] == "news" -> {
                val page = query["page"]?.toIntOrNull() ?: 0
                val pageSize = query["pageSize"]?.toIntOrNull() ?: 10
                val news = objects(data.getJSONArray("news")).filter { it.getString("type") == (query["type"] ?: "TEXT") }
                    .sortedByDescending { it.getLong("timeMillis") }
                val items = news.drop(page * pageSize).take(pageSize)
                val next = if ((page + 1) * pageSize < news.size) page + 1 else null
                send(exchange, 200, JSONObject().put("items", JSONArray(items)).put("nextPage", next ?: JSONObject.NULL))
            }
            else -> send(exchange, 404, "{}")
        }
    }

    private fun objects(array: JSONArray) = List(array.length()) { array.getJSONObject(it) }

    private fun send(exchange: HttpExchange, code: Int, body: Any) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
