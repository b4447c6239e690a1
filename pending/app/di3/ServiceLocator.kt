package app.di3

import actions.ExtendedActionFunction
import actions.MultiActionFunction
import actions.QuaternaryActionFunction
import actions.SwitchingSupplier
import actions.TertiaryActionFunction
import app.callbacks2.DisabledVirtualCardUrlNotificationModel
import app.ui.ActivityCallbackLambda
import app.ui.CacheActivityLambda
import app.ui.ViewActivityActionLambda
import app.ui.ViewActivityLambda

/**
 * Definitions cast settings.target, repository.config and the target of authApi, companyApi,
 * profileApi, cacheStore, analytics, logger and clock to AppConfig, so each must hold one.
 */
class ServiceLocator(
    val repository: DisabledVirtualCardUrlNotificationModel,
    val authApi: TertiaryActionFunction,
    val contactApi: ExtendedActionFunction,
    val companyApi: SwitchingSupplier,
    val profileApi: QuaternaryActionFunction,
    val cacheStore: CacheActivityLambda,
    val analytics: ViewActivityActionLambda,
    val logger: ViewActivityLambda,
    val clock: ActivityCallbackLambda,
    val settings: MultiActionFunction
)
