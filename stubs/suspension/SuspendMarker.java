package suspension;

/** Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons, a final enum: its one marker. */
public class SuspendMarker {
    public static final SuspendState COROUTINE_SUSPENDED = new SuspendState();

    SuspendMarker() {
    }
}
