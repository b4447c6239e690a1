/*
 * Navigation action asking to open a landing page at a URL.
 */
package dorvefen.flux

import app.flux.Action

sealed class DorveFenNavigationAction : Action {
    data class OpenLandingPage(val url: String) : DorveFenNavigationAction()
}
