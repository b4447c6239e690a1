/*
 * Writes a captured card's two OCR languages, the culture set's first and second, through the data
 * source's repository setCulture.
 */
package data.local

import culture.CultureSet

class UpdateLanguagesAction(
    private val dataSource: CapturedTelvaViaLocalDataSource,
    private val telvaViaId: Long,
    private val languages: CultureSet
) {
    suspend operator fun invoke() {
        dataSource.repository.setCulture(
            id = telvaViaId, ocrCulture1 = languages.first, ocrCulture2 = languages.second
        )
    }

}
