// Stand-in for com.google.android.material.datepicker.r_2: MaterialDatePicker (material 1.12) as the
// shrinker left it, whose header toggle between calendar and text input is merged into
// app.listeners2.ButtonClickHandler (case 1). The picker keeps the toggle's fields and steps
// private, so this holds them itself: the confirm button (A), the toggle (y), the input mode (n:
// 0 calendar, 1 text), the selection (W0().r0(): complete or not), the toggle's description (b1)
// and showing the body for the current mode (a1, through the host's callback).
package com.google.android.material.datepicker

import android.widget.Button
import com.google.android.material.R
import com.google.android.material.internal.CheckableImageButton

class r_2(
    @JvmField val A: Button,
    @JvmField val y: CheckableImageButton,
    private val selector: DateSelector<*>,
    private val showBody: (Int) -> Unit,
) {
    /** Input mode: 0 calendar, 1 text input. */
    @JvmField var n: Int = 0

    fun W0(): Selection = Selection(selector)

    /** The picker's selection; r0() tells whether it is complete. */
    class Selection(private val selector: DateSelector<*>) {
        fun r0(): Boolean = selector.isSelectionComplete
    }

    /** The toggle announces the mode it switches to. */
    fun b1(toggle: CheckableImageButton) {
        toggle.contentDescription = toggle.context.getString(
            if (toggle.isChecked) R.string.mtrl_picker_toggle_to_calendar_input_mode
            else R.string.mtrl_picker_toggle_to_text_input_mode
        )
    }

    /** Shows the picker body for the current input mode. */
    fun a1() {
        showBody(n)
    }
}
