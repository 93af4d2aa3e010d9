package font.cache;

import coil.disk.DiskLruCache;

import okio.Path;

/** Stand-in for Coil's DiskLruCache.Editor; hands on to it. */
public final class CacheEditor {
    public final DiskLruStore store;
    public final Entry entry;
    public final DiskLruCache.Editor editor;

    public CacheEditor(DiskLruStore store, DiskLruCache.Editor editor) {
        this.store = store;
        this.editor = editor;
        entry = new Entry(editor.getEntry().getKey());
    }

    /** The file to write value index (0 metadata, 1 data) to. */
    public Path file(int index) {
        return editor.file(index);
    }

    /** Commits the written files, or drops them. */
    public void complete(boolean success) {
        if (success) {
            editor.commit();
        } else {
            editor.abort();
        }
    }

    public static final class Entry {
        public final String key;

        Entry(String key) {
            this.key = key;
        }
    }
}
