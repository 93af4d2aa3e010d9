/*
 * Builds an entry cache whose DiskLruStore sits on a local file store at a given path.
 */
package font.cache;

import dispatch.TaskDispatcher;

import storage.FileStore;
import storage.LocalFileStore;
import storage.StoragePath;

public final class CacheFactory implements EntryCache {
    public final FileStore source;
    public final DiskLruStore cache;

    /**
     * The same local file store backs both the source field and the store, which also receives the
     * path, dispatcher and n.
     */
    public CacheFactory(final long n, final StoragePath path, final LocalFileStore fileStore, final TaskDispatcher dispatcher) {
        this.source = fileStore;
        this.cache = new DiskLruStore(fileStore, path, dispatcher, n);
    }
}
