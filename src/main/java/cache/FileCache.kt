/*
 * Wraps a size-bounded DiskStore as a Cache that addresses entries by a hash of their key and
 * exposes each entry as two file paths, slot 0 for metadata and slot 1 for data. Reads go through
 * get to a snapshot, and writes go through edit to an editor that ends with commitAndGet or abort.
 */
package cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class FileCache(
    size: Long,
    directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher
) : Cache {

    private val store = DiskStore(
        fileSystem = fileSystem,
        directory = directory,
        dispatcher = dispatcher,
        maxTotalSize = size,
    )

    // Entries are stored under the SHA-256 hex digest of the key.
    override fun get(key: String): FileCacheSnapshot? {
        // Any key, of any length or characters, becomes a 64-character hex name; the result is
        // null when the store returns no entry for it.
        val hashedKey = key.encodeUtf8().sha256().hex()
        return store.get(hashedKey)?.let { FileCacheSnapshot(it) }
    }

    override fun edit(key: String): FileCacheEditor? {
        val hashedKey = key.encodeUtf8().sha256().hex()
        return store.edit(hashedKey)?.let { FileCacheEditor(it) }
    }

    class FileCacheSnapshot(val entry: DiskStore.DiskStoreSnapshot) : Cache.Snapshot {

        override fun metadata(): Path = entry.open(0)

        override fun data(): Path = entry.open(1)

        // Closes this snapshot and opens an editor for the same entry under the store's lock.
        override fun edit(): FileCacheEditor? {
            val editor = synchronized(entry.diskStore) {
                entry.close()
                entry.diskStore.edit(entry.entry.key)
            }
            return editor?.let(::FileCacheEditor)
        }

        override fun close() = entry.close()
    }

    class FileCacheEditor(val editor: DiskStore.DiskStoreEditor) {
        /**
         * Slot 1 is the file that data() reads after a commit, and slot 0 below is the one
         * metadata() reads.
         */
        fun newDirtySink(): Path = editor.open(1)

        fun newCleanSource(): Path = editor.open(0)

        fun commitAndGet(): FileCacheSnapshot? {
            // The commit and the re-read share one lock on the store, so code synchronized on the
            // same store cannot run between them.
            val snapshot = synchronized(editor.diskStore) {
                editor.complete(true)
                editor.diskStore.get(editor.entry.key)
            }
            return snapshot?.let(::FileCacheSnapshot)
        }

        /**
         * complete(false) ends the edit without committing it.
         */
        fun abort() = editor.complete(false)
    }
}
