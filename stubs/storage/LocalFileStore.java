package storage;

import okio.FileSystem;

/** Stand-in for okio's local-disk file system (FileSystem.SYSTEM). */
public final class LocalFileStore extends FileStore {
    public LocalFileStore() {
        super(FileSystem.SYSTEM);
    }
}
