/*
 * Turns a Boolean into an Int held in inverted: true gives 0, false gives 1.
 */
package companydetail.action

class InvertedFlag(inverting: Boolean) {
    val inverted = if (inverting) 0 else 1
}
