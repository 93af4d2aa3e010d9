package matchdi;

/** Injects the match fragment; its component is a {@link di.LiveMatchComponent}. */
public interface MatchEntryPoint {
}
