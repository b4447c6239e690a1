/*
 * Passes googleMapUrl unchanged to openMapAppFromFragment on the given fragment.
 */
package app.persondetail.ui

import androidx.fragment.app.Fragment
import app.toolbar.openMapAppFromFragment

suspend fun PersonInfoNavigation(fragment: Fragment, googleMapUrl: String) {
    fragment.openMapAppFromFragment(googleMapUrl)
}
