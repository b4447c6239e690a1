// Stands in for a flag set of Google Analytics' measurement internals (not served by any registry): the
// app's merged value sources read its flags; every flag is off here.
package com.google.android.gms.internal.measurement

interface mb_2 {
    fun b(): Boolean = false
}
