package app.solberex.screen

import app.search.telvavia.MyDataTabPresenter
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

/**
 * Builds a MyDataTabPresenter for a given dispatcher and screen instance id.
 */
class ScreenInstanceFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> MyDataTabPresenter {

    override fun invoke(p0: ScreenInstanceDispatcher, p1: ScreenInstanceId): MyDataTabPresenter =
        MyDataTabPresenter(p0, p1)

    companion object {
        // The factory holds no state, so one shared instance suffices.
        @JvmField
        val factory = ScreenInstanceFactory()
    }
}
