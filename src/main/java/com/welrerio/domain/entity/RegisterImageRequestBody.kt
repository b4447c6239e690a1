package com.welrerio.domain.entity

/**
 * アプリ側から送る画像登録のリクエストボディ
 */
sealed class RegisterImageRequestBody
