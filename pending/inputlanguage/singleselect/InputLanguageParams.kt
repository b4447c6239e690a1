package inputlanguage.singleselect

import app.jalderio.JaldeRioProvider
import com.welrerio.feature.inputlanguage.singleselect.SingleSelectInputLanguageActivity

/**
 * Groups the screen with its culture provider so both are passed together.
 */
internal class InputLanguageParams(
    internal val activity: SingleSelectInputLanguageActivity,
    internal val store: JaldeRioProvider,
)
