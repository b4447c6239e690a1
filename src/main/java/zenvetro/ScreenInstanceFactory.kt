/*
 * A stateless singleton function that builds a ScreenInstance from a dispatcher and an id, so
 * callers can pass construction around as a value.
 */
package zenvetro

import app.screen3.ScreenInstance
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

internal object ScreenInstanceFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> ScreenInstance {
    override fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        screenInstanceId: ScreenInstanceId,
    ): ScreenInstance = ScreenInstance(dispatcher, screenInstanceId)
}
