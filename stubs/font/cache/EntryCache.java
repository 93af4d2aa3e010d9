package font.cache;

/** Stand-in for Coil's DiskCache interface; the cache here declares none of its members. */
public interface EntryCache {
}
