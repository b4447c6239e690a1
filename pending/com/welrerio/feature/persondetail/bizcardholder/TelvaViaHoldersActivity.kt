package com.welrerio.feature.persondetail.bizcardholder

import android.content.Intent
import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.PersonCareerUser
import databinding.PersonDetailActivityTelvaviaHoldersBinding
import app.zaltanix.EventObserver
import app.toolbar.setNavigationClickAction
import app.career.PersonCareerViewModel
import javax.inject.Inject
import navigator.IntentFactory

/**
 * Lists the card holders passed in the intent; tapping a holder opens that person's detail screen.
 */
class TelvaViaHoldersActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var intentFactory: IntentFactory

    lateinit var controller: TelvaViaHoldersEpoxyController

    private val viewModel by viewModels<PersonCareerViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            PersonDetailActivityTelvaviaHoldersBinding.inflate(layoutInflater)
                .also { setContentView(it.root) }
        binding.toolbar.apply {
            setNavigationClickAction(R.drawable.ic_arrow_back) { finish() }
            title = getString(R.string.person_detail_biz_card_history_exchange_date_text)
            // The name extra is read as Serializable and shown via toString(); if it is absent the
            // subtitle is null.
            subtitle = intent.getSerializableExtra(KEY_PERSON_NAME)?.toString()
        }
        @Suppress("UNCHECKED_CAST")
        val telvaViaHolders = intent.getSerializableExtra(KEY_BIZ_CARD_HOLDERS) as ArrayList<PersonCareerUser>?
        // Without the list extra, no adapter is attached and no click observer is registered, so
        // the screen stays empty.
        if (telvaViaHolders != null) {
            viewModel.careers = telvaViaHolders
            viewModel.personClickEvent.observe(
                this,
                EventObserver<String> { personId ->
                    startActivity(intentFactory.createPersonDetailIntentForPerson(personId, null, null))
                }
            )
            // controller must be assigned before setData, since it is lateinit.
            binding.recyclerView.adapter = TelvaViaHoldersEpoxyController(viewModel).also { controller = it }.adapter
            controller.setData(telvaViaHolders)
        }
    }

    companion object {
        private const val KEY_PERSON_NAME = "key.person.name"
        private const val KEY_BIZ_CARD_HOLDERS = "key.biz.card.holders"

        /** Opens the list of [holders] (the person's career users) under the person's name. */
        fun createIntent(context: Context, personName: java.io.Serializable, holders: List<*>): Intent =
            Intent(context, TelvaViaHoldersActivity::class.java)
                .putExtra(KEY_PERSON_NAME, personName)
                .putExtra(KEY_BIZ_CARD_HOLDERS, ArrayList(holders))
    }
}
