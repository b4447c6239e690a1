package app.companydetail2

import androidx.compose.runtime.mutableStateOf

/**
 * What the company detail screen keeps while it is shown: the detail state it displays (cleared
 * when the screen is left) and the unfollow confirmation to ask, if any.
 */
class CompanyDetailStateHolder {
    val state = mutableStateOf<Any?>(null)

    /** The company whose unfollowing waits for confirmation; null while no dialog shows. */
    val dialogProperties = mutableStateOf<CompanyUnfollowConfirmDialogProperties?>(null)
}
