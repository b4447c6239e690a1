/*
 * Outcome of loading one person. Success wraps the Person, and the other members are data-free
 * failure singletons with no shared failure supertype.
 */
package app.state

import com.welrerio.domain.entity.Person

sealed interface PersonResult {
    object NetworkError : PersonResult

    object Unauthorized : PersonResult

    object Forbidden : PersonResult

    object NotFound : PersonResult

    object Maintenance : PersonResult

    object ServerError : PersonResult

    object BadRequest : PersonResult

    data class Success(val person: Person) : PersonResult

    object OtherError : PersonResult
}
