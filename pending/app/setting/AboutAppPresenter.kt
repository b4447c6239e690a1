/*
 * Keeps the about screen's activity, the me repository and a tracker, and builds an app version
 * value through LazyFactory from a handler that holds this presenter.
 */
package app.setting

import animation.LazyFactory
import app.analytics.event.Tracker2
import app.handlers.FfSubcomponent
import app.location.LocaleSetting
import com.welrerio.legacy.presentation.setting.AboutWelrerioActivity
import data.local.MeRepository

class AboutAppPresenter(
    private val activity: AboutWelrerioActivity,
    private val meLocalDataSource: MeRepository,
    localeSetting: LocaleSetting,
    private val logger: Tracker2,
) {
    private val appVersion = LazyFactory.createUnsafeLazy(FfSubcomponent(15, this))
}
