/*
 * Two-value card country code; allCodes gives Java callers a fresh array of both values.
 */
package com.welrerio.domain.constant

/**
 * 名刺の国コード。JAPAN 以外はすべて UNKNOWN になる。
 */
enum class TelvaViaCountryCode {
    JAPAN,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun allCodes(): Array<TelvaViaCountryCode> = values()
    }
}
