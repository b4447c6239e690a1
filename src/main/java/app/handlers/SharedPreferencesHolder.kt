package app.handlers

import app.inappupdate2.InAppUpdateActionCreator

/**
 * One function object shared by several screens; kind selects what invoke() does with target.
 * Written from its callers: kind 17 installs the in-app update that has finished downloading.
 */
class SharedPreferencesHolder(@JvmField val kind: Int, @JvmField val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> (target as InAppUpdateActionCreator).inAppUpdateStore.source.completeUpdate()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
