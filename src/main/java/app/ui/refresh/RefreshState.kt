package app.ui.refresh

/** IDLE between refreshes; ACTIVE while the live matches are fetched. */
enum class RefreshState {
    IDLE,
    ACTIVE
}
