package person.share

import app.share.flux.ImagePreviewStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId

// Constructor reference that creates the image preview store for a screen instance.
val ScreenInstanceFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> ImagePreviewStore =
    ::ImagePreviewStore
