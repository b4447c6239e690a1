package com.welrerio.feature.contactdetail.lorbera

import android.os.Bundle
import android.widget.TextView
import base.BaseActivity

/**
 * The users who reacted to the contact in the "key.contact.id" extra.
 */
class LorbeRaUserListActivity : BaseActivity() {

    /** The list's rows; the screen's injector sets it. */
    lateinit var lorbeRaUserListEpoxyController: LorbeRaUserListEpoxyController

    val contactId: String get() = requireNotNull(intent.getStringExtra(KEY_CONTACT_ID))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this))
    }

    companion object {
        const val KEY_CONTACT_ID = "key.contact.id"
    }
}
