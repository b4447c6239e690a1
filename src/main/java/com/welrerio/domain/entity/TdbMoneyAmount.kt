/*
 * An enum of money tiers that each carry an Int. of returns the constant whose toInt equals the
 * argument; for example of(300) gives AMOUNT_3_0000_0000.
 */
package com.welrerio.domain.entity

enum class TdbMoneyAmount(private val value: Int) {
    AMOUNT_0(0),
    AMOUNT_1000_0000(10),
    AMOUNT_5000_0000(50),
    AMOUNT_1_0000_0000(100),
    AMOUNT_3_0000_0000(300),
    AMOUNT_5_0000_0000(500),
    AMOUNT_10_0000_0000(1000),
    AMOUNT_30_0000_0000(3000),
    AMOUNT_50_0000_0000(5000),
    AMOUNT_100_0000_0000(10000),
    AMOUNT_300_0000_0000(30000),
    AMOUNT_500_0000_0000(50000),
    AMOUNT_1000_0000_0000(100000),
    AMOUNT_3000_0000_0000(300000),
    AMOUNT_5000_0000_0000(500000),
    AMOUNT_1_0000_0000_0000(1000000),
    ;

    companion object {
        fun of(value: Int?): TdbMoneyAmount? {
            // A null argument or a value with no matching tier, such as 7, yields null.
            return entries.find { value != null && it.toInt() == value }
        }
    }

    fun toInt(): Int = value
}
