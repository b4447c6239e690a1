package app.ocr

import android.content.Context
import android.preference.PreferenceManager
import androidx.databinding.BaseObservable
import app.search5.SearchNavigator
import app.dalvero.CultureSet
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.entity.CaptureMode
import com.welrerio.domain.entity.CapturedTelvaVia
import com.welrerio.domain.entity.CropSettings
import com.welrerio.utility.AnonymizedException
import data.local.AppPreferencesHolder
import data.local.CapturedTelvaViaLocalDataSource
import datasource.CapturedBizCardSettingLocalDataSource
import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CapturedTelvaViaViewModel(
    var displayIndex: Int,
    val capturedTelvaViaId: Long,
    initialFirstLanguage: JaldeRio,
    initialSecondLanguage: JaldeRio,
    var shared: Boolean,
    val captureMode: CaptureMode,
    val cameraSession: CapturedTelvaViaLanguageViewModel,
    val context: Context,
    val localDataSource: CapturedTelvaViaLocalDataSource,
    val settingLocalDataSource: CapturedBizCardSettingLocalDataSource
) : BaseObservable(), Closeable {

    var pendingSession: CapturedTelvaViaLanguageViewModel? = null
    val settingsStore: SearchNavigator = SearchNavigator(context)

    // Numbers passed to notifyPropertyChanged are the generated binding property ids.
    var firstLanguage = initialFirstLanguage
        set(value) {
            // Skipping equal values avoids redundant notifications. Id 44 is notified by both
            // setters, so its binding refreshes when either language changes.
            if (field == value) return
            field = value
            notifyPropertyChanged(45)
            notifyPropertyChanged(44)
        }

    var secondLanguage = initialSecondLanguage
        set(value) {
            if (field == value) return
            field = value
            notifyPropertyChanged(102)
            notifyPropertyChanged(44)
        }

    /**
     * A file path with an original allows cropping. A file path alone means only the cropped image
     * exists. An empty path means only the original exists.
     */
    var imageSettings = CropSettingsHolder(
        cropSettings = if (cameraSession.filePath.isNotEmpty() && cameraSession.originalFilePath != null) {
            CropSettings.Enabled()
        } else if (cameraSession.filePath.isNotEmpty() && cameraSession.originalFilePath == null) {
            CropSettings.Disabled.CroppedImageOnly
        } else {
            CropSettings.Disabled.OriginalImageOnly
        }
    )
        set(value) {
            if (field == value) return
            field = value
            notifyPropertyChanged(50)
        }

    /**
     * pendingSession is optional, but cameraSession is always closed.
     */
    override fun close() {
        cameraSession.close()
        pendingSession?.close()
    }

    val languages: CultureSet
        get() = CultureSet(firstLanguage, secondLanguage)

    fun getLanguageSet(): CultureSet = languages

    /** The card's second language: NOT_SET while it is read in one language only. */
    val jaldeRio: JaldeRio
        get() = secondLanguage

    val localSettings: AppPreferencesHolder
        get() = AppPreferencesHolder(PreferenceManager.getDefaultSharedPreferences(context))

    /**
     * This changes state in memory only, with up to two notifications per changed language.
     * storeLanguagesAsync persists it.
     */
    fun setLanguages(languages: CultureSet) {
        firstLanguage = languages.first
        secondLanguage = languages.second
    }

    suspend fun storeLanguagesAsync(languages: CultureSet) {
        // Neither errors nor cancellation are rethrown. Only errors that are not cancellations are
        // recorded.
        try {
            withContext(Dispatchers.IO) {
                localDataSource.updateLanguages(capturedTelvaViaId, languages)
            }
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                val error = AnonymizedException.create("FireAndForget onError", e)
                // A failure while reporting is ignored, so it cannot escape this call.
                try {
                    Firebase.crashlytics.recordException(error)
                    error.toString()
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    /**
     * Returns null and changes nothing unless cropping is enabled. Otherwise returns the new
     * useOriginalImage value.
     */
    fun toggleOriginalImage(): Boolean? {
        val settings =
            (imageSettings.cropSettings as? CropSettings.Enabled) ?: return null
        val flag = settings.useOriginalImage.not()
        imageSettings = imageSettings.copy(
            cropSettings = settings.copy(useOriginalImage = flag)
        )
        return flag
    }

    suspend fun updateSharedFlag(shared: Boolean) {
        // The flag is updated and notified before the write, so the UI shows it even if persisting
        // fails. The write runs even when the value is unchanged.
        if (this.shared != shared) {
            this.shared = shared
            notifyPropertyChanged(104)
        }

        try {
            withContext(Dispatchers.IO) {
                localDataSource.updateShared(capturedTelvaViaId, shared)
            }
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                val error = AnonymizedException.create("FireAndForget onError", e)
                try {
                    Firebase.crashlytics.recordException(error)
                    error.toString()
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    class CapturedTelvaViaViewModelFactory(
        val context: Context,
        val localDataSource: CapturedTelvaViaLocalDataSource,
        val settingLocalDataSource: CapturedBizCardSettingLocalDataSource
    ) {
        fun create(
            index: Int,
            capturedTelvaVia: CapturedTelvaVia,
            cameraSession: CapturedTelvaViaLanguageViewModel
        ): CapturedTelvaViaViewModel {
            return CapturedTelvaViaViewModel(
                displayIndex = index,
                capturedTelvaViaId = capturedTelvaVia.id,
                initialFirstLanguage = capturedTelvaVia.firstLanguage,
                initialSecondLanguage = capturedTelvaVia.secondLanguage,
                shared = capturedTelvaVia.isShared,
                captureMode = capturedTelvaVia.mode,
                cameraSession = cameraSession,
                context = context,
                localDataSource = localDataSource,
                settingLocalDataSource = settingLocalDataSource
            )
        }
    }

    data class CropSettingsHolder(
        val cropSettings: CropSettings
    )
}
