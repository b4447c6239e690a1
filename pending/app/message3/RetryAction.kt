/*
 * Runs one of three zero-argument actions, picked by kind, inside a FunctionReferenceImpl subclass
 * whose constructor takes the reflection metadata. Kind 0 restarts a MessageUserAdditionPresenter
 * search. Kind 1 shows the network error item on a UserListFragment. Any other kind validates a
 * prefix number and saves it through a PrefixSettingPresenter. The receiver must have the type its
 * kind expects, or the cast in invoke throws ClassCastException.
 */
package app.message3

import app.actions.ActionRunner
import app.actions.SuccessHandler
import app.callbacks.ConsumerWrapper
import app.callbacks.subscribeWithHandlers
import app.callbacks4.UserListFragment
import app.config.ConfigMapper
import app.dispatch.PresenterAction
import app.mapping.ResultMapper
import app.rx.ConsumerAdapter
import app.servicesetting.ServiceSettingCallback
import app.setting.PrefixNumberValidator
import app.setting.PrefixSettingPresenter
import app.analytics.event.FeedItemEvent
import com.welrerio.R
import com.welrerio.domain.entity.EditingServiceSetting
import kotlin.jvm.internal.FunctionReferenceImpl

class RetryAction : FunctionReferenceImpl, () -> Any {

    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Fixes kind 1 and describes the reference as the no-argument showNetworkErrorItem of
     * UserListFragment, so receiver must be that fragment.
     */
    constructor(receiver: Any?) : super(
        0,
        receiver,
        UserListFragment::class.java,
        "showNetworkErrorItem",
        "showNetworkErrorItem()V",
        0,
    ) {
        kind = 1
    }

    override fun invoke(): Any {
        when (kind) {
            // Offset 0 clears the list and resets paging before searching, and it leaves the
            // presenter's lastQuery and lastPage unchanged.
            0 -> (receiver as MessageUserAdditionPresenter).searchUsers(0)
            1 -> (receiver as UserListFragment).showNetworkErrorItem()
            else -> with(receiver as PrefixSettingPresenter) {
                val prefixNumber = binding.textWatcherLazy.value.inputText()

                // An empty prefix is accepted and saved like a valid one, so clearing the field is
                // saved too; only a non-empty value that fails the pattern is rejected.
                if (prefixNumber.isEmpty() || PrefixNumberValidator.pattern.matches(prefixNumber)) {
                    if (prefixNumber.isNotEmpty()) {
                        action.track(FeedItemEvent.RemindSettingSave(event.name, 3))
                    }
                    val request = repository.api.updateServiceSetting(EditingServiceSetting(prefixNumber))
                    val saved = ec0.f_2(request, ConsumerAdapter(1, ServiceSettingCallback(0, repository)))
                    val mapped = ec0.l_2(saved, ConfigMapper(1, ResultMapper(2)))
                    val started = ec0.e_2(mapped, ConsumerWrapper(8, PresenterAction(11, this)))
                    val finished = ec0.c_2(started, ActionRunner(9, this))
                    val subscription = finished.subscribeWithHandlers(
                        contract,
                        errorFactory,
                        onSuccess = SuccessHandler(18, this),
                    )
                    disposables.register(subscription)
                } else {
                    binding.textWatcherLazy.value.showError(
                        binding.getString(R.string.account_setting_alert_invalid_format_prefix_number_error_text),
                    )
                }
            }
        }
        // Every kind returns Unit, so callers get no result.
        return Unit
    }
}
