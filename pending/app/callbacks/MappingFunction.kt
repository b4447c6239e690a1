/*
 * Dispatches one-argument callbacks on a kind fixed at construction, casting the argument to the
 * type that kind expects. The kinds cover error reporting, a set of calls on a received object,
 * name extraction from tags and thread users, and a mapping from candidate search state to
 * candidate state; any remaining kind wraps its argument.
 */
package app.callbacks

import app.candidate.CandidateState
import app.candidate.search.CandidateSearchState
import app.chat.history.MessageThreadUser
import app.navigation2.CompanyNewsPersonnelChangeItemBinding
import app.user.UsersResultWrapper
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.Tag
import com.welrerio.utility.AnonymizedException

class MappingFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // An argument of the wrong type for the kind throws at its cast, and every kind above 4
        // takes the last branch.
        return when (kind) {
            0 -> {
                val anonymized: Throwable = AnonymizedException.create("RxPermissions Error", p1 as Throwable)
                // A failure while reporting is swallowed, so the caller still gets Unit.
                try {
                    Firebase.crashlytics.recordException(anonymized)
                    anonymized.toString()
                } catch (ignored: Throwable) {
                }
                Unit
            }
            1 -> {
                val client = p1 as fa0.a_2
                client.e.g(ta0.f_2.i, ka0.k_2(3, null))
                val responseInterceptor = ka0.l_2(client, null)
                val responsePipeline = client.f
                val phase = va0.g_2.g
                responsePipeline.g(phase, responseInterceptor)
                responsePipeline.g(phase, ka0.o_2(3, null))
                Unit
            }
            2 -> (p1 as Tag).name
            3 -> (p1 as MessageThreadUser).name
            4 -> {
                // Loaded splits on whether a candidate is present, while Loading, Failed,
                // NetworkError and Refreshing all give LOADING_OR_ERROR. Because this when is used
                // as an expression, a new state subtype will not compile until it is mapped here.
                when (val state = p1 as CandidateSearchState) {
                    is CandidateSearchState.Loaded -> {
                        if (state.candidate != null) CandidateState.EXISTS_CANDIDATE else CandidateState.NOT_EXISTS_CANDIDATE
                    }
                    is CandidateSearchState.Loading, is CandidateSearchState.Failed,
                    is CandidateSearchState.NetworkError, is CandidateSearchState.Refreshing -> CandidateState.LOADING_OR_ERROR
                    is CandidateSearchState.Initial -> CandidateState.INITIAL
                }
            }
            else -> UsersResultWrapper(p1 as CompanyNewsPersonnelChangeItemBinding, null)
        }
    }
}
