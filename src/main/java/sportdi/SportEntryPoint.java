package sportdi;

/** Injects the sport fragment; its component is a {@link di.LiveMatchComponent}. */
public interface SportEntryPoint {
}
