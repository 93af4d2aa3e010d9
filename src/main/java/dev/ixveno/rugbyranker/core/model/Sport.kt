package dev.ixveno.rugbyranker.core.model

/** A sport whose world rankings the app shows; an enum, so it can travel as a navigation argument. */
enum class Sport {
    MENS,
    WOMENS
}
