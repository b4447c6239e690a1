package settinglist

import app.model2.CompanyName

/**
 * Showing a hidden company's news again: Loading while the request runs, then Remove with the
 * company name, whose rows leave the list.
 */
sealed class RemovePayload {
    object Loading : RemovePayload()
    data class Remove(val companyName: CompanyName) : RemovePayload()
}
