package rankingdi;

/** Injects the ranking fragment; its component is a {@link di.LiveMatchComponent}. */
public interface RankingEntryPoint {
}
