package app.capture.setting

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.CaptureMode
import com.welrerio.domain.entity.CapturedTelvaVia
import com.welrerio.domain.entity.CapturedTelvaViaId
import com.welrerio.domain.entity.CapturedImage
import com.welrerio.domain.entity.Tag
import com.welrerio.utility.AnonymizedException
import app.ocr.CapturedImageViewModel as CapturedTelvaViaLanguageViewModel
import app.ocr.CapturedTelvaViaViewModel
import culture.CultureSet
import data.local.CapturedTelvaViaLocalDataSource
import helper.FileHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.prefix.CallSettingsRepository
import java.io.File
import java.util.Date

class CaptureViewModel(
    context: Context,
    private val applicationCoroutineScope: CoroutineScope,
    val capturedTelvaViaLocalDataSource: CapturedTelvaViaLocalDataSource,
    val telvaviaViewModelFactory: CapturedTelvaViaViewModel.CapturedTelvaViaViewModelFactory,
    val imageViewModelFactory: CapturedTelvaViaLanguageViewModel.Factory,
    private val settingsUseCase: CallSettingsRepository,
) : BaseObservable() {
    private val fileHelper = FileHelper(context, 1)

    val cameraCards: ObservableArrayList<CapturedTelvaViaViewModel> = ObservableArrayList()
    val scannerCards: ObservableArrayList<CapturedTelvaViaViewModel> = ObservableArrayList()
    val channel = Channel<Unit>()
    var captureDate: ApiDate? = ApiDate(date = Date(), dateType = DateType.DateTimeWithZone)
    var isProcessing = false
    var pendingResult: List<Tag> = emptyList()
    var lastMessage = ""
    init {
        applicationCoroutineScope.launch(Dispatchers.Main) {
            CaptureInitCoroutine(this@CaptureViewModel)
        }
    }

    /**
     * Throws if no card, or more than one card, has this id.
     */
    fun findCard(source: InputSource, captureId: Long): CapturedTelvaViaViewModel =
        getCards(source).single { it.capturedTelvaViaId == captureId }

    suspend fun addFront(
        image: CapturedImage,
        captureMode: CaptureMode,
        editDetectLanguages: CultureSet,
    ): CapturedTelvaViaId? {
        // Set only after the card is stored, so the cleanup deletes a database row only if one was
        // written.
        var captureId: Long? = null
        return try {
            // Each add waits here for one signal on the rendezvous channel before storing
            // anything. If the channel is closed, getOrThrow throws, so the catch below deletes
            // the image file and returns null.
            channel.receiveCatching().getOrThrow()
            val capturedTelvaVia: CapturedTelvaVia =
                capturedTelvaViaLocalDataSource.storeCapturedTelvaVia(
                    image,
                    captureMode,
                    editDetectLanguages,
                )
            captureId = capturedTelvaVia.id
            val imageViewModel =
                imageViewModelFactory.create(
                    image,
                    capturedTelvaVia.firstLanguage,
                )
            withContext(Dispatchers.Main) {
                // Add the newest to the head of cards list
                cameraCards.add(
                    0,
                    telvaviaViewModelFactory.create(
                        cameraCards.size,
                        capturedTelvaVia,
                        imageViewModel,
                    ),
                )
            }
            CapturedTelvaViaId(capturedTelvaVia.id)
        } catch (e: Throwable) {
            val exception = AnonymizedException.create("An unknown error occurred when add the captured front image", e)
            // A failure while reporting is swallowed so that the file and row cleanup below still
            // runs.
            try {
                Firebase.crashlytics.recordException(exception)
                exception.toString()
            } catch (ignored: Throwable) {
            }
            File(image.filePath).delete()
            captureId?.let { id ->
                applicationCoroutineScope.launch(Dispatchers.IO) {
                    capturedTelvaViaLocalDataSource.deleteCapturedTelvaVia(id)
                }
            }
            null
        }
    }

    suspend fun addBack(
        image: CapturedImage,
        captureId: CapturedTelvaViaId,
        editDetectLanguages: CultureSet,
    ): CapturedTelvaViaId? =
        try {
            channel.receiveCatching().getOrThrow()
            withContext(Dispatchers.IO) {
                capturedTelvaViaLocalDataSource.storeBackImage(
                    image,
                    captureId,
                    editDetectLanguages,
                )
            }
            // Returns null without rolling back the stored back image when no camera card has this
            // id.
            cameraCards.firstOrNull { it.capturedTelvaViaId == captureId.toLong() }?.run {
                val imageViewModel =
                    imageViewModelFactory.create(
                        image,
                        editDetectLanguages.first,
                    )
                // Notifies bindings only when the language view model actually changes.
                if (this.pendingSession != imageViewModel) {
                    this.pendingSession = imageViewModel
                    notifyPropertyChanged(5)
                }
                setLanguages(editDetectLanguages)
                captureId
            }
        } catch (e: Throwable) {
            val exception = AnonymizedException.create("An unknown error occurred when add the captured back image", e)
            try {
                Firebase.crashlytics.recordException(exception)
                exception.toString()
            } catch (ignored: Throwable) {
            }
            File(image.filePath).delete()
            applicationCoroutineScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.IO) {
                    capturedTelvaViaLocalDataSource.deleteBackImage(captureId.toLong())
                }
            }
            null
        }

    suspend fun deleteCard(inputSource: InputSource, captureId: Long): Boolean =
        try {
            // The row is deleted first. If that throws, the list is left untouched and false is
            // returned.
            withContext(Dispatchers.IO) {
                capturedTelvaViaLocalDataSource.deleteCapturedTelvaVia(captureId)
            }
            getCards(inputSource).run {
                val index = indexOfFirst { it.capturedTelvaViaId == captureId }
                // The card is closed before removal. A missing id gives index -1, and
                // getOrNull(-1) skips the close.
                getOrNull(index)?.close()
                if (index >= 0) {
                    removeAt(index)
                    val lastIndex = this.size - 1
                    // Renumbers cards so the head keeps the highest index. After one of four cards
                    // is removed, the indices become 2, 1, 0.
                    this.forEachIndexed { i, card ->
                        val n = lastIndex - i
                        if (card.displayIndex != n) {
                            card.displayIndex = n
                            card.notifyPropertyChanged(30)
                        }
                    }
                }
            }
            true
        } catch (e: Throwable) {
            false
        }

    suspend fun deleteAll(inputSource: InputSource) {
        // The ids are copied first because deleteCard removes entries from the list being
        // iterated. A failed card is skipped and stays in the list.
        getCards(inputSource).map { it.capturedTelvaViaId }.forEach {
            deleteCard(inputSource, it)
        }
    }

    fun getCards(inputSource: InputSource): ObservableArrayList<CapturedTelvaViaViewModel> =
        when (inputSource) {
            InputSource.CAMERA -> cameraCards
            InputSource.SCANNER -> scannerCards
        }

    // Holds the dependencies of CaptureViewModel and the created instance
    class Factory(
        private val context: Context,
        private val applicationCoroutineScope: CoroutineScope,
        private val capturedTelvaViaLocalDataSource: CapturedTelvaViaLocalDataSource,
        private val telvaviaViewModelFactory: CapturedTelvaViaViewModel.CapturedTelvaViaViewModelFactory,
        private val imageViewModelFactory: CapturedTelvaViaLanguageViewModel.Factory,
        private val settingsUseCase: CallSettingsRepository,
    ) {
        var instance: CaptureViewModel? = null
    }
}
