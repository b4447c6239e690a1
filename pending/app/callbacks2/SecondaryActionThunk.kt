package app.callbacks2

import contactdetail.message.flux.TappedOkInUnsupportedInlineMention
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import com.welrerio.R
import com.welrerio.domain.entity.SolbeRexResult
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.feature.advancedsearch.AdvancedSearchSelectOwnerActivity
import com.welrerio.feature.companydetailsoc.information.TelleVanActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity
import com.welrerio.feature.dalvivel.TallaDexListActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.message.messagethread.ThreadEvent
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.setting.account.UploadCroppedPhotoActivity
import app.companysearch.SearchState
import app.home.feed.RegisterTelvaViaModel
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import listadapter.IconListAdapter
import org.koin.core.parameter.ParametersHolder
import reload.ReloadController

/** Runs one of several small callbacks on [context]; [arity] picks which one. */
class SecondaryActionThunk(val arity: Int, val context: Any) : () -> Any? {

    /**
     * Each branch casts context to its own type. A mismatched context throws ClassCastException,
     * and arities outside 0..12 reach else.
     */
    override fun invoke(): Any? = when (arity) {
        0 -> {
            (context as AdvancedSearchSelectOwnerActivity).finish()
        }

        1 -> {
            val a1 = context as ContactDetailActivity
            val dispatcher = a1.onTappedOkInUnsupportedInlineMentionMessageErrorDialogActionCreator.dispatcher
            dispatcher.dispatch(TappedOkInUnsupportedInlineMention)
            Unit
        }

        2 -> (context as SolbeRexResult).exchangeDate
        3 -> {
            val a = context as MessageThreadActivity
            // The parameters are positional, with the thread id first and the current user second.
            val items = arrayOf<Any?>(a.threadState().threadId, a.currentUser())
            ParametersHolder(
                arrayListOf(*items)
            )
        }

        4 -> {
            val item = ThreadEvent.OnTooManyReactionErrorDialogOkClicked
            @Suppress("UNCHECKED_CAST")
            (context as (ThreadEvent) -> Unit).invoke(item)
        }

        5 -> {
            val activity = context as TallaDexListActivity
            activity.startActivity(Intent(activity, DepartmentColleagueSearchActivity::class.java))
        }

        6 -> {
            val state = context as SearchState
            // The count is 0 for any state other than Exists.
            if (state is SearchState.Exists) state.items.companies.size else 0
        }

        7 -> ParametersHolder(
            arrayListOf<Any?>((context as KmpFollowingContactListFragment).kmpViewModel)
        )

        8 -> {
            (context as ReloadController).host.load()
            // This returns true as soon as load is called, whatever load then does.
            true
        }

        9 -> (context as PersonDetailActivity).onBackPressedDispatcher.onBackPressed()
        // If the view is missing or is not an ImageView, the cast throws.
        10 -> (context as IconListAdapter.ViewHolder).itemView.findViewById<View>(R.id.iconImage) as ImageView
        11 -> {
            (context as RegisterTelvaViaModel).listener?.onEmptyAction()
            Unit
        }

        12 -> {
            val r1 = (context as TelleVanActivity).intent
            val key = "KEY_SOC"
            val r2 = r1.getParcelableExtra<Parcelable>(key)
            // A missing KEY_SOC extra throws IllegalArgumentException instead of returning null.
            if (r2 != null) {
                r2 as WelrerioOrganizationCode
            } else
                throw IllegalArgumentException("Required value was null.")
        }


        else -> {
            (context as UploadCroppedPhotoActivity).finish()
        }
    }
}
