package font.cache;

public final class CacheAccessor {
    public final CacheEditor cache;

    public CacheAccessor(final CacheEditor cache) {
        this.cache = cache;
    }

    /**
     * Returns null when the store has no entry for the key after the commit, so callers must check
     * before using the handle.
     */
    public final CacheEntryHandle acquire() {
        final CacheEditor editor = this.cache;
        final DiskLruStore store = editor.store;
        final CacheSnapshot entry;
        // Commit the edit and read the entry back under the store's lock.
        synchronized (store) {
            editor.complete(true);
            entry = store.get(editor.entry.key);
        }
        return (entry != null) ? new CacheEntryHandle(entry) : null;
    }
}
