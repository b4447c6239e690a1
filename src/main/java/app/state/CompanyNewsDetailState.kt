/*
 * Parcelable sealed states for loading one company news detail; Success alone carries data, and
 * the seven others are singletons.
 */
package app.state

import android.os.Parcelable
import com.welrerio.domain.entity.CompanyNewsDetail
import kotlinx.parcelize.Parcelize

sealed interface CompanyNewsDetailState : Parcelable {

    @Parcelize
    object IdleState : CompanyNewsDetailState

    @Parcelize
    object LoadingState : CompanyNewsDetailState

    @Parcelize
    data class Success(val news: CompanyNewsDetail) : CompanyNewsDetailState

    @Parcelize
    object EmptyState : CompanyNewsDetailState

    @Parcelize
    object ErrorState : CompanyNewsDetailState

    @Parcelize
    object TimeoutState : CompanyNewsDetailState

    @Parcelize
    object OfflineState : CompanyNewsDetailState

    @Parcelize
    object CanceledState : CompanyNewsDetailState
}
