package data.local

import com.welrerio.domain.constant.InputSource
import app.telvavia.mapper.toCapturedBizCard
import com.welrerio.domain.entity.CapturedTelvaVia

/**
 * 指定した取り込み元のビジネスカードデータの取得。
 */
class FindAllCapturedBizCardsCoroutine(
    private val dataSource: CapturedTelvaViaLocalDataSource,
) {
    /**
     * Each row maps to one CapturedTelvaVia. No rows give an empty list.
     */
    suspend operator fun invoke(source: InputSource): List<CapturedTelvaVia> =
        dataSource.repository.fetchBySource(source).map { it.toCapturedBizCard() }
}
