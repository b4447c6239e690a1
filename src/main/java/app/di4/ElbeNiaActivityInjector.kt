package app.di4

import app.graphics.color.EditingState
import app.telvavia.edit.ElbeNiaPresenter
import com.welrerio.legacy.presentation.persondetail.elbenia.ElbeNiaActivity
import dagger.android.AndroidInjector

/**
 * Wires ElbeNiaActivity: its presenter loads and saves the card through the card API, with the
 * editing state validating the activity's form.
 */
class ElbeNiaActivityInjector(
    private val component: AppComponent,
    private val activity: ElbeNiaActivity,
) : AndroidInjector<ElbeNiaActivity> {

    override fun inject(instance: ElbeNiaActivity) {
        instance.androidInjector = component.dispatchingAndroidInjector()
        instance.presenter = ElbeNiaPresenter(
            activity, EditingState(activity, component.contextProvider.get()), component.telvaViaUseCaseProvider.get(),
            AppComponent.provideApiErrorMessageHandler(component), AppComponent.provideForceLogoutHandler(component),
            component.actionDispatcherProvider.get(),
        )
    }
}
