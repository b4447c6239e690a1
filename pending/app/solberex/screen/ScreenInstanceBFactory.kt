package app.solberex.screen

import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

/**
 * Creates a ScreenInstanceStore bound to one dispatcher and screen instance id.
 */
public class ScreenInstanceStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> ScreenInstanceStore {

  override operator fun invoke(p0: ScreenInstanceDispatcher, p1: ScreenInstanceId): ScreenInstanceStore =
      ScreenInstanceStore(p0,
      p1)

  public companion object {
    // Stateless, so a single shared instance serves every caller.
    @JvmField
    public val factory: ScreenInstanceStoreFactory = ScreenInstanceStoreFactory()
  }
}
