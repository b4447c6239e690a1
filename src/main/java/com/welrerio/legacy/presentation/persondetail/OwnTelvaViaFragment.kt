/*
 * Shows the user's own card detail by inflating a data-bound layout, binding it to
 * ownTelvaViaViewModel and wiring its lists, portrait and events in onCreateView. A swipe that
 * snaps the card list to position 0 or 1 sets the view model's chooseFront flag. View-model events
 * remove images from the list, open tag editing or open the edit screen. When a screen started
 * with request code 1, 2 or 3 returns RESULT_OK, the host activity is asked to refresh. The
 * injected lateinit fields must be assigned before onCreateView runs, because it reads
 * ownTelvaViaViewModel at once.
 */
package com.welrerio.legacy.presentation.persondetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.flexbox.FlexboxLayoutManager
import com.welrerio.R
import com.welrerio.domain.entity.Person
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory
import base.BaseActivity
import app.zaltanix.ZaltaNixIntentFactory
import app.persondetail.databinding.PersonDetailBindingBase2
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import app.injection.InjectableFragment
import persondetail.EventObserver
import app.persondetail.ui.TelvaViaTagObserver
import app.persondetail.ui.PersonDetailView
import app.persondetail.ui.OpenTagEditDto
import app.callbacks2.MultiCallback
import app.contactedit.ContactEditCallbacks
import app.obvatix.PrefixConfirmDialog
import ui.recycler.observeSnapPosition
import data.local.MeRepository
import app.tag.TagSelectionIntentFactory

class OwnTelvaViaFragment : InjectableFragment(2),
    PrefixConfirmDialog.PrefixConfirmListener {

    companion object {}

    lateinit var person: Person

    internal lateinit var meRepository: MeRepository

    internal lateinit var cardImageLoader: TagSelectionIntentFactory

    internal lateinit var cardFormatter: TelvaViaDetailActivity.ImagePreviewModuleRouter

    internal lateinit var cardNavigator: ZaltaNixIntentFactory

    internal lateinit var companyDetailHolder: CompanyDetailIntentFactory

    /**
     * Read in onCreateView and in both phone callbacks, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ownTelvaViaViewModel: PersonDetailViewModel

    /** [ownTelvaViaViewModel], under the name the tab change callback reads. */
    val viewModel: PersonDetailViewModel get() = ownTelvaViaViewModel

    /** The own card's selected tab (0 is the front). */
    var currentTabIndex: Int = 0

    /**
     * In onActivityResult the parameter of the same name shadows this field, so the check there
     * reads the parameter.
     */
    private var requestCode: Int = 0

    /**
     * Stays null when the host activity does not implement PersonDetailView, and every refresh
     * call through it is then skipped.
     */
    var callbacks: PersonDetailView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as? PersonDetailView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = DataBindingUtil.inflate<PersonDetailBindingBase2>(inflater, R.layout.fragment_own_biz_card, container, false, null)
        // Binding to the view's lifecycle lets LiveData expressions in the layout update and stop
        // along with the view, not the fragment.
        view.lifecycleOwner = viewLifecycleOwner

        val recyclerList = view.recyclerList
        // With nested scrolling off, the enclosing scroll container handles the scrolling instead
        // of this list.
        recyclerList.isNestedScrollingEnabled = false

        view.personDetail = ownTelvaViaViewModel

        /**
         * 名刺カードをスワイプすると表裏が切り替わる機能実装
         */
        val boundListener = { snapPosistion: Int ->
            ownTelvaViaViewModel.chooseFront = when (snapPosistion) {
                //  スワイプ結果が名刺の表面
                0 -> true
                //  スワイプ結果が名刺の裏面
                1 -> false
                else -> true
            }
        }

        // A snap to position 1 sets chooseFront to false, while position 0 or any other value sets
        // it to true.
        recyclerList.observeSnapPosition(boundListener)


        ownTelvaViaViewModel.portraitLoader.load(
            view.memoUserIcon,
            ownTelvaViaViewModel.userId,
            null
        )

        // A new controller is made each time the view is created, and only its adapter is handed
        // to the list.
        val telvaViaImageListEpoxyController = OwnTelvaViaImageListEpoxyController(
            ownTelvaViaViewModel
        )

        recyclerList.adapter = telvaViaImageListEpoxyController.adapter

        // The ids delivered by the event are passed to the controller, which removes those items
        // and updates the list.
        ownTelvaViaViewModel.removeSelectedItemEvent.observe(viewLifecycleOwner, EventObserver { itemIdlist: List<String> ->
            telvaViaImageListEpoxyController.removeSelectedItemAndUpdate(itemIdlist)
        })

        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        val flexboxLayoutManager = FlexboxLayoutManager(requireActivity() as BaseActivity)
        view.secondRecyclerList.layoutManager = flexboxLayoutManager

        ownTelvaViaViewModel.tagItems.observe(
            viewLifecycleOwner,
            TelvaViaTagObserver(this, view, 0)
        )
        // A tap on the tag chips opens the card's tags for editing (request 2).
        ownTelvaViaViewModel.tagEditEvent.observe(viewLifecycleOwner, EventObserver { dto: OpenTagEditDto ->
            MultiCallback(6, this).invoke(dto)
        })
        // A tap on the edit text opens the shown card's edit screen (request 1).
        ownTelvaViaViewModel.editEvent.observe(viewLifecycleOwner, EventObserver { id: String ->
            ContactEditCallbacks(5, this).invoke(id)
        })

        return view.root
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 対象のリクエストから正常に戻った場合は表示を更新する
        if ((requestCode == 1 ||
                requestCode == 2 ||
                requestCode == 3) &&
            resultCode == Activity.RESULT_OK
        ) {
            // A result such as request 3 with RESULT_CANCELED skips both refreshes.
            callbacks?.refreshPerson()
            callbacks?.refreshContents()
        }
    }

    override fun onNonObvaTixSelected(phoneNumber: String, telType: String) {
        // The two phone callbacks differ only in the last flag passed to startCall, which is false
        // here.
        ownTelvaViaViewModel.startCall(phoneNumber, telType, false)
    }

    override fun onObvaTixSelected(phoneNumber: String, telType: String) {
        ownTelvaViaViewModel.startCall(phoneNumber, telType, true)
    }
}
