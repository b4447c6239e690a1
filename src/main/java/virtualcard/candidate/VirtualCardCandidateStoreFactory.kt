/*
 * Supplies VirtualCardCandidateStore to the StoreFactory machinery: it lists that single class and
 * builds a store bound to the requesting screen id.
 */
package virtualcard.candidate

import app.flux.Dispatcher
import app.flux.ScreenInstanceId
import androidx.lifecycle.ViewModelStoreOwner
import app.work.Store
import app.work.StoreFactory

class VirtualCardCandidateStoreFactory(val dispatcher: Dispatcher) : StoreFactory(4) {
    override fun getClasses(): List<Class<out Store>> {
        return listOf(VirtualCardCandidateStore::class.java)
    }

    /**
     * screenClass is not consulted, and each call constructs a new store.
     */
    override fun getInstance(selfId: ScreenInstanceId, screenClass: Class<out ViewModelStoreOwner>): Store? {
        // 必ずインスタンスを返す
        return VirtualCardCandidateStore(dispatcher, selfId)
    }
}
