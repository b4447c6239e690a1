/*
 * Runs a camera capture screen: on view creation it gives the view model the view lifecycle scope
 * and a controller from NoaiFactory, sets the detection mode from the camera setting state, and
 * starts detection. onViewCreated wires controls whose clicks launch suspend view model actions,
 * starts the surface view's detection job and calls viewModel.onStart. Confirmation dialogs report
 * back through onDialogClick and onPositiveButtonClick, keyed by the tag they were shown with.
 * Binding access is valid only between onCreateView and onDestroyView, which clears the binding
 * and the view model's references to the view's scope and controller.
 */
package app.camera

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.welrerio.R
import com.welrerio.domain.entity.CameraSettingState

import app.toolbar.AnimationEndListener
import base.BaseFragment
import cameraview.SideLabelAnimator
import databinding.FragmentCyleTixBinding
import scan.detection.DetectionMode
import holder.DetectionModeHolder
import holder.GuideTextViewPropertyStore
import holder.ShutterStateHolder
import app.telvavia.model.OnboardingStep.InitialSelect
import app.ui.common.MessageDialogFragment
import app.capture.NoaiFactory
import presenter.Presenter
import presenter.PresenterImpl
import app.navigation.IntentFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import javax.inject.Inject
import ecard.takein.ChangeLightCheckGuideTextStateActionCreator
import tutorial.TutorialManager

class CyleTixFragment : BaseFragment(),
MessageDialogFragment.ResultListener,
Presenter.PresenterCallback {

    /**
     * Dialog tags: the first four are matched in onDialogClick, and TAG_DIGITIZE_CONFIRM is
     * matched only in onPositiveButtonClick.
     */
    companion object {
        const val TAG_CHANGE_TO_MANUAL_CONFIRM = "tag.change.to.manual.confirm"
        const val TAG_CHANGE_TO_AUTO_CONFIRM = "tag.change.to.auto.confirm"
        const val TAG_CHANGE_SIDE_SETTING_CONFIRM = "tag.change.side.setting.confirm"
        const val TAG_GO_TO_SETTING_CONFIRM = "tag.go.to.setting.confirm"
        const val TAG_DIGITIZE_CONFIRM = "DIGITIZE"

        fun hideWithFade(view: View) {
            val fadeOutAnimation = AlphaAnimation(1f, 0f)
            fadeOutAnimation.duration = 350
            fadeOutAnimation.interpolator = LinearInterpolator()
            // The fade starts only when the view was visible, so an already hidden view is not
            // animated; the visibility becomes GONE at once in both cases.
            if (view.visibility == View.VISIBLE) {
                view.startAnimation(fadeOutAnimation)
            }
            view.visibility = View.GONE
        }

        fun showWithFade(view: View) {
            // Shows the view at full alpha at once, with no animation.
            view.alpha = 1f
            view.visibility = View.VISIBLE
        }

        /**
         * Sums each ancestor's left and top offsets up to, but not including, the root view. For
         * example, a view at (10,20)-(110,70) inside a parent at (5,5) gives (15,25)-(115,75).
         */
        fun getRectInRoot(view: View): Rect {
            var rect = Rect(view.left, view.top, view.right, view.bottom)
            if (view.parent != null && view.parent != view.rootView) {
                val parentRect: Rect = getRectInRoot(view.parent as View)
                rect = Rect(
                    rect.left + parentRect.left,
                    rect.top + parentRect.top,
                    rect.right + parentRect.left,
                    rect.bottom + parentRect.top
                )
            }
            return rect
        }
    }

    @Inject
    lateinit var viewModel: CameraCaptureViewModel

    private var _binding: FragmentCyleTixBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding: FragmentCyleTixBinding get() = _binding!!
    val pendingItems = mutableListOf<View>()

    var presenter: PresenterImpl? = null

    @Inject
    lateinit var sideLabelAnimator: SideLabelAnimator

    @Inject
    lateinit var inputLanguageModuleRouter: IntentFactory

    /**
     * Registered when the fragment is constructed; the language screen's result is handed to the
     * view model.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.onInputLanguageResult(result)
    }

    @Inject
    lateinit var cyleTixGuideTextViewPropertyStore: GuideTextViewPropertyStore

    @Inject
    lateinit var shutterStateHolder: ShutterStateHolder

    @Inject
    lateinit var detectionModeHolder: DetectionModeHolder

    /**
     * Animates in two phases: first onto scanRect, then, after a 500 ms pause, from there onto
     * rectTransitioned. Both scales divide by rectInRoot's width, so that width has to be nonzero.
     */
    suspend fun animateRectTransition(
        imageView: ImageView,
        rectInRoot: Rect,
        scanRect: Rect,
        rectTransitioned: Rect
    ) {
        // The Y scale reuses the X scale, so the aspect ratio is kept. For example, a 200 px wide
        // rectInRoot centred at x=150 and a 100 px wide scanRect centred at x=250 give a scale of
        // 0.5 and an X shift of 100.
        val disappearScaleX = scanRect.width() / rectInRoot.width().toFloat()
        val disappearScaleY = disappearScaleX
        val disappearTransX = (scanRect.exactCenterX() - rectInRoot.exactCenterX()).toFloat()
        val disappearTransY = (scanRect.exactCenterY() - rectInRoot.exactCenterY()).toFloat()
        val disappearAnimationSet = AnimationSet(true)
        disappearAnimationSet.addAnimation(
            ScaleAnimation(
                1f, disappearScaleX,
                1f, disappearScaleY,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        )
        disappearAnimationSet.addAnimation(
            TranslateAnimation(
                0f, disappearTransX,
                0f, disappearTransY
            )
        )
        disappearAnimationSet.duration = 200
        disappearAnimationSet.interpolator = AccelerateDecelerateInterpolator()
        // With fillAfter the view stays at the scanRect position and size during the pause instead
        // of jumping back.
        disappearAnimationSet.fillAfter = true
        disappearAnimationSet.isFillEnabled = true
        // Suspends until the first animation has ended
        suspendCancellableCoroutine<Unit> { continuation ->
            disappearAnimationSet.setAnimationListener(
                AnimationEndListener(disappearAnimationSet, continuation)
            )
            imageView.startAnimation(disappearAnimationSet)
        }
        delay(500)
        val appearScaleX = rectTransitioned.width() / rectInRoot.width().toFloat()
        val appearScaleY = appearScaleX
        val appearTransX = (rectTransitioned.exactCenterX() - rectInRoot.exactCenterX()).toFloat()
        val appearTransY = (rectTransitioned.exactCenterY() - rectInRoot.exactCenterY()).toFloat()
        val appearAnimationSet = AnimationSet(true)
        // Starts from the first phase's end values, so the second phase continues smoothly from
        // where the view was held.
        appearAnimationSet.addAnimation(
            ScaleAnimation(
                disappearScaleX, appearScaleX,
                disappearScaleY, appearScaleY,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        )
        appearAnimationSet.addAnimation(
            TranslateAnimation(
                disappearTransX, appearTransX,
                disappearTransY, appearTransY
            )
        )
        // The second phase is not awaited and has no fillAfter, so the function returns as soon as
        // it starts, and the view is drawn at its layout position once it ends.
        appearAnimationSet.duration = 200
        appearAnimationSet.interpolator = AccelerateDecelerateInterpolator()
        imageView.clearAnimation()
        imageView.startAnimation(appearAnimationSet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCyleTixBinding.inflate(inflater, container, false)
        with(viewModel) {
            // The view lifecycle scope is used, so the detection started below is cancelled when
            // the view is destroyed.
            val scope = viewLifecycleOwner.lifecycleScope
            this.lifecycleScope = scope
            val controller = NoaiFactory(requireContext()).createNoai()
            this.cameraController = controller
            // Auto states use multiple detection and manual states use none; the when lists every
            // state it handles.
            when (cameraSettings.state) {
                is CameraSettingState.AutoBothSidesBack,
                is CameraSettingState.AutoBothSidesFront,
                is CameraSettingState.AutoOneSide ->
                    controller.setDetectionMode(DetectionMode.MULTIPLE)

                is CameraSettingState.ManualBothSidesBack,
                is CameraSettingState.ManualBothSidesFront,
                is CameraSettingState.ManualOneSide ->
                    controller.setDetectionMode(DetectionMode.NONE)
            }
            scope.launch {
                startDetection()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Closed while the binding still exists, because the binding is cleared on the next line.
        binding.regionSurfaceView.close()
        _binding = null
        with(viewModel) {
            // Drops the view-scoped scope and controller so the view model does not keep them
            // after the view is gone.
            this.cameraController = null
            this.lifecycleScope = null
            this.nextSideLabelVisibility = false
        }
        super.onDestroyView()
    }

    override fun onPause() {
        with(viewModel) {
            // Turns the light off when the screen pauses with the light switch checked; the switch
            // is read through the fragment the view model refers to.
            if (fragment.binding.lightCheck.isChecked) setLightChecked(false)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            this.updateBadgeCount()
            findingTextVisibility = false
        }
        // Called after super.onResume so the surface view resumes with the fragment already
        // resumed.
        binding.regionSurfaceView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The same Bundle later reaches viewModel.onStart through onViewCreated.
        outState.putParcelable("KEY_CURRENT_LANGUAGE", viewModel.currentLanguage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view model to the layout before any handlers are wired.
        binding.setViewModel(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectEvents()
        }
        binding.scanRectContainer.setOnTouchListener(ScanRectOnTouchListener())
        binding.lightCheck.onClick { viewModel.setLightChecked(binding.lightCheck.isChecked) }
        binding.shutterButton.onClick { viewModel.takePicture() }
        binding.detectionModeChangeButton.onClick { viewModel.onDetectionModeChangeClick() }
        binding.sideToggle.onClick { viewModel.onSideToggleClick() }
        val scope = viewLifecycleOwner.lifecycleScope
        binding.regionSurfaceView.run {
            // Sets the surface view's own job, run on its dispatcher but tied to the view
            // lifecycle scope.
            job = scope.launch(dispatcher) {
                runDetection(scope)
            }
        }
        enableNavigation()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onStart(savedInstanceState)
        }
        // The action is built with this fragment, then invoked with the launched coroutine's
        // scope.
        viewLifecycleOwner.lifecycleScope.launch { InitPreviewAction(this@CyleTixFragment)(this) }
        // Each change of the guide text property triggers a new detection check.
        cyleTixGuideTextViewPropertyStore.property.observe(viewLifecycleOwner) {
            viewModel.checkDetection()
        }
    }

    /**
     * A negative answer changes nothing, and unknown tags are ignored. Each mode change also
     * resets the current language to the initial languages and refreshes the badge count.
     * viewLifecycleOwner throws if the view does not exist when a dialog answers.
     */
    override fun onDialogClick(tag: String?, isPositive: Boolean, dialogData: Bundle?) {
        when (tag) {
            TAG_CHANGE_TO_MANUAL_CONFIRM -> {
                if (!isPositive) return
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.autoDetectionEnabled = false
                    viewModel.currentLanguage = viewModel.initialLanguages
                    viewModel.updateBadgeCount()
                }
            }

            TAG_CHANGE_TO_AUTO_CONFIRM -> {
                if (!isPositive) return
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.autoDetectionEnabled = true
                    viewModel.currentLanguage = viewModel.initialLanguages
                    viewModel.updateBadgeCount()
                }
            }

            TAG_CHANGE_SIDE_SETTING_CONFIRM -> {
                if (!isPositive) return
                viewLifecycleOwner.lifecycleScope.launch {
                    // Flips the both-sides setting rather than setting it to a fixed value.
                    viewModel.bothSidesSwitchChecked =
                        !viewModel.bothSidesSwitchChecked
                    viewModel.currentLanguage = viewModel.initialLanguages
                    viewModel.updateBadgeCount()
                }
            }

            TAG_GO_TO_SETTING_CONFIRM -> {
                if (!isPositive) return
                viewModel.openTelvaViaSetting()
            }
        }
    }

    override fun onNegativeButtonClick(tag: String?) {}
    override fun onPositiveButtonClick(tag: String?) {
        viewLifecycleOwner.lifecycleScope.launch {
            when (tag) {
                // Only the digitize confirmation starts a capture; the other tags are ignored
                // here.
                TAG_DIGITIZE_CONFIRM -> {
                    viewModel.onCaptureRequested()
                }
            }
        }
    }

    /**
     * Switches to Main because views may only be touched there; afterwards the two buttons do
     * nothing until enableNavigation installs new listeners.
     */
    suspend fun disableNavigation() {
        withContext(Dispatchers.Main) {
            binding.nextButton.setOnClickListener(null)
            binding.languageButton.setOnClickListener(null)
        }
    }

    fun enableNavigation() {
        binding.nextButton.onClick { viewModel.onCaptureRequested() }

        binding.languageButton.onClick {
            // Clicks do nothing while no current language is set.
            val current = viewModel.currentLanguage ?: return@onClick
            // The language screen is opened from the fragment the view model refers to
            val fragment = viewModel.fragment
            if (fragment.context == null) return@onClick
            val intent =
                fragment.inputLanguageModuleRouter.inputLanguageIntent(
                    InitialSelect(
                        current,
                        false
                    )
                )
            // Uses that fragment's launcher, so the result goes to
            // viewModel.onInputLanguageResult.
            fragment.activityResultLauncher.launch(intent)
        }
    }

    /**
     * The close action of the camera screen: leaves it.
     */
    fun onClose() {
        requireActivity().finish()
    }

    fun updateSideLabels() {
        // A detached fragment skips the flip.
        val ctx = context ?: return
        // Gives the animator three callbacks: hide the circles, show them again and re-enable
        // navigation. The animator decides when each one runs.
        sideLabelAnimator.startFlipAnimation(
            ctx,
            binding.nextSideFrontLabel,
            binding.nextSideBackLabel,
            { setCirclesVisible(false) },
            { setCirclesVisible(true) },
            { enableNavigation() }
        )
    }

    fun setCirclesVisible(visibility: Boolean) {
        binding.regionSurfaceView.setCirclesVisibility(visibility)
    }

    @Inject
    lateinit var tutorialManager: TutorialManager

    @Inject
    lateinit var changeLightCheckGuideTextStateActionCreator: ChangeLightCheckGuideTextStateActionCreator

    @Inject
    lateinit var changeInitialGuideTextStateActionCreator: ecard.takein.ChangeInitialGuideTextStateActionCreator

    /** Whether the detection circles show: they follow auto detection. */
    var circleEnabled: Boolean = true
        set(value) {
            // The initializer of true does not run this setter; only later assignments reach the
            // surface view.
            field = value
            setCirclesVisible(value)
        }

    // The screen's controls, switched together while a picture is taken or the camera binds.
    private val controls: List<View>
        get() = listOf(
            binding.shutterButton,
            binding.lightCheck,
            binding.detectionModeChangeButton,
            binding.sideToggle,
            binding.nextButton,
            binding.languageButton,
        )

    fun enableAllView() {
        controls.forEach { it.isEnabled = true }
    }

    fun disableAllView() {
        controls.forEach { it.isEnabled = false }
    }

    fun setShutterButtonEnabled(enabled: Boolean) {
        binding.shutterButton.isEnabled = enabled
        // Keeps the button and the shared shutter state holder in step.
        shutterStateHolder.isEnabled = enabled
    }

    /** Lets the work queued on the IO dispatcher run before the caller goes on. */
    suspend fun awaitIo() = withContext(Dispatchers.IO) { }

    inner class ScanRectOnTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // A null event is reported as handled without reaching the surface view.
            return binding.regionSurfaceView.onTouchEvent(event ?: return true)
        }
    }

    /**
     * Each click launches a new coroutine on the fragment's own lifecycle scope, not the view's,
     * so quick repeated clicks can run their actions at the same time.
     */
    private fun View.onClick(action: suspend () -> Unit) =
        setOnClickListener {
            lifecycleScope.launch {
                action()
            }
        }

    fun showConfirmDialog(messageId: Int, tag: String?) {
        MessageDialogFragment().apply {
            // Targets this fragment, which implements MessageDialogFragment.ResultListener; the
            // tag given to show is the one the dialog results are matched on.
            setTargetFragment(this@CyleTixFragment, 0)
            arguments = Bundle()
            setPositiveButtonId(R.string.common_ok_text)
            setNegativeButtonId(R.string.common_cancel_text)
            setMessageId(messageId)
            show(parentFragmentManager, tag)
        }
    }

}
