/*
 * Fetches the record kept for one input source through the data source's repository and maps it to
 * a CapturedTelvaVia.
 */
package data.local

import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.CapturedTelvaVia
import app.telvavia.mapper.toCapturedBizCard

class FindLatestCapturedTelvaViaJob(
    private val dataSource: CapturedTelvaViaLocalDataSource,
    private val source: InputSource,
) {
    suspend fun execute(): CapturedTelvaVia? {
        // If the repository returns null, execute returns null.
        return dataSource.repository.updateBySource(source)?.toCapturedBizCard()
    }
}
