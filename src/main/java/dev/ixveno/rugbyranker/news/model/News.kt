package dev.ixveno.rugbyranker.news.model

/** One news article of the feed. */
data class News(
    val id: String,
    val title: String,
    val subtitle: String,
    val summary: String,
    val imageUrl: String?,
    val articleUrl: String,
    val timeMillis: Long
)
