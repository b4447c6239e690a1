/*
 * Enumerates nine feed events as singleton objects; none carries data, so each one is matched by
 * identity.
 */
package app.promotion2

sealed class FeedEvent {

    object Close : FeedEvent()

    object Open : FeedEvent()

    object Dismiss : FeedEvent()

    object Retry : FeedEvent()

    object Like : FeedEvent()

    object Share : FeedEvent()

    object Save : FeedEvent()

    object Report : FeedEvent()

    object Hide : FeedEvent()
}
