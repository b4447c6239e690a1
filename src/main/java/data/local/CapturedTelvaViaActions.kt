package data.local

import app.telvavia.mapper.toEntity
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.CaptureMode
import com.welrerio.domain.entity.CapturedImage
import com.welrerio.domain.entity.CapturedTelvaVia
import culture.CultureSet

/** Stores a card just captured by the camera from its front image; returns it with the id the table gave it. */
class StoreCapturedTelvaViaAction(
    private val dataSource: CapturedTelvaViaLocalDataSource,
    private val mode: CaptureMode,
    private val image: CapturedImage,
    private val cultureSet: CultureSet,
) {
    suspend operator fun invoke(): CapturedTelvaVia {
        val telvaVia = CapturedTelvaVia.fromCamera(image, null, cultureSet, mode, true)
        val id = dataSource.repository.finishItem(telvaVia.toEntity())
        return telvaVia.copy(id = id)
    }
}

/** The number of captured cards from the source that wait to be registered. */
class DeleteCapturedTelvaviaAction(
    private val dataSource: CapturedTelvaViaLocalDataSource,
    private val source: InputSource,
) {
    suspend operator fun invoke(): Int = dataSource.repository.queryBySource(source)
}

/** Whether any captured card from the source waits to be registered. */
class ObserveCapturedTelvaViaAction(
    private val dataSource: CapturedTelvaViaLocalDataSource,
    private val source: InputSource,
) {
    suspend operator fun invoke(): Boolean = dataSource.repository.queryBySource(source) > 0
}
