package storage;

import okio.FileSystem;

/** Stand-in for okio's FileSystem type; holds the file system the cache uses. */
public class FileStore {
    public final FileSystem fileSystem;

    public FileStore(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }
}
