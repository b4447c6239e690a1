// Stands in for the holder of a Google Analytics measurement flag set (not served by any registry):
// b supplies the flags, all off.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

class y9_2 : ba_2 {
    companion object {
        @JvmField
        val b: Supplier<ba_2> = Supplier { y9_2() }
    }
}
