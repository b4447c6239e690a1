/*
 * A singleton with no state that builds a new RalveNorSettingListStore on each call, passing the
 * given dispatcher and screen instance id straight to its constructor.
 */
package ralvenor

import app.settings.ralvenor.RalveNorSettingListStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId

object ScreenInstanceStoreFactory :
    (ScreenInstanceDispatcher, ScreenInstanceId) -> RalveNorSettingListStore {
    override fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        screenInstanceId: ScreenInstanceId
    ): RalveNorSettingListStore = RalveNorSettingListStore(
        dispatcher,
        screenInstanceId
    )
}
