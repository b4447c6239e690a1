/*
 * Wraps the cache object held in delegate so callers get Snapshot and Editor wrappers instead.
 * Lookups and edits pass the key's digest to the delegate, wrap any non-null result and return
 * null otherwise. A Snapshot returns the paths at index 0 and 1 of its entry and rejects both once
 * closed. An Editor writes through index 0. Snapshot.a0 and Editor.commit each run two calls on
 * the owning object inside one synchronized block.
 */
package cache

import ph0.a0_2
import ph0.j_2
import ph0.m_2
import ph0.u_2

class DiskLruCache(
    maxSize: Long,
    dispatcher: gg0.b_2,
    private val fileSystem: u_2,
    directory: a0_2,
) : r8.a_2 {

    private val delegate = r8.b_2(maxSize, dispatcher, fileSystem, directory)

    override fun c(): m_2 {
        return fileSystem
    }

    // Entries are stored under the SHA-256 hex digest of the key.
    override fun b(key: String): Snapshot? {
        return delegate.f(j_2.a_2.b(key).h("SHA-256").m())?.let { Snapshot(it) }
    }

    override fun a(key: String): Editor? {
        return delegate.d(j_2.a_2.b(key).h("SHA-256").m())?.let { Editor(it) }
    }

    class Snapshot(
        private val snapshot: r8.b_2.c_2,
    ) : r8.a_2.b_2 {

        override fun T(): a0_2 {
            // Throws IllegalStateException once the wrapped snapshot's b flag is set, which the
            // message ties to the snapshot being closed.
            check(!snapshot.b) { "snapshot is closed" }
            return snapshot.a.c[0]
        }

        override fun i(): a0_2 {
            check(!snapshot.b) { "snapshot is closed" }
            return snapshot.a.c[1]
        }

        /**
         * Closing and asking for an editor happen under the owner's lock, so no other thread acts
         * on the cache between the two calls.
         */
        override fun a0(): Editor? {
            val cache = snapshot.`this$0`
            val editor = synchronized(cache) {
                snapshot.close()
                cache.d(snapshot.a.a)
            }
            return editor?.let { Editor(it) }
        }

        override fun close() {
            snapshot.close()
        }
    }

    class Editor(
        private val editor: r8.b_2.a_2,
    ) {

        fun newSink(): a0_2 {
            return editor.b(0)
        }

        /**
         * a(true) and the read-back of the same entry run under one lock, so no other thread acts
         * on the cache in between.
         */
        fun commit(): Snapshot? {
            val cache = editor.`this$0`
            val snapshot = synchronized(cache) {
                editor.a(true)
                cache.f(editor.a.a)
            }
            return snapshot?.let { Snapshot(it) }
        }
    }
}
