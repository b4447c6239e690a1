package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.career.CareerRepository
import app.career.PersonCareerViewModel
import com.welrerio.feature.persondetail.bizcardholder.TelvaViaHoldersActivity
import dagger.android.AndroidInjector

/**
 * Fills TelvaViaHoldersActivity's fields: the holder list's view model (the holders' portraits through the user use
 * case) and the intents of the person detail a tapped holder opens.
 */
class TelvaViaHoldersActivityInjector(private val component: AppComponent) : AndroidInjector<TelvaViaHoldersActivity> {

    override fun inject(instance: TelvaViaHoldersActivity) {
        instance.androidInjector = component.dispatchingAndroidInjector()
        instance.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PersonCareerViewModel(CareerRepository(), component.userUseCaseProvider.get()) as T
        }
        instance.intentFactory = AppComponent.legacyModuleRouter(component)
    }
}
