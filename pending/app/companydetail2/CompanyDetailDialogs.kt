package app.companydetail2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.welrerio.domain.entity.WelrerioOrganizationCode

/** A message dialog the company detail body asks to show, with an optional title. */
data class CompanyDetailDialog(
    val title: String?,
    val message: String,
)

/** The confirmation asked before unfollowing the company with [organizationCode]. */
data class UnfollowConfirmDialog(
    val organizationCode: WelrerioOrganizationCode,
)

/** Holds the company detail dialog being shown; null while none is. */
class CompanyDetailDialogState {
    val dialog: MutableState<CompanyDetailDialog?> = mutableStateOf(null)

    val show: (CompanyDetailDialog) -> Unit = { dialog.value = it }

    val dismiss: () -> Unit = { dialog.value = null }
}

/** Holds the unfollow confirmation being shown; null while none is. */
class UnfollowConfirmDialogState {
    val dialog: MutableState<UnfollowConfirmDialog?> = mutableStateOf(null)

    val show: (UnfollowConfirmDialog) -> Unit = { dialog.value = it }

    val dismiss: () -> Unit = { dialog.value = null }
}
