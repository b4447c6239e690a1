/*
 * Forwards a card id and boolean straight to the data source's repository.setFlag.
 */
package data.local

internal suspend fun UpdateIsSharedCoroutine(
    capturedbizcardlocaldatasource: CapturedTelvaViaLocalDataSource,
    cardId: Long,
    flag: Boolean
) {
    capturedbizcardlocaldatasource.repository.setFlag(cardId, flag)
}
