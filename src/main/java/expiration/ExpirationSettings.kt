/*
 * Holds an ordered, duplicate-free set of expiration policies and an enabled flag.
 */
package expiration

import java.util.LinkedHashSet

class ExpirationSettings(
    val policies: LinkedHashSet<ExpirationPolicy>,
    val enabled: Boolean,
) {
}
