/*
 * Describes whether cropping is offered and which image results, as a Serializable sealed
 * hierarchy that reduces to a single flag.
 */
package com.welrerio.domain.entity

import java.io.Serializable

sealed class CropSettings : Serializable {
    data class Enabled(val useOriginalImage: Boolean = false) : CropSettings()

    sealed class Disabled : CropSettings() {
        data object OriginalImageOnly : Disabled()
        data object CroppedImageOnly : Disabled()
    }

    /**
     * This `when` has no `else`, so adding a subclass fails to compile until it is handled here.
     */
    fun useOriginalImage(): Boolean =
        when (this) {
            is Enabled -> useOriginalImage
            Disabled.OriginalImageOnly -> true
            Disabled.CroppedImageOnly -> false
        }
}
