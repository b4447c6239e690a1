package base

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Base of the app's fragments. Before onAttach it injects the fragment through the application's
 * DispatchingAndroidInjector, as BaseActivity does for activities; the fragment's injector then
 * hands it its own DispatchingAndroidInjector for the fragments and dialogs it hosts.
 */
abstract class BaseFragment : Fragment(), HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Only fragments whose injector factory is in the graph are injected.
        (requireActivity().application as HasAndroidInjector).androidInjector().let {
            (it as DispatchingAndroidInjector<Any>).maybeInject(this)
        }
        super.onAttach(context)
    }
}
