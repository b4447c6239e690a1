/*
 * Holds an ordered, duplicate-free set of count limits and an enabled flag.
 */
package expiration

import java.util.LinkedHashSet

class CountSettings(
    val limits: LinkedHashSet<CountLimit>,
    val enabled: Boolean,
) {
}
