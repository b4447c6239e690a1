package com.welrerio.legacy.presentation.userdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.telvavia.model.IntentFactory
import app.ui.callbacks2.ContactExchangeItem
import app.ui.callbacks2.GaldaRiaItem
import data.local.MeRepository

/**
 * The user detail's second page: the cards of the user named by the "key.user.id" argument. Its
 * host hears how many cards there are and which number on them was chosen, with that number's tag.
 */
class UserDetailTelvaViaFragment : Fragment(), ContactExchangeItem.OnTelvaViaClickListener {

    interface Listener {
        fun setTelvaViaCount(telvaViaCount: Int)
        fun onTelItemSelected(itemValue: String, tag: String)
    }

    /** The card images' loader and the signed-in user, which the card list's adapter reads; set by the injector. */
    lateinit var imageLoader: ImageLoader

    lateinit var meLocalDataSource: MeRepository

    /** Opens the tapped card's person detail; set by the injector. */
    lateinit var legacyModuleRouter: IntentFactory

    /** Null while detached or when the host does not listen. */
    var listener: Listener? = null

    val userId: String?
        get() = arguments?.getString("key.user.id")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
        }

    /** A tapped card opens its person detail (nothing is opened while detached). */
    override fun onEntryAction(itemModel: GaldaRiaItem) {
        if (activity != null) {
            startActivity(legacyModuleRouter.createPersonDetailIntent(itemModel.telvaViaId, null, null))
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }
}
