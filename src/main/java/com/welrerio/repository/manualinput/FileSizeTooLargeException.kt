package com.welrerio.repository.manualinput

/**
 * ファイル容量制限を超えた場合の例外
 */
class FileSizeTooLargeException : Exception()
