package com.welrerio.domain.exception

/**
 * 名刺画像の登録がメモリ不足で失敗したことを記録するための例外
 */
class OutOfMemoryException(message: String?) : Exception(message)
