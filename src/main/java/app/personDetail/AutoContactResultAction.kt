/*
 * Carries a NetworkState from the virtual card reply flow to VirtualCardReturnStore.
 */
package app.personDetail

import event.PayloadAction
import app.persondetail.NetworkState

internal class AutoContactResultAction(
  override val payload: NetworkState
) : PayloadAction<NetworkState>
