package app.companydetail.follow

import company.CompanyUseCase
import com.welrerio.domain.constant.VisibilityStatus
import flux.ScreenInstanceActionCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import app.company.repository.CompanyRepositoryImpl
import screeninstance.Dispatcher
import util.putBoolean as saveBoolean

class AutoDismissCompanyFollowCoachMarkActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val preferences: CompanyUseCase,
) : ScreenInstanceActionCreator<UnitAction>() {
    /**
     * If the scope is cancelled during the wait, nothing is saved or dispatched.
     */
    override suspend fun createActions() {
        // Waits 10 seconds before hiding the coach mark.
        delay(10000L)
        // The saved flag is always false, because HIDDEN never equals VISIBLE.
        // CompanyFetchActionCreator reads this key with a default of true. The cast fails for any
        // repository other than CompanyRepositoryImpl.
        val status = VisibilityStatus.HIDDEN
        (preferences.repository as CompanyRepositoryImpl).companyLocalDataSource.preference.saveBoolean(
            "KEY_IS_COMPANY_FOLLOW_COACH_MARK_VISIBLE",
            status == VisibilityStatus.VISIBLE,
        )
        // Dispatched after saving, so the stored flag is already false when listeners react.
        dispatcher.dispatch(UnitAction())
    }

    private var timer: Job? = null

    /** Starts the 10-second wait after which the coach mark is hidden; a timer already running is kept. */
    fun startAutoDismissTimer() {
        if (timer?.isActive == true) return
        timer = coroutineScope.launch { createActions() }
    }

    /** Stops a running wait before it hides the coach mark. */
    fun stopAutoDismissTimer() {
        timer?.cancel()
        timer = null
    }
}
