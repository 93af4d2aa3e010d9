package font.cache;

import coil.disk.DiskLruCache;

import okio.Path;

/** Stand-in for Coil's DiskLruCache.Snapshot; hands on to it. */
public final class CacheSnapshot {
    public final DiskLruCache.Snapshot snapshot;

    public CacheSnapshot(DiskLruCache.Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    /** The file to read value index (0 metadata, 1 data) from. */
    public Path file(int index) {
        return snapshot.file(index);
    }

    public void close() {
        snapshot.close();
    }
}
