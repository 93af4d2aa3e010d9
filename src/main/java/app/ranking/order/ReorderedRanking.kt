package app.ranking.order

import dev.ixveno.rugbyranker.core.model.Ranking

/** A ranking in another order: sorted by [comparator], or, without one, renumbered 1, 2, 3, ... as it stands. */
class ReorderedRanking(private val source: Sequence<Ranking>, private val comparator: Comparator<in Ranking>?) : Sequence<Ranking> {
    constructor(source: Sequence<Ranking>) : this(source, null)

    override fun iterator(): Iterator<Ranking> =
        if (comparator != null) source.sortedWith(comparator).iterator()
        else source.mapIndexed { index, ranking -> ranking.copy(position = index + 1) }.iterator()
}
