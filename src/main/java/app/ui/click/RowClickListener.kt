package app.ui.click

import android.view.View
import app.ui.databinding2.AbstractRadioRowBinding

/**
 * A list row's tap, picked by [kind]: 0 runs the row's action ([target] is a function of no
 * arguments), any other kind taps the radio button of the radio row binding in [target], so the
 * whole row selects like its button.
 */
class RowClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as () -> Any?).invoke()
            else -> (target as AbstractRadioRowBinding).radioButton.performClick()
        }
    }
}
