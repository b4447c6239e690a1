package app.screen2

import app.store.ScreenInstanceStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId

class ScreenInstanceFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> ScreenInstanceStore {
  override fun invoke(p1: ScreenInstanceDispatcher, p2: ScreenInstanceId): ScreenInstanceStore {
    return ScreenInstanceStore(p1, p2)
  }

  companion object {
    /**
     * Stateless, so one shared instance builds a new ScreenInstanceStore on every call.
     */
    val instance = ScreenInstanceFactory()
  }
}
