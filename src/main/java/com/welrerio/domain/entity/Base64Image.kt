/*
 * toString reads the whole file on each call and returns it as single-line Base64.
 */
package com.welrerio.domain.entity

import android.util.Base64
import java.io.File

/**
 * Base64画像
 */
class Base64Image constructor(private val filePath: String) {
    override fun toString(): String {
        return Base64.encodeToString(File(filePath).readBytes(), Base64.NO_WRAP)
    }
}
