package suspension

/** Stand-in for CoroutineSingletons, a final enum: its marker, under two names. */
open class SuspendMarker internal constructor() {
    companion object {
        @JvmField val COROUTINE_SUSPENDED = SuspendState()
    }
}

class SuspendState internal constructor() : SuspendMarker()
