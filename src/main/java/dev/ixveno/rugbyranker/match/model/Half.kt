/*
 * The two halves of a match and the break between them.
 */
package dev.ixveno.rugbyranker.match.model

enum class Half {
    FIRST,
    SECOND,
    HALF_TIME
}
