/*
 * Outcome of a request for a company's familiar users. Success wraps the Items of
 * CompanyFamiliarUser, and each other member is a data-free failure singleton, BadRequest among
 * them.
 */
package app.state

import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.Items

sealed interface CompanyFamiliarState {
    object NetworkError : CompanyFamiliarState

    object Unauthorized : CompanyFamiliarState

    object Forbidden : CompanyFamiliarState

    object NotFound : CompanyFamiliarState

    object Maintenance : CompanyFamiliarState

    object ServerError : CompanyFamiliarState

    object BadRequest : CompanyFamiliarState

    data class Success(val response: Items<CompanyFamiliarUser>) : CompanyFamiliarState

    object OtherError : CompanyFamiliarState
}
