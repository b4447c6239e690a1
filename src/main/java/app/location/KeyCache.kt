/*
 * Holds java.security.Key objects by string name in an unsynchronized HashMap.
 */
package app.location

import java.security.Key

class KeyCache {
    val keys = HashMap<String, Key>()
}
