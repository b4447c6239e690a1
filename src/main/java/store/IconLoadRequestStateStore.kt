package store

import com.bumptech.glide.load.engine.GlideException
import screeninstance.FluxStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

/**
 * The outcome of the last icon load of the my-card screen: the load error, or null when the icon
 * loaded. The screen hands each value to the icon-suggestion fetch.
 */
class IconLoadRequestStateStore(
    dispatcher: ScreenInstanceDispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<GlideException?>(dispatcher, screenInstanceId)
