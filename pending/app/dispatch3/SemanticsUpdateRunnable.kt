/*
 * Runs one of three actions chosen by kind: dispatching a CardAction, removing a DeferrableSurface
 * from n1_2.m, or, for kind 1, a semantics text comparison. That comparison walks the node map
 * from manager.b() against the copies kept in manager.n and sends new or changed text to the
 * capture session. It then refills manager.n from the current map and stores the root in
 * manager.o, so each run compares against the state the previous run left behind.
 */
package app.dispatch3

import androidx.camera.core.impl.DeferrableSurface
import app.ui3.p3_2
import app.ui3.q3_2
import app.camera3.n1_2

class SemanticsUpdateRunnable(val kind: Int, val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> CardAction.dispatch(payload as CardAction)
            1 -> {
                val manager = payload as j2.a_2
                // When manager.c() is false nothing is sent or recorded, and manager.n and
                // manager.o keep their old values.
                if (manager.c()) {
                    val view = manager.a
                    view.w(true)
                    // Both calls get the current root and manager.o, which is the root stored at
                    // the end of the previous run.
                    manager.f(view.semanticsOwner.a(), manager.o)
                    manager.e(view.semanticsOwner.a(), manager.o)
                    val currentNodes = manager.b()
                    val currentKeys = currentNodes.b_7
                    val currentMetadata = currentNodes.a
                    // Each metadata long covers eight slots, one byte each, read low byte first.
                    // lastGroup is size - 2, so the final long is never read and metadata shorter
                    // than two longs is skipped.
                    val lastGroup = currentMetadata.size - 2
                    val previousNodes = manager.n

                    // walk every occupied slot of the current node map
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = currentMetadata[group]
                            if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // With three metadata longs, lastGroup is 1: group 0 gives 8 - 0
                                // slots and group 1 gives 8 - 1, and that 7 ends the walk.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A slot counts only when its byte is below 128; its key is at
                                    // group * 8 + slot, so group 2, slot 5 reads index 21.
                                    if ((slots and 0xffL) < 128L) {
                                        val id = currentKeys[(group shl 3) + slot]
                                        val previous = previousNodes.c(id)
                                        val current = currentNodes.c(id) as q3_2?
                                        val node = current?.a
                                        // Every key in the current map must have a node with a
                                        // non-null a; otherwise this throws after c3.a_2.i gets
                                        // the message.
                                        if (node == null) {
                                            c3.a_2.i("no value for specified key")
                                            throw NullPointerException()
                                        }

                                        val config = node.d
                                        val nodeId = node.g

                                        // A node with no previous copy always has its text sent; a
                                        // missing first element is sent as the string "null",
                                        // since toString is called on a nullable value.
                                        if (previous == null) {
                                            for (entry in config) {
                                                val key = entry.key
                                                val textKey = m3.u_2.u
                                                if (key == textKey) {
                                                    val text = m3.m_2.a(config, textKey)?.firstOrNull().toString()
                                                    val session = manager.c
                                                    if (session != null) {
                                                        val captureSession = session.a
                                                        val autofillId = j3.a_2.b_2.a(captureSession, j3.b_2.a(session.b), nodeId)
                                                        if (autofillId == null) {
                                                            c3.a_2.i("Invalid content capture ID")
                                                            throw NullPointerException()
                                                        }
                                                        j3.a_2.b_2.e(captureSession, autofillId, text)
                                                    }
                                                }
                                            }
                                        } else {
                                            for (entry in config) {
                                                val key = entry.key
                                                val textKey = m3.u_2.u
                                                if (key == textKey) {
                                                    val previousText = m3.m_2.a(previous.a, textKey)?.firstOrNull()
                                                    val currentText = m3.m_2.a(config, textKey)?.firstOrNull()
                                                    // Only a change in the first text element is sent;
                                                    // other config differences are not compared here.
                                                    if (previousText != currentText) {
                                                        val text = currentText.toString()
                                                        val session = manager.c
                                                        if (session != null) {
                                                            val captureSession = session.a
                                                            val autofillId = j3.a_2.b_2.a(captureSession, j3.b_2.a(session.b), nodeId)
                                                            if (autofillId == null) {
                                                                c3.a_2.i("Invalid content capture ID")
                                                                throw NullPointerException()
                                                            }
                                                            j3.a_2.b_2.e(captureSession, autofillId, text)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8)
                                    break
                            }
                            if (group == lastGroup)
                                break

                            group++
                        }
                    }
                    previousNodes.d()

                    // The second pass reads a fresh manager.b() map and stores, per id, a p3_2 of
                    // the node with another manager.b() result into manager.n.
                    val updatedNodes = manager.b()
                    val updatedKeys = updatedNodes.b_7
                    val updatedValues = updatedNodes.c
                    val updatedMetadata = updatedNodes.a
                    val lastUpdatedGroup = updatedMetadata.size - 2

                    // remember the current nodes for the next comparison
                    if (lastUpdatedGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = updatedMetadata[group]
                            if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastUpdatedGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val id = updatedKeys[index]
                                        val node = updatedValues[index] as q3_2
                                        previousNodes.i(id, p3_2(node.a, manager.b()))
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8)
                                    break
                            }
                            if (group == lastUpdatedGroup)
                                break

                            group++
                        }
                    }

                    // This root becomes manager.o, which the next run passes to manager.f and
                    // manager.e.
                    manager.o = p3_2(view.semanticsOwner.a(), manager.b())
                    manager.p = false
                }
            }
            else -> n1_2.m.remove(payload as DeferrableSurface)
        }
    }
}
