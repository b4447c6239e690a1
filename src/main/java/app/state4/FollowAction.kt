/*
 * Models the outcomes of a follow lookup: idle, loaded with key info, cancelled, failed, empty or
 * retry.
 */
package app.state4

import app.lookup.PersonKeyInfo

sealed class FollowAction {
    object Idle : FollowAction()
    class Loaded(val state: PersonKeyInfo) : FollowAction()
    object Cancelled : FollowAction()
    object Failed : FollowAction()
    object Empty : FollowAction()
    object Retry : FollowAction()
}
