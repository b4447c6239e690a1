/*
 * A data-binding view model for a card camera screen. It binds the camera preview, keeps the
 * latest detection, takes pictures and stores them as card fronts or as backs linked to a found
 * front, and refreshes the capture badge. Its observable properties are delegated to
 * ObservableProperty, which notifies a binding id and pushes side effects to the fragment or
 * camera controller. Nothing in this class assigns cameraController or lifecycleScope, so the
 * methods that dereference them with !! need both set first, and onStart must run before any save
 * because it sets initialInitialLanguages. allControlEnabled gates takePicture: it is false from
 * onStart until startCamera finishes, and false again during each capture.
 */
package app.camera

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.camera.view.PreviewView
import androidx.databinding.BaseObservable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import app.capture.NoaiFactory
import app.capture.setting.CaptureViewModel
import com.google.crypto.tink.shaded.protobuf.BitmapProcessor
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.R
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.CameraSettingState
import com.welrerio.domain.entity.CapturedTelvaViaId
import com.welrerio.domain.entity.CapturedImage
import com.welrerio.domain.entity.ImageStatus
import com.welrerio.domain.entity.SettableFrontSideFindResult
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import app.capture.NoaiImpl
import data.local.BitmapStorage
import data.CameraSettingsLocalDataSource
import detection.DetectedCards
import scan.detection.DetectionMode
import scan.detection.DetectionResult
import guide.TutorialContent
import scan.detection.CaptureResult2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.LanguageLegacy
import me.MeRepositoryImpl
import settings.CameraConfig
import settings.CameraSettingsRepository
import tutorial.TutorialDialog
import tutorial.TutorialManager
import util.putBoolean
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KProperty

class CameraCaptureViewModel(
    val fragment: CyleTixFragment,
    val captureRepository: CaptureViewModel,
    val preferenceStore: SearchScopeStore,
    val coroutineScope: CoroutineScope,
    val cameraSettings: CameraSettingStateHolder,
    val bitmapStorage: BitmapStorage,
    val noaiBuilderFactory: NoaiFactory,
    val captureMetrics: CaptureMetrics,
    val cameraSettingsLocalDataSource: CameraSettingsLocalDataSource,
    val bitmapProcessor: BitmapProcessor,
    val cameraConfig: CameraConfig,
    val cameraSettingsRepository: CameraSettingsRepository,
    val meRepository: MeRepositoryImpl,
) : BaseObservable() {
    /**
     * Binding id 6 with no side effect; only updateBadgeCount writes it, from the number of camera
     * cards.
     */
    var badgeCount: Int by ObservableProperty<CameraCaptureViewModel, Int>(0, 6, null)

    /**
     * Starts from the preference that onBothSidesCaptureChanged writes, so the switch survives
     * sessions; the initial read does not call onBothSidesCaptureChanged, only later changes do.
     */
    var bothSidesSwitchChecked: Boolean by ObservableProperty<CameraCaptureViewModel, Boolean>(
        cameraSettingsLocalDataSource.preferences.getBoolean("key.both.sides.capture", false), 13
    ) { _, bothSidesSwitchChecked -> onBothSidesCaptureChanged(bothSidesSwitchChecked) }

    /**
     * Each change is copied into fragment.circleEnabled.
     */
    var autoDetectionEnabled: Boolean by ObservableProperty<CameraCaptureViewModel, Boolean>(true, 3) { _, autoDetectionEnabled -> fragment.circleEnabled = autoDetectionEnabled }

    /**
     * Views and the controller are switched together; while cameraController is null only the
     * fragment's views change.
     */
    var allControlEnabled: Boolean by ObservableProperty<CameraCaptureViewModel, Boolean>(false, 2) { _, enabled ->
        if (enabled) {
            fragment.enableAllView()
            cameraController?.setEnabled(true)
        } else {
            fragment.disableAllView()
            cameraController?.setEnabled(false)
        }
    }

    var shutterButtonEnabled: Boolean by ObservableProperty<CameraCaptureViewModel, Boolean>(false, 107, null)

    var findingTextVisibility: Boolean by ObservableProperty<CameraCaptureViewModel, Boolean>(false, 43, null)

    // 裏面のガイドテキストが表示されているか
    var backGuideTextAnimatedVisibility: Boolean by ObservableProperty<CameraCaptureViewModel, Boolean>(false, 4, null)

    var sideChangeGuideTextAnimatedVisibility: Boolean by ObservableProperty<CameraCaptureViewModel, Boolean>(false, 108, null)

    var blackoutVisibility: Boolean by ObservableProperty<CameraCaptureViewModel, Boolean>(false, 12, null)

    var captureBlackoutVisibility: Boolean by ObservableProperty<CameraCaptureViewModel, Boolean>(false, 19, null)

    var coachMarkVisibility: Boolean by ObservableProperty<CameraCaptureViewModel, Boolean>(false, 26, null)

    var progressBarVisibility: Boolean by ObservableProperty<CameraCaptureViewModel, Boolean>(false, 97, null)

    var nextSideLabelVisibility: Boolean by ObservableProperty<CameraCaptureViewModel, Boolean>(false, 79, null)

    var lightButtonVisibility: Boolean by ObservableProperty<CameraCaptureViewModel, Boolean>(false, 72, null)

    /**
     * Cap on camera cards, used by isMaxCountReached and as the count in the warning text.
     */
    val maxCaptureCount = 50

    lateinit var initialLanguages: LanguageLegacy

    // 最後に選択された言語
    var currentLanguage: LanguageLegacy? = null

    /**
     * 最大数を超えた事のアラートを表示したか
     */
    var maxCountWarningShown = false

    /** The input languages the language screen last answered with. */
    var languageSet: language.CultureSet? = null

    /**
     * Written by collectEvents; takePicture throws when it is still null, which ends in the error
     * toast.
     */
    var detection: DetectionResult? = null

    var captureJob: Job? = null
    var lifecycleScope: LifecycleCoroutineScope? = null
    var cameraController: NoaiImpl? = null

    /**
     * 裏面として撮影した画像に対応する表面を探し、見つかれば紐付ける
     */
    suspend fun linkBackSideToFront(
        state: CameraSettingState,
        image: CapturedImage,
        detectedCards: DetectedCards,
        index: Int,
        language: LanguageLegacy,
    ): Any? {
        // Manual back capture searches without a point; auto back capture searches at the centre
        // of the card at index, which throws if index is outside detectedCards.cards.
        val result = when (state) {
            is CameraSettingState.ManualBothSidesBack -> state.settableFrontSideFinder.find()
            is CameraSettingState.AutoBothSidesBack -> {
                val center = detectedCards.cards[index].getCenter()
                state.settableFrontSideFinder.find(Point(center.x, center.y))
            }
            else -> throw IllegalStateException("Captured image is back, but state is not back")
        }
        return saveBackSide(image, language, result)
    }

    /**
     * Files are deleted at once, then each distinct id is deleted in its own coroutine and the
     * bitmap storage is cleared in another, so these launches finish in no fixed order.
     */
    fun discardCaptures(paths: List<String>, ids: List<CapturedTelvaViaId>) {
        for (path in paths) {
            File(path).delete()
        }
        ids.distinct().map { id ->
            coroutineScope.launch { captureRepository.deleteCard(InputSource.CAMERA, id.toLong()) }
        }
        coroutineScope.launch { bitmapStorage.clear() }
    }

    /**
     * Gives addBack's result when a front was found and null when none was, leaving the image
     * unsaved.
     */
    suspend fun saveBackSide(image: CapturedImage, language: LanguageLegacy, result: SettableFrontSideFindResult) =
        when (result) {
            is SettableFrontSideFindResult.Found -> captureRepository.addBack(image, result.id, language)
            SettableFrontSideFindResult.NotFound -> null
        }

    /**
     * Passes resetToFront as the callback for the switch to the front side, then opens the setting
     * screen with the CAMERA input source only while the fragment has a context.
     */
    fun openTelvaViaSetting() {
        cameraSettings.switchToFrontSide { resetToFront() }
        val context = fragment.context
        if (context != null) {
            val intent = Intent(context, CapturedTelvaViaSettingActivity::class.java)
            intent.putExtra("key.input.source", InputSource.CAMERA)
            fragment.startActivity(intent)
        }
    }

    fun onCaptureRequested() {
        val isMultipleDetection = cameraController!!.detectionResult.value.first == DetectionMode.MULTIPLE
        val state = cameraSettings.state
        val bothSides = bothSidesSwitchChecked
        val captureSide = state.captureSide
        // Metrics are recorded before the tutorial check, so every press counts, including ones
        // that only show the tutorial.
        captureMetrics.record(isMultipleDetection, bothSides, captureSide)

        val tutorialManager = fragment.tutorialManager
        val childFragmentManager = fragment.childFragmentManager
        // Once the DIGITIZE tutorial has run, the setting screen opens, after a confirm dialog if a
        // back side has been captured. The first time, the tutorial dialog is shown instead.
        if (tutorialManager.executedTutorial(TutorialManager.Type.DIGITIZE)) {
            if (cameraSettings.isBackSide) {
                fragment.showConfirmDialog(
                    R.string.telvavia_snap_alert_go_to_setting_during_back_capture_confirm_description_text,
                    "tag.go.to.setting.confirm"
                )
            } else {
                openTelvaViaSetting()
            }
        } else {
            TutorialDialog.newInstance(TutorialContent(6)).show(childFragmentManager, "DIGITIZE")
        }
    }

    suspend fun takePicture() {
        // 撮影できない状態の場合はリターン
        if (!allControlEnabled) {
            return
        }

        try {
            // Turning controls off first makes a second call return at the guard above until
            // finally turns them back on.
            allControlEnabled = false
            val detection = this.detection ?: throw IllegalStateException("detection is null")
            fragment.setShutterButtonEnabled(false)

            progressBarVisibility = true
            // シャッターコーチマークの表示・削除
            if (coachMarkVisibility) {
                (preferenceStore.dataSource as SharedPreferences).putBoolean("key.camera.shutter.coach.completed", true)
                coachMarkVisibility = false
            }

            // 最大枚数を超えていたら、警告を出した後に return
            if (isMaxCountReached()) {
                // The warning is shown once per view model, since nothing here clears
                // maxCountWarningShown. For example, with 50 cards on a front side, the first
                // press shows the toast and later presses return silently. The return still runs
                // finally, which re-enables the controls.
                if (!maxCountWarningShown) {
                    Toast.makeText(
                        fragment.context,
                        fragment.resources.getQuantityString(R.plurals.telvavia_snap_alert_max_count_error_text, maxCaptureCount, maxCaptureCount),
                        Toast.LENGTH_LONG
                    ).show()
                    maxCountWarningShown = true
                }
                return
            }
            // Both the capture and the save run on Dispatchers.Default; a null picture skips the
            // save, and the controls are still restored.
            val picture = withContext(Dispatchers.Default) { cameraController!!.capture() }
            if (picture != null) {
                withContext(Dispatchers.Default) { savePicture(picture) }
                // When the light checkbox is on, setLightChecked(true) is posted to the main
                // thread to turn the torch on again after the save.
                if (fragment.binding!!.lightCheck.isChecked) {
                    lifecycleScope!!.launch(Dispatchers.Main) { setLightChecked(true) }
                }
            }
        } catch (e: Throwable) {
            // Cancellation is not reported, and runCatching keeps a failure of the report itself
            // from escaping the catch.
            if (e !is CancellationException) {
                runCatching {
                    Firebase.crashlytics.recordException(e)
                }
            }
            // A cancelled coroutine skips the toast and the metrics reset, so a capture stopped
            // through abortAllImageProcess fails silently.
            if (coroutineContext.isActive) {
                Toast.makeText(
                    fragment.context,
                    R.string.telvavia_snap_alert_take_picture_error_text,
                    Toast.LENGTH_SHORT
                ).show()
                captureMetrics.reset()
            }
        } finally {
            // After cancellation the shutter, progress bar and controls are left as they are, with
            // controls still off.
            if (coroutineContext.isActive) {
                fragment.setShutterButtonEnabled(true)
                progressBarVisibility = false
                // The analysis is started again before the badge refresh and before controls are
                // re-enabled.
                cameraController!!.startAnalysis()
                updateBadgeCount()
                allControlEnabled = true
            }
        }
    }

    suspend fun onStart(savedInstanceState: Bundle?) {
        // Controls stay off until startCamera's bind finishes.
        allControlEnabled = false
        // 前回言語の取得
        currentLanguage = savedInstanceState?.getParcelable("KEY_CURRENT_LANGUAGE")
        // 現在言語の取得
        initialLanguages =
            meRepository.repository.getJaldeRioSource().loadCultureSet()
        // A language saved in the bundle wins; otherwise the loaded culture set becomes the
        // current one.
        if (currentLanguage == null) {
            // 前回言語が指定されなかった場合は現在言語を最後に選択された言語とする
            currentLanguage = initialLanguages
        }
        nextSideLabelVisibility = bothSidesSwitchChecked
    }

    /**
     * 表面にリセットする
     */
    fun resetToFront() {
        // Stops any capture in progress, hides the back guide, then refreshes side labels after
        // the fragment's IO wait. Resetting currentLanguage drops a choice made through
        // onInputLanguageResult.
        captureJob?.cancel()

        hideBackGuideText()

        lifecycleScope!!.launch {
            fragment.awaitIo()
            fragment.updateSideLabels()
        }
        currentLanguage = initialLanguages
    }

    /**
     * Stores a picture as the front of a new card, or, while a back side is awaited, as the back
     * of the card it belongs to. An auto capture is stored as each detected card cut out
     * (CROPPED, the whole picture kept as its original), the whole picture when none is found; a
     * back side takes the first card. A failed capture throws its cause.
     */
    private suspend fun savePicture(picture: CaptureResult2) {
        val (bitmap, cards) = when (picture) {
            is CaptureResult2.ManualResult -> picture.bitmap to emptyList<Bitmap>()
            is CaptureResult2.AutoResult -> {
                val width = picture.capturedImage.width
                // The whole picture is rendered at its own width with the detected regions
                // removed; a null render fails the save.
                val whole = picture.capturedImage.render(picture.result.copy(regions = emptyList()), width)
                    ?: throw IllegalStateException("Captured picture could not be rendered")
                whole to cameraController!!.clipPictures(picture)
            }
            is CaptureResult2.FailedResult -> throw picture.throwable ?: IllegalStateException("Capture failed")
        }
        // The cut-outs take indices 0 to size - 1 and the whole picture the next, as the image import saves them.
        val original = bitmapStorage.save(cards.size, bitmap)
        val images = cards.mapIndexed { i, card ->
            CapturedImage.newInstance(bitmapStorage.save(i, card), ImageStatus.CROPPED, originalFilePath = original)
        }.ifEmpty { listOf(CapturedImage.newInstance(original)) }
        // Falls back to initialLanguages when no language is current.
        val language = currentLanguage ?: initialLanguages
        when (val state = cameraSettings.state) {
            is CameraSettingState.ManualBothSidesBack -> saveBackSide(images.first(), language, state.settableFrontSideFinder.find())
            is CameraSettingState.AutoBothSidesBack -> {
                // The front is looked for at the centre of the detected card, or of the picture.
                val center = (picture as? CaptureResult2.AutoResult)?.result?.regions?.firstOrNull()?.getCenter()
                // For example, a 1080 by 1920 picture with no region is searched at Point(540,
                // 960).
                val point = Point(center?.x ?: (bitmap.width / 2), center?.y ?: (bitmap.height / 2))
                saveBackSide(images.first(), language, state.settableFrontSideFinder.find(point))
            }
            else -> images.forEach { captureRepository.addFront(it, state.captureMode, language) }
        }
    }

    /**
     * The both-sides switch keeps manual or auto detection and starts on the front side. The
     * setting is stored, so the next camera session starts in this mode.
     */
    fun onBothSidesCaptureChanged(bothSides: Boolean) {
        hideBackGuideText()
        val current = cameraSettings.state
        // Only one-side states move to the matching both-sides front state, and switching off maps
        // both front and back to the one-side state of the same detection kind, e.g.
        // AutoBothSidesBack becomes AutoOneSide. Any other state is kept as it is.
        cameraSettings.state = if (bothSides) {
            when (current) {
                is CameraSettingState.ManualOneSide -> CameraSettingState.ManualBothSidesFront()
                is CameraSettingState.AutoOneSide -> CameraSettingState.AutoBothSidesFront()
                else -> current
            }
        } else {
            when (current) {
                is CameraSettingState.ManualBothSidesFront,
                is CameraSettingState.ManualBothSidesBack -> CameraSettingState.ManualOneSide()
                is CameraSettingState.AutoBothSidesFront,
                is CameraSettingState.AutoBothSidesBack -> CameraSettingState.AutoOneSide()
                else -> current
            }
        }
        fragment.updateSideLabels()
        // The shutter is enabled only when the new state says it always should be.
        fragment.setShutterButtonEnabled(cameraSettings.state.alwaysEnableShutter())
        cameraSettingsLocalDataSource.preferences.putBoolean("key.both.sides.capture", bothSides)
    }

    /** Starts the detector's analysis of the preview frames once the camera is bound ([startCamera] starts it on binding). */
    fun startDetection() {
        // Does nothing while the controller is null or unbound.
        cameraController?.takeIf { it.isBound() }?.startAnalysis()
    }

    /** Keeps the latest detection, which the shutter takes its picture from. */
    suspend fun collectEvents() {
        // Suspends the caller for as long as the flow emits; the detection mode in each pair is
        // ignored.
        cameraController?.detectionResult?.collect { (_, result) ->
            detection = result
        }
    }

    /** After a guide text change, the finding text shows again while nothing is being captured. */
    fun checkDetection() {
        // Hidden while captureJob is active even if the state would show it.
        val isCaptureRunning = captureJob?.isActive == true
        findingTextVisibility = cameraSettings.state.shouldShowFindingTelvaViaText() && !isCaptureRunning
    }

    fun onDetectionModeChangeClick() {
        changeSetting(
            if (autoDetectionEnabled) CyleTixFragment.TAG_CHANGE_TO_MANUAL_CONFIRM else CyleTixFragment.TAG_CHANGE_TO_AUTO_CONFIRM
        )
    }

    fun onSideToggleClick() {
        changeSetting(CyleTixFragment.TAG_CHANGE_SIDE_SETTING_CONFIRM)
    }

    // While a back side is awaited the change drops it, so the user confirms first; otherwise the
    // change applies at once, as a confirmed one.
    private fun changeSetting(tag: String) {
        if (cameraSettings.isBackSide) {
            fragment.showConfirmDialog(
                R.string.telvavia_snap_alert_change_setting_during_back_capture_confirm_description_text,
                tag
            )
        } else {
            fragment.onDialogClick(tag, true, null)
        }
    }

    /**
     * The language screen answers 1 with the chosen languages under RESULT_LANGUAGE_SET; they
     * become the languages of the next pictures.
     */
    fun onInputLanguageResult(result: ActivityResult) {
        // Any other result code, or a missing extra, leaves both languageSet and currentLanguage
        // unchanged.
        if (result.resultCode != 1) return
        val languages = result.data?.getParcelableExtra<language.CultureSet>("RESULT_LANGUAGE_SET") ?: return
        languageSet = languages
        currentLanguage = languages
    }

    /** Stops the capture in progress, if any, before the screen leaves card capture. */
    fun abortAllImageProcess() {
        captureJob?.cancel()
    }

    fun setLightChecked(isChecked: Boolean) {
        // Does nothing when hasFlashUnit() returns false, so the torch, the checkbox and the guide
        // text all stay unchanged.
        if (cameraController!!.hasFlashUnit()) {
            // ライトの状態の更新
            cameraController!!.enableTorch(isChecked)
            fragment.binding!!.lightCheck.isChecked = isChecked

            fragment.changeLightCheckGuideTextStateActionCreator.dispatch(isChecked)
        }
    }

    fun updateBadgeCount() {
        // Runs in lifecycleScope; states that skip the update leave the old badge count shown.
        lifecycleScope!!.launch {
            // badge数更新を行うことの妥当性を判定
            if (cameraSettings.state.skipUpdateBadgeCount()) {
                return@launch
            }

            // 撮影枚数の取得
            val count = captureRepository.getCards(InputSource.CAMERA).size
            badgeCount = count
        }
    }

    suspend fun startCamera(view: PreviewView) {
        // On success the badge, light button and controls are updated before analysis starts, and
        // the finding text is shown unless a capture is running. On failure the toast is shown but
        // the controls are still enabled, and the light button keeps its previous visibility.
        val result = cameraController!!.bind(view, fragment.viewLifecycleOwner)

        result.onSuccess {
            updateBadgeCount()
            lightButtonVisibility = cameraController!!.hasFlashUnit()
            allControlEnabled = true
            cameraController!!.startAnalysis()
            val isCaptureRunning = captureJob?.isActive == true
            if (cameraSettings.state.shouldShowFindingTelvaViaText() && !isCaptureRunning) {
                findingTextVisibility = true
            }

            captureMetrics.reset()
        }.onFailure {
            Toast.makeText(
                fragment.context,
                R.string.telvavia_snap_alert_open_camera_error_text,
                Toast.LENGTH_SHORT
            ).show()
            updateBadgeCount()
            allControlEnabled = true
        }
    }

    /**
     * 裏面ガイドテキストを非表示にする。
     */
    fun hideBackGuideText() {
        // The guide's fade-out is cancelled and reset before the view is hidden through its
        // visible flag and View.GONE.
        backGuideTextAnimatedVisibility = false
        val text = fragment.binding!!.guideText
        text.run {
            fadeOutAnimation.cancel()
            fadeOutAnimation.reset()
            visible = false
            visibility = View.GONE
        }
    }

    /**
     * 撮影枚数が上限に達していて、表面または片面の撮影中か
     */
    suspend fun isMaxCountReached(): Boolean {
        // Below 50 cards this returns false for every state. At 50 or more, only front and
        // one-side states are blocked, so a back side can still be added; with 50 cards in
        // ManualBothSidesBack it returns false.
        val captureCount = captureRepository.getCards(InputSource.CAMERA).size

        if (captureCount < maxCaptureCount) {
            return false
        }

        return when (cameraSettings.state) {
            is CameraSettingState.ManualBothSidesFront,
            is CameraSettingState.AutoBothSidesFront,
            is CameraSettingState.AutoOneSide,
            is CameraSettingState.ManualOneSide,
                -> true
            else -> false
        }
    }

    /**
     * 値が変わったときに [id] の変更を通知し、[onChanged] を呼ぶプロパティ
     */
    class ObservableProperty<T : BaseObservable, R : Any>(
        var value: R,
        val id: Int,
        val onChanged: ((oldValue: R, newValue: R) -> Unit)?,
    ) {
        /**
         * Returns the stored value; changes reach binding observers only through setValue.
         */
        operator fun getValue(thisRef: T, property: KProperty<*>): R {
            return this.value
        }

        operator fun setValue(thisRef: T, property: KProperty<*>, value: R) {
            // Setting an equal value does nothing. A new value is stored, then the binding id is
            // notified, then onChanged runs with the old and new values, so the callback already
            // sees the new value through the property.
            if (this.value != value) {
                val oldValue = this.value
                this.value = value
                thisRef.notifyPropertyChanged(id)
                onChanged?.invoke(oldValue, value)
            }
        }
    }
}
