package app.telvavia.manualinput

import androidx.annotation.StringRes
import com.welrerio.R

/**
 * How the manual input screen was opened: typed by hand, or filled from a read barcode (vCard).
 * [titleRes] is the screen's title for that way in.
 */
enum class ManualInputMode(@StringRes val titleRes: Int) {
    STANDARD(R.string.telvavia_manual_input_title_text),
    BARCODE_READER(R.string.telvavia_manual_input_barcode_title_text),
}
