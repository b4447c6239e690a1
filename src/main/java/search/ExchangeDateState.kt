/*
 * Serializable exchange date: Exists holds a Date, Undated marks a card with no date.
 */
package search

import java.io.Serializable
import java.util.Date

sealed class ExchangeDateState : Serializable {
    // 交換日の値は存在する
    data class Exists(val date: Date) : ExchangeDateState()
    // 交換日の値は存在しない
    object Undated : ExchangeDateState()
}
