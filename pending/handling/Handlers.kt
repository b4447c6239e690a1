package handling

import handlertarget.HandlerTarget

/** Runs the targets of the kind-switched thunks' last branch. */
object Handlers {
    fun handle(target: HandlerTarget) {
        target.handle()
    }
}
