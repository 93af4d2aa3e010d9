package livematch;

/** Presents the live matches of a sport; the live-match fragment gets it from the graph. */
public class LiveMatchPresenter {
}
