/*
 * Counts the stored records for one input source and widens the repository's count to Long.
 */
package data.local

import com.welrerio.domain.constant.InputSource

internal suspend fun capturedTelvaViaCountContinuation(
    localDataSource: CapturedTelvaViaLocalDataSource,
    inputSource: InputSource,
): Long {
    return localDataSource.repository.queryBySource(inputSource = inputSource).toLong()
}
