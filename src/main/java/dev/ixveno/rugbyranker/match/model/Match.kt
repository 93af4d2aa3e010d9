package dev.ixveno.rugbyranker.match.model

import dev.ixveno.rugbyranker.core.model.Sport
import dev.ixveno.rugbyranker.prediction.model.Prediction

/** A fixture, result or live match of a sport. */
data class Match(
    val matchId: String,
    val sport: Sport,
    val status: Status,
    val description: String?,
    val attendance: Int,
    val firstTeamId: String,
    val firstTeamName: String,
    val firstTeamAbbreviation: String,
    val firstTeamScore: Int,
    val secondTeamId: String,
    val secondTeamName: String,
    val secondTeamAbbreviation: String,
    val secondTeamScore: Int,
    val timeLabel: String,
    val timeMillis: Long,
    val timeGmtOffset: Int,
    val venueId: String?,
    val venueName: String?,
    val venueCity: String?,
    val venueCountry: String?,
    val eventId: String?,
    val eventLabel: String?,
    val eventRankingsWeight: Float?,
    val eventStartTimeLabel: String?,
    val eventStartTimeMillis: Long?,
    val eventStartTimeGmtOffset: Int?,
    val eventEndTimeLabel: String?,
    val eventEndTimeMillis: Long?,
    val eventEndTimeGmtOffset: Int?,
    /** How many of the two teams are in the sport's ranking: a prediction needs both. */
    val rankedTeamCount: Int,
    val half: Half?,
    val prediction: Prediction?
)
