/*
 * Chooses between returning both the original and cropped images, or only the cropped one.
 */
package com.welrerio.domain.entity

enum class ImageStatus {
    /** 原本画像と切り抜き画像の両方を帰らせる */
    ALL,

    /** 切り抜き画像だけを帰らせる */
    CROPPED,
}
