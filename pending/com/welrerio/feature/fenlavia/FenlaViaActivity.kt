package com.welrerio.feature.fenlavia

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.AnalyticsTracker
import app.theme.ButtonDefaults.renderLabel as AppTheme
import app.ui.injection.InjectableActivity
import capture.CyleTixModuleRouter
import com.welrerio.domain.constant.InputSource
import com.welrerio.shared.di.requireCreatedStore
import effect.asEffectFlow
import kotlinx.coroutines.launch
import legacy.LegacyModuleRouter
import effect.NavigationEffect
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import registration.BizCardRegistrationViewModel
import fenlavia.FenlaViaScreenActionCreator
import fenlavia.FenlaViaStore

@OptIn(KoinInternalApi::class)
class FenlaViaActivity : InjectableActivity() {
    internal lateinit var legacyModuleRouter: LegacyModuleRouter
    private val registrationViewModel: BizCardRegistrationViewModel by viewModel()
    /**
     * Resolved on first use from the activity's Koin scope, with the activity as a parameter.
     * SYNCHRONIZED keeps concurrent first reads on a single instance.
     */
    internal val navigateDependency: FenlaViaScreenActionCreator by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = {
            this.getKoinScope().get<FenlaViaScreenActionCreator> { parametersOf(this) }
        })
    internal val navigateViewModel: FenlaViaStore by viewModel(parameters = { parametersOf(this) })
    internal lateinit var analyticsTracker: AnalyticsTracker

    /** The arguments this screen was opened with, read from the intent on first use. */
    internal val navigationArgs: Lazy<NavigationArgs> = lazy { NavigationArgs(intent.getStringExtra(KEY_ENTRY_POINT)) }

    /** What the cards are registered for, from the intent on first use; null when the opener named nothing. */
    internal val registrationTarget: Lazy<String?> = lazy { intent.getStringExtra(KEY_REGISTRATION_TARGET) }

    /** Where the user came from when opening this screen; null when the opener named no entry point. */
    class NavigationArgs(val entryPoint: String?)
    internal lateinit var cyleTixModuleRouter: CyleTixModuleRouter

    /**
     * registerForActivityResult must run before the activity is STARTED, so these launchers are
     * created as property initializers.
     */
    private val pictureLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(
            contract = ActivityResultContracts.PickVisualMedia()
        ) { }

    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs before setContent and the effect collector, which both read navigateViewModel.
        requireCreatedStore(this.navigateViewModel)
        setContent { AppTheme { NavigateContent(this@FenlaViaActivity) } }
        this.lifecycleScope.launch {
            // Collection runs only while STARTED and is cancelled on stop, so no navigation is
            // launched in the background. It restarts on the next start.
            this@FenlaViaActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@FenlaViaActivity.navigateViewModel.effectChannel.asEffectFlow().flow.collect { navigationEffect: NavigationEffect ->
                    when (navigationEffect) {
                        NavigationEffect.NavigateToTakePicture -> {
                            // Plain startActivity, because no result from the permission screen is
                            // read here.
                            startActivity(legacyModuleRouter.createCameraPermissionIntent())
                        }
                        NavigationEffect.NavigateToUploadPicture -> {
                            // The default request places no restriction on media type.
                            this@FenlaViaActivity.pictureLauncher.launch(
                                PickVisualMediaRequest()
                            )
                        }
                        NavigationEffect.NavigateToManualRegistration -> {
                            // Goes through resultLauncher so the manual-input screen is started
                            // for a result.
                            this@FenlaViaActivity.resultLauncher.launch(
                                this@FenlaViaActivity.legacyModuleRouter.createManualInputIntent()
                            )
                        }
                        NavigationEffect.DismissDialog -> {
                            // The capture setting screen is always opened with InputSource.SCANNER
                            // from this effect.
                            startActivity(
                                this@FenlaViaActivity.cyleTixModuleRouter.createCaptureSettingIntent(
                                    InputSource.SCANNER
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val KEY_ENTRY_POINT = "KEY_ENTRY_POINT"
        const val KEY_REGISTRATION_TARGET = "KEY_REGISTRATION_TARGET"
    }
}
