package app.registration

import com.welrerio.domain.entity.virtualcard.CandidateVirtualCard

/**
 * The new-registration screen's progress: nothing yet, loading the candidate card, the candidate
 * loaded (null when there is none), submitting it, done; or not allowed to register.
 */
sealed class RegistrationState {
    object Initial : RegistrationState()
    object Loading : RegistrationState()
    data class CandidateLoaded(val candidate: CandidateVirtualCard?) : RegistrationState()
    object Submitting : RegistrationState()
    object Completed : RegistrationState()
    object Unauthorized : RegistrationState()
}
