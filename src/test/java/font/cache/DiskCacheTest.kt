/*
 * Robolectric tests of CacheAccessor on a disk-cache edit made by example.imageEdit. The first
 * test checks that the written data reads back and that an open handle holds one lock on the entry
 * until close; the second checks that acquire gives null once the cache was cleared.
 */
package font.cache

import example.imageEdit
import org.junit.*
import org.junit.Assert.*
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.LocalFileStore

@RunWith(RobolectricTestRunner::class)
class DiskCacheTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun commitsAnEditAndReadsItBackUntilClosed() {
        val handle = CacheAccessor(imageEdit(folder.root)).acquire()!!
        assertEquals("pixels", LocalFileStore().fileSystem.read(handle.entry.file(1)) { readUtf8() })
        // While the handle is open its snapshot holds one lock on the entry; close releases it.
        assertEquals(1, handle.entry.snapshot.entry.lockingSnapshotCount)
        handle.close()
        assertEquals(0, handle.entry.snapshot.entry.lockingSnapshotCount)
    }

    @Test
    fun returnsNullWhenNothingWasStored() {
        val editor = imageEdit(folder.root)
        editor.store.cache.evictAll() // cleared while the edit is open
        // With the entry evicted, acquire returns null rather than throwing.
        assertNull(CacheAccessor(editor).acquire())
    }
}
