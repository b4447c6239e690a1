/*
 * Returns the version code by delegating to p1_2 on every call.
 */
package app.util8

import app.view.tree.p1_2

object VersionProvider {
    fun getVersionCode(): Int {
        return p1_2.a()
    }
}
