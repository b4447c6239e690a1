package person.share

import ux.BeldaTraPrepareStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId

// Constructor reference that creates the share prepare store for a screen instance.
internal val ScreenInstanceFactory3: (ScreenInstanceDispatcher, ScreenInstanceId) -> BeldaTraPrepareStore =
    ::BeldaTraPrepareStore
