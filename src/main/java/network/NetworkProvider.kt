/*
 * Contract with one method, getNetwork, which returns an ApiErrorPayload.
 */
package network

import com.welrerio.flux.core.network.ApiErrorPayload

interface NetworkProvider {
    fun getNetwork(): ApiErrorPayload
}
