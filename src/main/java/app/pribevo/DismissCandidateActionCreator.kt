package app.pribevo

import priretro.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

/**
 * 候補却下時のアクションを発行するアクションクリエイター。
 */
class DismissCandidateActionCreator(
    val store: Dispatcher,
    val interactor: ConfigHolder,
    val coroutineScope: CoroutineScope
)
