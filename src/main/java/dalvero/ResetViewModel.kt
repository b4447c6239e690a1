package dalvero

import androidx.lifecycle.ViewModel

/**
 * The new-password screen's own view model, held by the screen; it keeps no state of its own.
 */
class ResetViewModel : ViewModel()
