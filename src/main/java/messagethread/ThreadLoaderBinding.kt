/*
 * Holds one ActionDispatcher as its only read-only property, nothing else.
 */
package messagethread

import app.store.ActionDispatcher

class ThreadLoaderBinding(
        val dispatcher: ActionDispatcher
)
