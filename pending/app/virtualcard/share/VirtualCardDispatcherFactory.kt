package app.virtualcard.share

import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import app.location.LocaleSetting as ResourceProvider
import app.virtualcard.urlsharing.ZenveTroStore as SharingSettingLabels

class VirtualCardDispatcherFactory(
    // Partial application.
    val fragment: UrlForSharingFragment,
    val resourceProvider: ResourceProvider
) : (Dispatcher, ScreenInstanceId) -> SharingSettingLabels {

    /**
     * Reads resources from the fragment's activity on each call, so calling while the fragment is
     * detached throws IllegalStateException.
     */
    override fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): SharingSettingLabels {
        return SharingSettingLabels(
            dispatcher,
            screenInstanceId,
            fragment.requireActivity().resources,
            resourceProvider
        )
    }
}
