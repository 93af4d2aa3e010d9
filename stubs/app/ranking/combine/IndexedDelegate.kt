package app.ranking.combine

/** Stand-in for Paging's UnbatchedFlowCombiner entry point: takes each combined flow's value with its index. */
fun interface IndexedDelegate {
    suspend fun collectIndexed(index: Int, value: Any?)
}
