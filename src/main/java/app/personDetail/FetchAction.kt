/*
 * Defines the actions a dispatcher can carry for the person detail fetches, split into seven
 * sealed families, one per result type. Each family pairs an idle singleton with a data class
 * holding a finished result. The failure family holds a failed result instead, and the secondary
 * family adds a reset. Because every level is sealed, a when over one family can be exhaustive
 * without an else branch.
 */
package app.personDetail

import event.Action
import app.state.ContactsState
import app.state.MemosState
import app.state.OwnTelvaViaState
import app.state.PersonIdResult
import app.state.PersonListResult
import app.state.PersonResult
import app.state.RelatedUsersResult

sealed class FetchAction : Action {

    sealed class PrimaryFetch : FetchAction() {

        object PrimaryFetchIdle: PrimaryFetch()

        data class FetchFinished(val response: PersonListResult) : PrimaryFetch()
    }
    sealed class SecondaryFetch : FetchAction() {

        object SecondaryFetchIdle: SecondaryFetch()

        data class FetchFinished(val response: ContactsState): SecondaryFetch()

        object SecondaryFetchReset: SecondaryFetch()
    }

    sealed class TertiaryFetch : FetchAction() {

        object TertiaryFetchIdle: TertiaryFetch()

        data class FetchFinished(val response: MemosState): TertiaryFetch()
    }

    sealed class QuaternaryFetch : FetchAction() {

        object QuaternaryFetchIdle: QuaternaryFetch()

        data class FetchFinished(val response: OwnTelvaViaState): QuaternaryFetch()
    }
    sealed class QuinaryFetch : FetchAction() {

        object QuinaryFetchIdle: QuinaryFetch()

        data class FetchFinished(val response: PersonResult): QuinaryFetch()
    }

    sealed class FetchFailure : FetchAction() {

        object FetchFailureIdle: FetchFailure()

        /**
         * Takes only the PersonIdFailure case of PersonIdResult, so a success value cannot be sent
         * as a failure.
         */
        data class FetchFailed(val errorResponse: PersonIdResult.PersonIdFailure): FetchFailure()
    }

    sealed class SenaryFetch : FetchAction() {

        object SenaryFetchIdle: SenaryFetch()

        data class FetchFinished(val response: RelatedUsersResult): SenaryFetch()
    }
}
