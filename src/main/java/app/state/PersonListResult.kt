/*
 * Outcome of loading a person's careers. Success holds the PersonCareer list, which may be empty.
 * Every failure, BadRequest included, implements CareerStateBase, so a single `is` check matches
 * all failures, and Success stays outside it.
 */
package app.state

import com.welrerio.domain.entity.PersonCareer

sealed interface PersonListResult {
    sealed interface CareerStateBase : PersonListResult

    object NetworkError : PersonListResult.CareerStateBase

    object Unauthorized : PersonListResult.CareerStateBase

    object Forbidden : PersonListResult.CareerStateBase

    object NotFound : PersonListResult.CareerStateBase

    object Maintenance : PersonListResult.CareerStateBase

    object ServerError : PersonListResult.CareerStateBase

    object BadRequest : PersonListResult.CareerStateBase

    data class Success(val personCareers: List<PersonCareer>) : PersonListResult

    object OtherError : PersonListResult.CareerStateBase
}
