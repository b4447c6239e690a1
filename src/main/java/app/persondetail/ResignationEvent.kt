/*
 * Models events around marking a person as resigned at a company, or clearing that mark. The two
 * data classes carry the company name, person name and ids, of which only companyId may be null.
 * The singleton objects carry no data and stand for a dialog having been shown, or for Gone.
 */
package app.persondetail

import com.welrerio.domain.entity.Name

sealed interface ResignationEvent {
    data class SetResigned(
        val companyName: String,
        val personName: Name,
        val companyId: String?,
        val personId: String,
    ) : ResignationEvent

    data object NetworkErrorDialogShown : ResignationEvent

    data object HasNoResignationSettingPermissionErrorDialogShown : ResignationEvent
    data object ResignationSettingRejectDialogShown : ResignationEvent

    data object UnknownErrorDialogShown : ResignationEvent

    data class ClearResigned(
        val companyName: String,
        val personName: Name,
        val companyId: String?,
        val personId: String,
    ) : ResignationEvent

    data object Gone : ResignationEvent
}
