/*
 * Delegates to HomeVirtualCardUseCase to obtain the home screen's virtual card state.
 */
package app.home

import app.promotion2.VirtualCardState

class GetHomeVirtualCardStateCoroutine(
    private val virtualCardUseCase: HomeVirtualCardUseCase,
) {
    suspend operator fun invoke(): VirtualCardState = virtualCardUseCase.getHomeVirtualCardState()
}
