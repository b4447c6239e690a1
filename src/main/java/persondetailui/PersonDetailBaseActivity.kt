package persondetailui

import app.personDetail.PersonDetailNavigation
import base.BaseActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The person detail screen's base: the app's injected activity, and the Hilt host of its pages
 * (their fragment components are built from this activity's component).
 */
abstract class PersonDetailBaseActivity : BaseActivity(), GeneratedComponentManagerHolder, PersonDetailNavigation {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
