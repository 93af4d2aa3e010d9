package dev.ixveno.rugbyranker.core.api

/** A match record as the API sends it; `SharedUtils.toMatch` turns it into a `Match`. */
data class Content(
    val matchId: String,
    val description: String?,
    val attendance: Int,
    val status: String,
    val teams: List<Team?>,
    val scores: List<Number>,
    val time: Time,
    val venue: Venue?,
    val events: List<Event>
) {
    data class Team(val id: String, val name: String, val abbreviation: String)

    data class Time(val label: String, val millis: Long, val gmtOffset: Number)

    data class Venue(val id: String, val name: String, val city: String, val country: String)

    data class Event(val id: String, val label: String, val rankingsWeight: Float, val start: Time?, val end: Time?)
}

/** The team shown while a side is still to be confirmed. */
val tbc = Content.Team("tbc", "TBC", "TBC")
