package sport

import dev.chrisbanes.insetter.InsetterDsl

/** How the sport screen's views clear the system bars, which the content draws behind. */
object SportInsets {
    @JvmField val appBar: InsetterDsl.() -> Unit = { type(statusBars = true) { padding() } }
    @JvmField val fab: InsetterDsl.() -> Unit = { type(navigationBars = true) { margin() } }
    @JvmField val predictionBar: InsetterDsl.() -> Unit = { type(navigationBars = true) { padding() } }
}
