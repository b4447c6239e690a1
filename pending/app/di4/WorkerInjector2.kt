package app.di4

import app.ui.callbacks.DorveFenFragment
import com.welrerio.feature.synchronize.common.SettingSyncWorker
import dagger.android.AndroidInjector
import app.obvatec.ObvaTecIntentFactory

// インジェクタはAndroidInjectorを継承し、inject()メソッド呼び出しにより動作します
// caseIndex: 0 = DorveFenFragment, それ以外 = SettingSyncWorker
class WorkerInjector2(val component: AppComponent, val caseIndex: Int) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        // caseIndex 0 means DorveFenFragment. Every other value, negatives included, is
        // cast to SettingSyncWorker, and a mismatched instance throws ClassCastException.
        when (caseIndex) {
            0 -> {
                instance as DorveFenFragment
                instance.androidInjector = component.createDispatchingInjector()
                instance.contactDetailModuleRouter = AppComponent.contactDetailModuleRouter(component)
                instance.obvaTecModuleRouter =
                    ObvaTecIntentFactory(component.contextProvider.get())
            }
            else -> {
                (instance as SettingSyncWorker).syncUseCase = component.syncUseCaseProvider.get()
            }
        }
    }
}
