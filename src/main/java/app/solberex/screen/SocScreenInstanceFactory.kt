/*
 * Builds a SearchStateStore from a dispatcher and screen instance id. The companion keeps one
 * shared instance, published to Java as a static field through JvmField.
 */
package app.solberex.screen

import app.search.state.SearchStateStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

public class SocScreenInstanceFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> SearchStateStore {

  override operator fun invoke(p0: ScreenInstanceDispatcher, p1: ScreenInstanceId): SearchStateStore =
      SearchStateStore(p0,
      p1)

  public companion object {
    @JvmField
    public val factory: SocScreenInstanceFactory = SocScreenInstanceFactory()
  }
}
