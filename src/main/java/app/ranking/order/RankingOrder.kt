package app.ranking.order

import dev.ixveno.rugbyranker.core.model.Ranking

/** The published order of a ranking: by position. */
object RankingOrder : Comparator<Ranking> {
    override fun compare(a: Ranking, b: Ranking) = a.position.compareTo(b.position)
}
