/*
 * Shows the scanner's start-up page and opens a help link when its link text is tapped. The click
 * listener is bound once the activity is created. The URL is read from a string resource and
 * handed to ActivityLauncher, so a tap never depends on the tapped view.
 */
package com.welrerio.scan.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.welrerio.scan.R
import launcher.ActivityLauncher

class StartUpFragment : PageFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<TextView>(R.id.fragment_page_link_text).setOnClickListener(::openHelpLink)
    }

    private fun openHelpLink(view: View) {
        val activity = requireActivity()
        val uri = Uri.parse(getString(R.string.scanner_url_help))

        ActivityLauncher(activity, uri).launch()
    }

    companion object {
        /** The help link's tap, as the shared click handler runs it (kind 0). */
        fun handleClick(fragment: StartUpFragment, view: View) = fragment.openHelpLink(view)
    }
}
