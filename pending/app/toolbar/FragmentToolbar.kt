package app.toolbar

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Sets up the host activity's toolbar for a fragment screen: the up button is shown. Nothing
 * happens while the activity has no support action bar.
 */
fun setUpToolbar(fragment: Fragment) {
    (fragment.requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
}
