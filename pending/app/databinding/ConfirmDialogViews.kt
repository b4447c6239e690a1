package app.databinding

import android.view.View
import android.widget.CheckBox
import com.welrerio.R

/** The views of a confirmation dialog with a "don't show this again" box. */
class ConfirmDialogViews(val root: View) {
    val checkBoxDontShowAgain: CheckBox = root.findViewById(R.id.checkBoxDontShowAgain)
}
