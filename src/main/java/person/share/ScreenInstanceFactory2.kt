package person.share

import ux.VCardStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId

// Constructor reference that creates the vCard store for a screen instance.
internal val ScreenInstanceFactory2: (ScreenInstanceDispatcher, ScreenInstanceId) -> VCardStore =
    ::VCardStore
