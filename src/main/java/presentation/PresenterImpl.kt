package presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.onboarding.TutorialManager.Event
import app.onboarding.TutorialManager.TutorialState

/**
 * MainActivity's search tutorial. It starts hidden; once the company database promotion has been
 * shown ([onEvent]), a tap on the tutorial ([onClick]) closes it again.
 */
class PresenterImpl {
    private val _tutorialState = MutableLiveData<TutorialState>(TutorialState.Hidden)

    /** What the home screen shows of the search tutorial. */
    val tutorialState: LiveData<TutorialState> get() = _tutorialState

    /** Whether the company database promotion has been shown over the search view. */
    var isPromoteCompanyDbShown: Boolean = false
        private set

    fun onEvent(event: Event) {
        when (event) {
            Event.PROMOTE_COMPANY_DB_AVAILABLE -> {
                isPromoteCompanyDbShown = true
            }
        }
    }

    /** The tutorial was tapped: it is closed. */
    fun onClick() {
        _tutorialState.value = TutorialState.Hidden
    }
}
