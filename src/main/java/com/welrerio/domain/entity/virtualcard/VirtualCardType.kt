/*
 * Lists the virtual card kinds; only WELRERIO_ECARD is defined.
 */
package com.welrerio.domain.entity.virtualcard

/** バーチャル名刺種別 */
enum class VirtualCardType {
    WELRERIO_ECARD
}
