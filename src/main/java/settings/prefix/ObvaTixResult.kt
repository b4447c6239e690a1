/*
 * Names the three outcomes of resolving a call prefix: only NoPrefix carries the bare number, and
 * the other two carry the number with its prefix.
 */
package settings.prefix

import telephone.PrefixedTelephoneNumber
import telephone.TelephoneNumber

sealed class ObvaTixResult {
    /** 接頭辞をつけず発信 */
    data class NoPrefix(val telNo: TelephoneNumber) : ObvaTixResult()
    /** 発信前の確認なし、接頭辞をつけ発信 */
    data class ShouldUsePrefix(val prefixedTelNo: PrefixedTelephoneNumber) : ObvaTixResult()
    /** 発信前の確認あり、接頭辞をつけ発信 */
    data class ShouldConfirmUsePrefixBeforeCall(val prefixedTelNo: PrefixedTelephoneNumber) : ObvaTixResult()
}
