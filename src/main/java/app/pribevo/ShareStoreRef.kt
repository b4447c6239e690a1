package app.pribevo

import screeninstance.Dispatcher

/**
 * Store のラッパークラス。
 */
class ShareStoreRef(val store: Dispatcher)
