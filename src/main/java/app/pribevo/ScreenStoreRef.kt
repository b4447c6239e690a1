package app.pribevo

import screeninstance.Dispatcher

/**
 * Storeへのアクセスを提供するラッパークラス。
 */
class ScreenStoreRef(val store: Dispatcher)
