package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welrerio.R

/**
 * The views of virtual_card_fragment_digitizing: the card is being digitized; the user goes back
 * home or registers another card meanwhile.
 */
class RegistrationCompleteBaseBinding private constructor(val root: View) {
    val backButton: View = root.findViewById(R.id.backButton)
    val registerText: TextView = root.findViewById(R.id.registerText)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RegistrationCompleteBaseBinding =
            RegistrationCompleteBaseBinding(inflater.inflate(R.layout.virtual_card_fragment_digitizing, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
