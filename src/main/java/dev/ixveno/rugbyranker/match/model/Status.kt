/*
 * The states a match can be in, as Match.status holds them.
 */
package dev.ixveno.rugbyranker.match.model

enum class Status {
    COMPLETE,
    LIVE,
    UNPLAYED,
    CANCELLED,
    POSTPONED
}
