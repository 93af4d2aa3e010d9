package suspension;

/** The marker a suspend body returns when it suspends, as the Java files name it. */
public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
