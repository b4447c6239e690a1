/*
 * Content item events: a loaded item with an organization code and a name, or a loading or error
 * marker.
 */
package qrcode.content

import com.welrerio.domain.entity.WelrerioOrganizationCode

sealed interface ContentItemEvent {
    data class ContentItem(
        val organizationCode: WelrerioOrganizationCode,
        val name: String,
    ) : ContentItemEvent

    object ContentLoading : ContentItemEvent

    object ContentError : ContentItemEvent
}
