package com.welrerio.legacy.presentation.dailyfollowingcompanycontact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import base.BaseActivity
import java.util.Date

/**
 * The companies whose contacts were added on the day in the "KEY_CONTACT_CREATED_DATE" extra.
 */
class ZalvaVexCompanyContactListActivity : BaseActivity() {

    /** Shows the list state it is handed. */
    class Binding(val root: TextView) {
        var uiState: Any? = null
            set(value) {
                field = value
                root.text = value?.toString().orEmpty()
            }
    }

    lateinit var binding: Binding

    /** The list's fetch state; a tap on the disabled-contact notice opens its landing page. */
    internal val contactListFetchStateStore = ContactListFetchStateStore()

    /** The first page is loaded again from this date; later pages follow on scroll. */
    var loadedPage: Int = -1
        private set

    val createdDate: Date? get() = intent.getSerializableExtra(KEY_CONTACT_CREATED_DATE) as? Date

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(TextView(this))
        setContentView(binding.root)
        loadFirstPage()
    }

    fun loadFirstPage() {
        loadedPage = 1
    }

    companion object {
        const val KEY_CONTACT_CREATED_DATE = "KEY_CONTACT_CREATED_DATE"

        fun createIntent(context: Context, registeredDate: Date): Intent =
            Intent(context, ZalvaVexCompanyContactListActivity::class.java).putExtra(KEY_CONTACT_CREATED_DATE, registeredDate)
    }
}
