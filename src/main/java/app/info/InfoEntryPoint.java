package app.info;

/** Injects the info fragment; its component is a {@link di.LiveMatchComponent}. */
public interface InfoEntryPoint {
}
