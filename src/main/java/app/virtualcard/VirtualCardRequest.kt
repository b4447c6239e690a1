package app.virtualcard

import expiration.CountLimit
import expiration.ExpirationPolicy

/**
 * A request to share the virtual card by URL: how many times it may be received and how long it stays valid.
 */
data class VirtualCardRequest(val countLimit: CountLimit, val expirationPolicy: ExpirationPolicy)
