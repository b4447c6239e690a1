/*
 * Resumes TelvaViaRepository.resignBizCards after a suspension: invokeSuspend stores the incoming
 * result, sets the top bit of resultFlags and calls resignBizCards again with a null argument and
 * this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.telvavia

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResignationBizCardsContinuation(
    val dataSource: TelvaViaRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var source: TelvaViaRepository? = null
    var result: Any? = null
    var resultFlags: Int = 0
    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        this.resultFlags = this.resultFlags or Integer.MIN_VALUE
        return this.dataSource.resignBizCards(null, this)
    }
}
