package com.welrerio.feature.signin.passwordreset

import kotlinx.coroutines.flow.asStateFlow

/**
 * Reads the current form state and runs the reset action of
 * [NewPasswordSetActivity.resetStateViewModel].
 */
class ResetEventCollector(private val activity: NewPasswordSetActivity) {
    /**
     * This runs in the activity's lifecycleScope, so it is cancelled when the activity is
     * destroyed.
     */
    suspend fun collect() {
        activity.passwordSetViewModel.formState.asStateFlow().value
        activity.resetStateViewModel.execute()
    }
}
