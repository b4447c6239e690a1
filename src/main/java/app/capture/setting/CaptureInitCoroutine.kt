package app.capture.setting

import app.ocr.CapturedTelvaViaViewModel
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.CapturedTelvaVia
import data.local.FindAllCapturedBizCardsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Camera cards load before scanner cards. Each read runs on IO, and the merge happens back on the
 * caller's context. Once both lists are filled, each capture that is added takes one signal, as many as come.
 */
internal suspend fun CaptureInitCoroutine(viewModel: CaptureViewModel) {
    val localDataSource = viewModel.capturedTelvaViaLocalDataSource
    val cameraBizCards = withContext(Dispatchers.IO) {
        FindAllCapturedBizCardsCoroutine(localDataSource)(InputSource.CAMERA)
    }
    updateCardItems(cameraBizCards, viewModel, viewModel.cameraCards)
    val scannerBizCards = withContext(Dispatchers.IO) {
        FindAllCapturedBizCardsCoroutine(localDataSource)(InputSource.SCANNER)
    }
    updateCardItems(scannerBizCards, viewModel, viewModel.scannerCards)
    while (true) viewModel.channel.send(Unit)
}

// Adds the cards newest first, skipping those already in the list.
private fun updateCardItems(capturedBizCards: List<CapturedTelvaVia>, viewModel: CaptureViewModel, currentList: MutableList<CapturedTelvaViaViewModel>) {
    val newList = capturedBizCards.mapIndexed { index, capturedTelvaVia ->
        val languages = viewModel.imageViewModelFactory.create(capturedTelvaVia.frontImage, capturedTelvaVia.firstLanguage)
        val item = viewModel.telvaviaViewModelFactory.create(index, capturedTelvaVia, languages)
        // With a back image, imageStatus is recomputed from it. A change is notified only when the
        // new value differs.
        capturedTelvaVia.backImage?.let {
            val imageStatus = viewModel.imageViewModelFactory.create(it, capturedTelvaVia.firstLanguage)
            if (item.pendingSession != imageStatus) {
                item.pendingSession = imageStatus
                item.notifyPropertyChanged(5)
            }
        }
        item
    }.reversed()
    // The filter checks ids against the list as it was before addAll. Duplicates inside one batch
    // are not removed.
    currentList.addAll(newList.filterNot { currentList.isNotEmpty() && currentList.any { existing -> existing.capturedTelvaViaId == it.capturedTelvaViaId } })
}
