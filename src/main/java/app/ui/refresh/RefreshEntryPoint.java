package app.ui.refresh;

/** Injects the live-match fragment; its component is a {@link di.LiveMatchComponent}. */
public interface RefreshEntryPoint {
}
