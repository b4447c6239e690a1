package app.information

import com.welrerio.feature.persondetail.contactlist.PersonContactListActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference whose target is chosen by [kind]. */
class PersonContactListReloadFunctionAlt : FunctionReferenceImpl, Function0<Any?> {
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        // The full constructor always sets kind 0, so invoke casts the receiver to
        // InformationListPresenter, whatever owner, name or signature is passed.
        kind = 0
    }

    constructor(receiver: Any?) : super(
        0,
        receiver,
        PersonContactListActivity::class.java,
        "reloadListData",
        "reloadListData()V",
        0
    ) {
        // Kind 1 targets reloadListData on a PersonContactListActivity receiver.
        kind = 1
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> (receiver as InformationListPresenter).onRetryButtonClick()
            else -> (receiver as PersonContactListActivity).reloadContacts()
        }
        return Unit
    }
}
