package com.google.firebase.crashlytics.internal.persistence

/**
 * The app's own merged helper that TagNode keeps as its CALLBACK: it holds only the variant it
 * was made with, and nothing reads it.
 */
class TagNodeCallback(val variant: Int)
