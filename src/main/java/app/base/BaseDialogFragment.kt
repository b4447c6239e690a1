package app.base

import android.content.Context
import androidx.fragment.app.DialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Base of the app's dialogs. Before onAttach it injects the dialog through the application's
 * DispatchingAndroidInjector, as BaseActivity does for activities.
 */
abstract class BaseDialogFragment : DialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Only dialogs whose injector factory is in the graph are injected.
        (requireActivity().application as HasAndroidInjector).androidInjector().let {
            (it as DispatchingAndroidInjector<Any>).maybeInject(this)
        }
        super.onAttach(context)
    }
}
