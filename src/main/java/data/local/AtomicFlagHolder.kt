/*
 * Holds one AtomicBoolean, initially false, readable and settable atomically across threads.
 */
package data.local

import java.util.concurrent.atomic.AtomicBoolean

internal class AtomicFlagHolder {
    val flag: AtomicBoolean = AtomicBoolean()
}
