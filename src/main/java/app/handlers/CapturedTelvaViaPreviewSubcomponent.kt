package app.handlers

import com.google.android.gms.tasks.OnSuccessListener

/**
 * One success listener shared by several screens; kind selects what a task's result goes to.
 * Written from its callers: kind 8 hands the app update info to the in-app update flow starter.
 */
class CapturedTelvaViaPreviewSubcomponent(@JvmField val kind: Int, @JvmField val target: Any) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        when (kind) {
            @Suppress("UNCHECKED_CAST")
            8 -> (target as (Any?) -> Any?).invoke(result)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
