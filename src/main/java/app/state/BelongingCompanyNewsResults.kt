/*
 * Outcome of loading a belonging company's news: CompanyNewsResponse carries the detail, and every
 * other member is a data-free error singleton. @Parcelize makes each one Parcelable so it can be
 * placed in a Bundle, which also requires BelongingCompanyNewsDetail to be Parcelable.
 */
package app.state

import android.os.Parcelable
import com.welrerio.domain.entity.BelongingCompanyNewsDetail
import kotlinx.parcelize.Parcelize

sealed interface BelongingCompanyNewsResults : Parcelable {
    @Parcelize
    object NetworkError : BelongingCompanyNewsResults

    @Parcelize
    object Unauthorized : BelongingCompanyNewsResults

    @Parcelize
    object Forbidden : BelongingCompanyNewsResults

    @Parcelize
    object NotFound : BelongingCompanyNewsResults

    @Parcelize
    object Maintenance : BelongingCompanyNewsResults

    @Parcelize
    object ServerError : BelongingCompanyNewsResults

    @Parcelize
    data class CompanyNewsResponse(val news: BelongingCompanyNewsDetail) : BelongingCompanyNewsResults

    @Parcelize
    object OtherError : BelongingCompanyNewsResults
}
