package font.cache;

import java.io.Closeable;

/** Stand-in for Coil's DiskCache.Snapshot: an entry that is closed after reading. */
public interface ClosableEntry extends Closeable {
    @Override
    void close();
}
