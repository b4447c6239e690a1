package helper

import android.content.Context

/**
 * The app's file helper as the capture list builds it (with its context and a mode); written from
 * that one caller, which reads nothing from it yet.
 */
class FileHelper(val context: Context, val mode: Int)
