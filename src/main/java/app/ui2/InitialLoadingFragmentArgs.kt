package app.ui2

import android.os.Bundle
import androidx.navigation.NavArgs
import com.welrerio.router.VirtualCardModuleRouter

/**
 * The initial loading screen's argument: how the virtual card screen was launched. It arrives
 * under the key VirtualCardMainActivity.createIntent writes ("launchMode").
 */
data class InitialLoadingFragmentArgs(
    val source: VirtualCardModuleRouter.LaunchMode
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InitialLoadingFragmentArgs {
            bundle.classLoader = InitialLoadingFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val source = bundle.get("launchMode") as VirtualCardModuleRouter.LaunchMode?
                ?: throw IllegalArgumentException("Required argument \"launchMode\" is missing.")
            return InitialLoadingFragmentArgs(source)
        }
    }
}
