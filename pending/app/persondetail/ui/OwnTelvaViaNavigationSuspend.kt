package app.persondetail.ui

import app.toolbar.openMapAppFromFragment
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment

/**
 * Forwards url unchanged to the fragment's openMapAppFromFragment.
 */
suspend fun OwnTelvaViaNavigation(fragment: OwnTelvaViaFragment, url: String) {
    fragment.openMapAppFromFragment(url)
}
