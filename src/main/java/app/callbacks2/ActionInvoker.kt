/*
 * Acts as a no-argument function whose behaviour is chosen by the integer kind and applied to tgt,
 * so one class stands in for many small lambdas. Each branch casts tgt to the type it needs.
 * Branches called only for their side effect return Unit explicitly, so every branch yields a
 * value of the declared Any? type. Other branches build values for their callers, such as Koin
 * parameter holders, the next page number, intent extras or a screen mode.
 */
package app.callbacks2

import android.os.Parcelable

import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.solberex.SolbeRexActivity
import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultListEpoxyController
import com.welrerio.feature.companydetailsoc.dalnolor.MiriVelListActivity
import com.welrerio.feature.companynews.QuataVanListActivity
import com.welrerio.feature.contactdetail.TelvaViaSelectActivity
import com.welrerio.feature.dalvivel.BulkFollowActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.persondetail.fentelor.FenteLorActivity
import com.welrerio.feature.virtualcard.InitialLoadingFragment
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewFragment
import com.welrerio.legacy.presentation.capture.camera.CameraActivity
import com.welrerio.legacy.presentation.message.MessageReactionUserActivity
import app.telvavia.model.DefaultTab

import org.koin.core.parameter.parametersOf

import detail.DetailFragment as ArgumentFragment
import app.ui.common.ProgressDialogController
import app.navigation2.PageNumber
import companyinfo.CompanyName
import app.department.follow.ListState
import listscreen.ScreenMode
import screen.ScreenPresenter
import selection.SelectionPresenter
import weblink.LinkInfo
import app.inappupdate2.InAppUpdateViewModel

// One function object shared by several screens; kind selects what invoke() does with tgt.
class ActionInvoker(@JvmField val kind: Int, @JvmField val tgt: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Whatever load() returns becomes the result of invoke.
        0 -> {
            (tgt as PagedListScreen).source.load()
        }

        1 -> {
            (tgt as TelvaViaSelectActivity).finish()
            Unit
        }

        2 -> {
            // The fragment argument id is wrapped with Koin's parametersOf for injection.
            parametersOf((tgt as ArgumentFragment).args().id)
        }

        3 -> {
            val a = tgt as MessageThreadActivity
            // Koin parameters are positional, so the order of thread id before launch source
            // matters to whatever definition reads them.
            parametersOf(a.launchArgs.threadId, a.launchSource)
        }

        4 -> {
            val c = (tgt as InitialLoadingFragment).initializeActionCreator
            c.execute()
            Unit
        }

        5 -> {
            val c = tgt as CameraActivity

            ProgressDialogController(c, c)
        }

        6 -> {
            // Gives the following page, for example PageNumber(3) yields PageNumber(4); the
            // original object is left unchanged.
            PageNumber((tgt as PageNumber).number + 1)
        }

        7 -> {
            (tgt as BulkFollowActivity).run { bulkFollowActionCreator.execute(departmentId) }
            Unit
        }

        8 -> {
            (tgt as FenteLorActivity).createInitialState()
        }

        9 -> {
            (tgt as SolbeRexActivity).intent
                .getSerializableExtra("KEY_DEFAULT_TAB") as DefaultTab
        }

        10 -> {
            val d = (tgt as MessageReactionUserActivity).presenter
            // The user list is emptied before page 1 is loaded, so the reload starts from nothing
            // instead of adding to old entries.
            d.users.clear()
            d.load(1)
            Unit
        }

        11 -> {
            // tgt is called as a one-Boolean function with true; the cast is unchecked because
            // generic parameter types are not checked at runtime.
            @Suppress("UNCHECKED_CAST")
            (tgt as (Boolean) -> Unit)(true)
            Unit
        }

        12 -> {
            // requireNotNull throws IllegalArgumentException when the company name extra is
            // absent, before the cast to CompanyName.
            requireNotNull(
                (tgt as MiriVelListActivity).intent
                    .getParcelableExtra<Parcelable>("KEY_COMPANY_NAME")
            ) as CompanyName
        }

        13 -> {
            (tgt as QuataVanListActivity).intent
                .getSerializableExtra("COMPANY_ID") as CompanyId
        }

        14 -> {
            val g = tgt as SelectionPresenter
            // The selection is cleared before the view is refreshed, so the view redraws with
            // nothing selected.
            g.selectedItems = emptyList()
            g.view.refresh()
            Unit
        }

        15 -> {
            val v = tgt as ListState

            // Until the condition is specified, the mode is LIST for every state, even Loading.
            // After that, for example, a Loaded state with zero items gives EMPTY.
            if (!v.condition().isSpecified()) {
                ScreenMode.LIST
            } else when (v) {
                is ListState.Loading -> ScreenMode.LOADING
                is ListState.Loaded -> if (v.result.items.isEmpty()) ScreenMode.EMPTY else ScreenMode.LIST
                is ListState.Failed.Unknown -> ScreenMode.ERROR_UNKNOWN
                is ListState.Failed.Network -> ScreenMode.ERROR_NETWORK
            }
        }

        16 -> {
            val t = tgt as ImagePreviewFragment
            // The flip dialog's button shows the front again.
            t.showFrontSide()
            Unit
        }

        17 -> {
            // The fragment is taken from the url. For "a#b#c", indexOf gives 1 and b is 2, so the
            // result is "b#c". With no '#', indexOf gives -1 and b is 0, so the result is "".
            val t = tgt as LinkInfo
            // Text after the first '#', or empty when there is none
            (t.url.indexOf('#') + 1).let { b -> if (b == 0) "" else t.url.substring(b) }
        }

        18 -> {
            (tgt as SolbeRexResultListEpoxyController).getActivatePaging()
        }

        // The result of completeUpdate is returned as the value of invoke.
        19 -> {
            // The downloaded in-app update is installed.
            (tgt as InAppUpdateViewModel).appUpdateManager.completeUpdate()
        }

        else -> {
            // Every kind other than 0–19 lands here and reloads through the screen presenter's
            // action creator.
            val s = (tgt as ScreenPresenter).actionCreator
            s.reload()
            Unit
        }
    }
}
