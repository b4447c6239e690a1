package com.welrerio.feature.importbizcardimage

import analytics.ImportBizCardImageSelectedEvent
import analytics.Tracker
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.capture.state.CaptureCount
import app.capture.state.CaptureWarningOutcome
import milavik.clip.ClipImagesActionCreator
import milavik.clip.ClipImagesStore
import milavik.clip.SelectImageFailedEventStore
import app.handlers.FunctionDispatcher
import com.welrerio.R
import databinding.SelectImageFromDevice
import app.milavik.FinishOnClickListener
import app.milavik.MilaVikDialogClickListener
import app.milavik.ImportIntentUtils
import javax.inject.Inject
import capture.CyleTixModuleRouter
import kotlinx.coroutines.launch
import app.ocr.ProgressInfo
import relay.EventRelay
import app.toolbar.ToolbarUtils
import ui.BaseActivity
import usecase.SendAnalyticsEventImportBizCardUseCase

/**
 * Clips the images picked on the device, then opens the registration screen. It finishes on
 * success or failure, and shows a blocking dialog when the image limit is exceeded.
 */
class MilaVikImageActivity : BaseActivity(), ProgressInfo.ProgressSource {
    lateinit var binding: SelectImageFromDevice

    @Inject
    lateinit var eventLogger: SendAnalyticsEventImportBizCardUseCase

    @Inject
    lateinit var clipImagesActionCreator: ClipImagesActionCreator

    @Inject
    lateinit var clipImagesStore: ClipImagesStore

    @Inject
    lateinit var selectImageFailedEventStore: SelectImageFailedEventStore

    val resultRelay = EventRelay<ProgressInfo>()
    override val progressState: EventRelay<ProgressInfo>
        get() = resultRelay

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var cyleTixModuleRouter: CyleTixModuleRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and bound by hand. A layout without a toolbar id fails here with
        // the missing resource name.
        val view = layoutInflater.inflate(R.layout.import_biz_card_image_activity_select_image_from_device, null, false)
        val layout = view as ConstraintLayout
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar),
            )
        binding = SelectImageFromDevice(layout, toolbar)
        setContentView(layout)

        ToolbarUtils.setUpNavigation(binding.toolbar, R.drawable.ic_arrow_back) { finish() }

        // The clip progress (ClippingProgress) is shown by the shared dispatcher's kind 9: a
        // progress dialog while clipping, then the capture settings screen once all images are
        // stored.
        val clipProgressObserver = FunctionDispatcher(9, this)
        clipImagesStore.liveData.observe(this) { clipProgressObserver(it) }

        // The collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            selectImageFailedEventStore.eventFlow.collect { event ->
                when (event) {
                    is CaptureWarningOutcome.ShouldShowWarningAndFinish -> {
                        // The line with the count appears only when at least one image is counted.
                        // With CountNone the message has just the limit line and the reselect
                        // line.
                        val message = when (val capturedCount = event.capturedCount) {
                            is CaptureCount.OneOrMore -> """
                            ${getString(R.string.import_biz_card_image_exceed_maximum_number_text)}
                            ${getString(R.string.import_biz_card_image_exceed_maximum_number_registering_count_text, capturedCount.count)}
                            ${getString(R.string.import_biz_card_image_exceed_maximum_number_reselect_text)}
                        """

                            // trimIndent drops the blank first and last lines and the shared
                            // indentation of these raw strings.
                            CaptureCount.CountNone -> """
                            ${getString(R.string.import_biz_card_image_exceed_maximum_number_text)}
                            ${getString(R.string.import_biz_card_image_exceed_maximum_number_reselect_text)}
                        """
                        }.trimIndent()
                        // Not cancelable, so back and outside taps are ignored. The only way out
                        // is the OK button's listener.
                        AlertDialog.Builder(this@MilaVikImageActivity)
                            .setCancelable(false)
                            .setMessage(message)
                            .setPositiveButton(
                                R.string.common_ok_text,
                                FinishOnClickListener(this@MilaVikImageActivity),
                            )
                            .show()
                    }

                    is CaptureWarningOutcome.ShouldShowWarningAndNavigateToRegister -> {
                        val message = """
                            ${getString(R.string.import_biz_card_image_exceed_maximum_number_text)}
                            ${getString(R.string.import_biz_card_image_prompt_registration)}
                        """.trimIndent()
                        // The event goes to the listener, so the OK action can use the outcome's
                        // data.
                        AlertDialog.Builder(this@MilaVikImageActivity)
                            .setCancelable(false)
                            .setMessage(message)
                            .setPositiveButton(
                                R.string.common_ok_text,
                                MilaVikDialogClickListener(this@MilaVikImageActivity, event),
                            )
                            .show()
                    }
                }
            }
        }

        // This runs on every onCreate, so a recreated activity starts clipping again with the same
        // URIs.
        clipImagesActionCreator.execute(uris)

        // The tracked number is the count of selected URIs, whether or not clipping succeeds.
        tracker.track(ImportBizCardImageSelectedEvent(uris.size))
    }

    /**
     * Re-read from the intent on each access. API 33 and above go through ImportIntentUtils, and
     * older versions read KEY_URIS. A missing list throws IllegalArgumentException.
     */
    val uris: ArrayList<Uri>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(ImportIntentUtils.getUris(intent))
        } else {
            requireNotNull(intent.getParcelableArrayListExtra<Uri>("KEY_URIS"))
        }

    /** The activity module that the injector factory hands to the injector; it holds nothing. */
    class Placeholder
}
