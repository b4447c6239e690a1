/*
 * Following-tab actions, where OpenLandingPage carries the URL of a page to open.
 */
package app.following.flux

import app.store.Action

sealed class FollowingAction : Action {
  data class OpenLandingPage(val url: String) : FollowingAction()
}
