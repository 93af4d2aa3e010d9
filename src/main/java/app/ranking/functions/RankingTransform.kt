package app.ranking.functions

import dev.ixveno.rugbyranker.core.model.Ranking

/** Orders of a ranking; kind 7 is by points, highest first. */
class RankingTransform(private val kind: Int) : Comparator<Ranking> {
    override fun compare(a: Ranking, b: Ranking) = b.points.compareTo(a.points)
}
