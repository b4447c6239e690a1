package registration

import androidx.lifecycle.ViewModel

/** The registration screen's view model; the screen holds it and calls nothing on it. */
class BizCardRegistrationViewModel : ViewModel()
