/*
 * Builds a MiddlewareStore from middlewares and wraps it in a ScopedStoreImpl for a scope. The
 * tests then check what RecordingStore instances registered through that dispatcher receive. Each
 * middleware's wrap gets the next step and returns the dispatch function it puts in front of it.
 * TracingMiddleware logs its name and then passes the action on.
 */
package app.store

import app.common.StoreCallback
import app.middleware.Middleware
import event.Action
import middleware.LoggingMiddleware
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shared store of the Koin flux (app.store): an action dispatched through a scoped
 * dispatcher runs through the middlewares, first one outermost, and reaches every subscribed
 * store tagged with the dispatcher's scope; a store that unsubscribed gets nothing more.
 */
@RunWith(RobolectricTestRunner::class)
class MiddlewareStoreTest {

    private object Ping : Action

    /**
     * Constructing it with the dispatcher is enough for it to receive actions; no separate
     * subscribe call is made.
     */
    private class RecordingStore(dispatcher: ActionDispatcher) : Store<Unit, Unit>(dispatcher) {
        val received = mutableListOf<StoreAction>()
        override fun onAction(action: StoreAction) {
            received += action
        }
    }

    private class TracingMiddleware(val name: String, val trace: MutableList<String>) : Middleware {
        @Suppress("UNCHECKED_CAST")
        override fun wrap(store: StoreCallback): (Any?) -> Any? = { next ->
            { action: Any?, listeners: Any? ->
                trace += name
                (next as (Any?, Any?) -> Any?)(action, listeners)
            }
        }
    }

    @Test
    fun deliversThroughTheMiddlewaresToEverySubscribedStoreWithTheScope() {
        val trace = mutableListOf<String>()
        val shared = MiddlewareStore(TracingMiddleware("outer", trace), LoggingMiddleware(), TracingMiddleware("inner", trace))
        val scope = ScopeHolder.DefaultScope()
        val dispatcher = ScopedStoreImpl(shared, scope)
        val first = RecordingStore(dispatcher)
        val second = RecordingStore(dispatcher)

        dispatcher.dispatch(Ping)

        // The names are logged as outer then inner, which shows that the first middleware runs
        // first; LoggingMiddleware in between passes the action on.
        assertEquals(listOf("outer", "inner"), trace)
        for (store in listOf(first, second)) {
            // Each store gets the action wrapped in a ScopedAction that carries the original
            // action and the dispatcher's scope.
            val scoped = store.received.single() as ScopedAction
            assertSame(Ping, scoped.original)
            assertSame(scope, scoped.scope)
        }

        dispatcher.unsubscribe(first)
        dispatcher.dispatch(Ping)

        assertEquals(1, first.received.size)
        assertEquals(2, second.received.size)
    }

    @Test
    fun aMiddlewareThatDoesNotCallOnStopsDelivery() {
        val swallow = object : Middleware {
            // The returned function never calls next, so the action stops here.
            override fun wrap(store: StoreCallback): (Any?) -> Any? = { _ -> { _: Any?, _: Any? -> Unit } }
        }
        val dispatcher = ScopedStoreImpl(MiddlewareStore(swallow), RootScope)
        val store = RecordingStore(dispatcher)

        dispatcher.dispatch(Ping)

        assertEquals(emptyList<StoreAction>(), store.received)
    }
}
