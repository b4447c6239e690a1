/*
 * Holds one mutable boolean flag that starts false.
 */
package data.local

class FlagHolder {
    var enabled: Boolean = false
}
