package storage;

import okio.Path;

/** Stand-in for okio's Path (final there); holds the cache directory. */
public final class StoragePath {
    public final Path path;

    public StoragePath(Path path) {
        this.path = path;
    }
}
