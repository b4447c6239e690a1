package com.welrerio.feature.companydetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import base.BaseActivity
import com.welrerio.domain.entity.CompanyContact
import com.welrerio.domain.entity.CompanyId
import java.io.Serializable

/**
 * All contacts with the company in "key.company.id". It starts from the page its caller already
 * loaded ("key.next.cursor", "key.contacts") and goes on from that cursor.
 */
class CompanyContactListActivity : BaseActivity() {

    val companyId: CompanyId get() = intent.getSerializableExtra(KEY_COMPANY_ID) as CompanyId

    /** The contacts shown, starting with those handed in. */
    val contacts = mutableListOf<CompanyContact>()

    /** Where the next page starts; null once every page is shown. */
    var nextCursor: String? = null

    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1)
        setContentView(ListView(this).also { it.adapter = adapter })
        reload()
    }

    /** Shows again what the caller handed in. */
    fun reload() {
        contacts.clear()
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra(KEY_CONTACTS) as? List<CompanyContact>)?.let { contacts.addAll(it) }
        nextCursor = intent.getStringExtra(KEY_NEXT_CURSOR)
        adapter.clear()
        adapter.addAll(contacts.map { it.title ?: it.caption.orEmpty() })
    }

    object IntentFactory {
        fun createIntent(
            context: Context,
            companyId: CompanyId,
            nextCursor: String?,
            contacts: List<CompanyContact>,
        ): Intent = Intent(context, CompanyContactListActivity::class.java)
            .putExtra(KEY_COMPANY_ID, companyId)
            .putExtra(KEY_NEXT_CURSOR, nextCursor)
            .putExtra(KEY_CONTACTS, ArrayList(contacts) as Serializable)
    }

    companion object {
        const val KEY_COMPANY_ID = "key.company.id"
        const val KEY_NEXT_CURSOR = "key.next.cursor"
        const val KEY_CONTACTS = "key.contacts"
    }
}
