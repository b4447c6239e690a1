package base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welrerio.feature.virtualcard.main.zenvetro.icon.ActivityRequest
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Base of the app's activities. Before onCreate it injects the activity through the application's
 * DispatchingAndroidInjector, whose factory map AppComponent holds; the injector then hands this
 * activity its own DispatchingAndroidInjector for the fragments it hosts.
 */
abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /** The same injector, under the name that some screens' injectors set (it wins when set). */
    @JvmField
    var dispatchingInjector: DispatchingAndroidInjector<Any>? = null

    override fun androidInjector(): AndroidInjector<Any> = dispatchingInjector ?: androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only activities whose injector factory is in the graph are injected.
        (application as HasAndroidInjector).androidInjector().let {
            (it as DispatchingAndroidInjector<Any>).maybeInject(this)
        }
        super.onCreate(savedInstanceState)
    }

    /** The injector this screen's parts are built with. */
    fun createComponent(): AndroidInjector<Any> = androidInjector()

    /** Starts the screen for a result that comes back to onActivityResult under the request's code. */
    fun launchActivity(intent: Intent, request: ActivityRequest) {
        startActivityForResult(intent, request.requestCode)
    }
}
