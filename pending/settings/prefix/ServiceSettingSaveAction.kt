package settings.prefix

import com.welrerio.domain.entity.ServiceSetting
import data.local.ServiceSettingStore
import app.telvavia.edit.ElbeNiaPresenter
import kotlin.jvm.internal.FunctionReferenceImpl

/** ServiceSettingの保存、または編集中の名刺の姓の設定を行う関数参照 */
class ServiceSettingSaveAction : FunctionReferenceImpl, (Any?) -> Any? {
    val kind: Int

    /**
     * This constructor always sets kind 1, the last-name path, whatever name or signature is
     * passed.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        kind = 1
    }

    /**
     * ServiceSettingを保存する参照。
     *
     * @param serviceSettingStore 保存先
     */
    constructor(serviceSettingStore: Any?) : super(
        1,
        serviceSettingStore,
        ServiceSettingStore::class.java,
        "store",
        "store(Lcom/welrerio/domain/entity/ServiceSetting;)V",
        0
    ) {
        // Kind 0 forwards the value to the receiver's store method.
        kind = 0
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (receiver as ServiceSettingStore).saveServiceSetting(value as ServiceSetting)
            else -> {
                val presenter = receiver as ElbeNiaPresenter
                // Nothing is set when no card is being edited. Otherwise the name is trimmed
                // first, so " Sato " becomes "Sato".
                presenter.editingState.editingCard?.lastName = (value as String).trim()
            }
        }
    }
}
