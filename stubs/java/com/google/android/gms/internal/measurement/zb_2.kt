// Stands in for a flag set of Google Analytics' measurement internals (not served by any registry): the
// app's merged value sources read its flags; every flag is off here.
package com.google.android.gms.internal.measurement

interface zb_2 {
    fun a(): Boolean = false

    fun e(): Boolean = false

    fun f(): Boolean = false
}
