/*
 * Reports whether any cards from the given input source exist; the result is true only when the
 * repository's count is above zero.
 */
package data.local

import com.welrerio.domain.constant.InputSource

/**
 * 指定した取り込み元のビジネスカードデータが存在するかのチェック。
 */
class CapturedTelvaViaExistsCoroutine(
    private val dataSource: CapturedTelvaViaLocalDataSource,
) {
    suspend operator fun invoke(source: InputSource): Boolean =
        dataSource.repository.queryBySource(source) > 0
}
