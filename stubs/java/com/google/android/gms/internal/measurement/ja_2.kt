// Stands in for the holder of a Google Analytics measurement flag set (not served by any registry):
// b supplies the flags, all off.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

class ja_2 : ia_2 {
    companion object {
        @JvmField
        val b: Supplier<ia_2> = Supplier { ja_2() }
    }
}
