package callbacks

import androidx.lifecycle.Observer
import com.welrerio.feature.virtualcard.registration.NewRegistrationFragment
import virtualcard.candidate.state.VirtualCardCandidateState

/** Observes a screen's candidate state; [kind] selects which screen [target] is. */
class CandidateStateHandler(private val kind: Int, private val target: Any) : Observer<VirtualCardCandidateState?> {
    override fun onChanged(value: VirtualCardCandidateState?) {
        when (kind) {
            // The candidate card's image shows its loading state until the candidate is known.
            4 -> (target as NewRegistrationFragment).binding.includedBinding.imageLoadingLayout
                .setLoading(value == null || value is VirtualCardCandidateState.Loading)
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
