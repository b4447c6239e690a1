/*
 * Holds the suspended state of NotificationTokenUseCase.sendMixpanelInitProfile: saved locals, a
 * resume label and the last result. On resumption it stores the result, sets the label's sign bit
 * and calls the use case again with null arguments and itself.
 */
package app.notification2

import app.analytics.event.UserProfile2
import java.util.Locale
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SendMixpanelInitProfileContinuation(
    private val useCase: NotificationTokenUseCase,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var savedLocale: Locale? = null
    var savedFloat: Float? = null
    var savedUseCase: NotificationTokenUseCase? = null
    var savedProfile: UserProfile2? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return useCase.sendMixpanelInitProfile(null, null, this)
    }
}
