package app.data.source

import app.ranking.stream.Status
import specs.SourceSpec

/** WorkManager's OnConstraintsStateChangedListener. */
fun interface SourceListener {
    fun onSourceChanged(spec: SourceSpec, status: Status)
}
