/*
 * Carries no message or cause, so only its type tells callers what failed.
 */
package com.welrerio.repository.manualinput

class UnsupportedFileExtensionException : Exception()
