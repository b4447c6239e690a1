package inputmode

import androidx.annotation.StringRes

/**
 * What the passcode pad shows above the dots: a title and a hint.
 */
abstract class InputMode(
    val title: CharSequence,
    @StringRes val hintRes: Int,
)
