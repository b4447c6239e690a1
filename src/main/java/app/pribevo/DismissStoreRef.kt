package app.pribevo

import screeninstance.Dispatcher

/**
 * Storeへのアクセスを提供するラッパークラス。
 */
class DismissStoreRef(val store: Dispatcher)
