/*
 * Keeps a mutable, publicly exposed list of DetailState entries.
 */
package telvavia.navigation

import carddetail.DetailState

class NavigationHistory {
    val entries: ArrayList<DetailState> = ArrayList()
}
