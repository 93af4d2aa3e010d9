package font.cache;

import coil.disk.DiskLruCache;

import dispatch.TaskDispatcher;

import storage.FileStore;
import storage.StoragePath;

/**
 * Stand-in for Coil's DiskLruCache (one version, two files per entry: metadata and data); hands on
 * to it. Its methods lock this store, as callers do around a commit and read.
 */
public final class DiskLruStore {
    public final DiskLruCache cache;

    public DiskLruStore(FileStore fileStore, StoragePath path, TaskDispatcher dispatcher, long maxSize) {
        cache = new DiskLruCache(fileStore.fileSystem, path.path, dispatcher.dispatcher, maxSize, 1, 2);
    }

    /** Returns null while another edit of the key is open. */
    public synchronized CacheEditor edit(String key) {
        DiskLruCache.Editor editor = cache.edit(key);
        return editor == null ? null : new CacheEditor(this, editor);
    }

    /** Returns null when nothing readable is stored under the key. */
    public synchronized CacheSnapshot get(String key) {
        DiskLruCache.Snapshot snapshot = cache.get(key);
        return snapshot == null ? null : new CacheSnapshot(snapshot);
    }
}
