/*
 * Like the other action holders, casts a stored target according to an action number when invoked,
 * and returns either a read value or Unit after a side effect. Read values include an input source
 * and an attachment from intent extras, a Koin parameters holder, a progress dialog controller, a
 * created screen model, and a retry-state boolean. Side effects include dismissing a tagged bottom
 * sheet, finishing an activity, resetting an error view's retry action, starting an observation,
 * sending invitations, and setting up a navigation bar. Numbers outside 0 to 11 fall to the
 * navigation-bar branch, and a wrong target type throws ClassCastException.
 */
package app.listeners2

import app.analytics.event.InvitationMailEvent
import app.camera.CyleTixFragment
import companydetail.opportunity.OpportunityFragment
import app.error.ErrorViewModel
import app.localview.ViewPropertyBottomSheet
import app.navigationbar.setUpNavigationBar
import org.koin.core.parameter.ParametersHolder
import app.screen.NavigationBarScreen
import app.screenmodel.ScreenModelProvider
import app.ui.callbacks.DorveFenFragment
import app.ui.common.ProgressDialogController
import com.welrerio.legacy.presentation.userdetail.UserDetailPresenter
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.Contact
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity
import com.welrerio.feature.invitation.InvitationActivity
import com.welrerio.feature.invitationimport.InvitationSendObserver
import feature.invitationimport.NoOpProgressListener
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.newsdetail.ZalmeBexActivity
import com.welrerio.feature.persondetail.fentelor.FenteLorActivity
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers

// Shared zero-argument function; actionId selects which value is produced for target.
public final class ValueSupplier(
    private val actionId: Int,
    private val target: Any
) : () -> Any? {
    override fun invoke(): Any? {
        return when (actionId) {
            0 -> {
                with(target as CapturedTelvaViaDetailActivity) {
                    // When the extra is absent, getSerializableExtra returns null and the non-null
                    // cast throws.
                    intent.getSerializableExtra("key.input.source") as InputSource
                }
            }

            1 -> {
                with(target as ContactAttachmentImagePreviewActivity) {
                    // A missing attachment extra makes requireNotNull throw
                    // IllegalArgumentException before the cast is tried.
                    requireNotNull(intent.getSerializableExtra("KEY_ATTACHMENT")) as Contact.Attachment
                }
            }

            2 -> {
                with(target as DorveFenFragment) {
                    // Uses the same tag and the same null-safe dismissal as ActionCallable branch
                    // 5, but for a different fragment type.
                    val fragment = childFragmentManager.findFragmentByTag("KmpFilterContactBottomSheetDialogFragment")
                    val bottomSheetDialogFragment = fragment as? ViewPropertyBottomSheet
                    bottomSheetDialogFragment?.dismiss()
                    Unit
                }
            }

            3 -> {
                ParametersHolder(mutableListOf<Any?>((target as MessageThreadActivity).args.threadId))
            }

            4 -> {
                with(target as CyleTixFragment) {
                    enableNavigation()
                    Unit
                }
            }

            5 -> {
                val activity = target as FenteLorActivity
                // The same activity object fills both constructor parameters.
                ProgressDialogController(activity, activity)
            }

            6 -> {
                with(target as ZalmeBexActivity) {
                    finish()
                    Unit
                }
            }

            7 -> {
                (target as ScreenModelProvider).create()
            }

            8 -> {
                val errorViewModel = target as ErrorViewModel
                // Mirrors ActionCallable branch 7 for OtherErrorViewModel: true only when that
                // subtype is not retrying.
                errorViewModel is ErrorViewModel.OtherErrorViewModel && !(errorViewModel.isRetrying.value as Boolean)
            }

            9 -> {
                val screen = (target as UserDetailPresenter).screen
                // The error view is hidden first, then the retry action becomes a bound reference
                // to the presenter that the screen holds at this moment.
                screen.hideErrorView()
                screen.errorHandler.setRetryAction(screen.presenter::onRetryButtonClick)
                Unit
            }

            10 -> {
                with(target as OpportunityFragment) {
                    observeOpportunities()
                    Unit
                }
            }

            11 -> {
                val presenter = (target as InvitationActivity).presenter
                presenter.tracker.dispatch(InvitationMailEvent())
                // Addresses are read from the view's form at click time, not cached.
                val addresses = presenter.view.addressForm.emailAddresses()
                // Nothing is sent when no address was entered.
                if (addresses.isNotEmpty()) {
                    val progressListener = NoOpProgressListener()
                    // Results are delivered on the main thread. Progress is shown on subscribe and
                    // hidden in doFinally, which runs on success, on error and on disposal.
                    val request = presenter.repository.sendInvitations(addresses)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { presenter.showProgress() }
                        .doFinally { presenter.hideProgress() }
                    val observer = InvitationSendObserver(progressListener, presenter, presenter.errorHandler)
                    // Subscribing starts the send request, with InvitationSendObserver taking the
                    // result and passing errors to the presenter's error handler.
                    request.subscribe(observer)
                    // Adding the observer to presenter.disposables lets it be disposed together
                    // with the presenter's other subscriptions.
                    presenter.disposables.add(observer)
                }
                Unit
            }

            else -> {
                // Reached by every number other than 0 to 11.
                setUpNavigationBar(target as NavigationBarScreen)
                Unit
            }
        }
    }
}
