/*
 * Wraps a cache snapshot so that closing the handle closes that snapshot.
 */
package font.cache;

public final class CacheEntryHandle implements ClosableEntry {
    public final CacheSnapshot entry;

    public CacheEntryHandle(final CacheSnapshot entry) {
        this.entry = entry;
    }

    @Override
    public final void close() {
        this.entry.close();
    }
}
