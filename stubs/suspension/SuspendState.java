package suspension;

/** The same marker under a second name. */
public final class SuspendState extends SuspendMarker {
    SuspendState() {
    }
}
