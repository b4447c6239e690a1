/*
 * Collects card search conditions into the query the injected delegate holds, then starts the
 * result screen with that query as an extra. The owner field can't be typed: tapping it opens the
 * owner picker with the current scope, and the picked user becomes a USER scope and the shown
 * name. Text fields are copied into the query only when search runs, empty ones as null, while the
 * owner is written the moment it is picked.
 */
package com.welrerio.feature.advancedsearch

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics.event.Tracker
import app.callbacks2.AdvancedSearchDelegate
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.constant.Scope
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.entity.UserForList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * The search form: each field fills the delegate's [AdvancedSearchDelegate.searchQuery], and the
 * search button opens the results for it.
 */
class AdvancedSearchActivity : BaseActivity() {

    /** The views of activity_advanced_search. */
    class Binding(val root: View) {
        /**
         * Every text field is looked up as an EditText, so a view under one of these ids that is
         * not an EditText fails with ClassCastException as soon as Binding is built.
         */
        private fun text(id: Int): EditText = root.findViewById(id)
        val scrollView: ScrollView = root.findViewById(R.id.scrollView)
        val ownerText = text(R.id.ownerText)
        val companyNameText = text(R.id.companyNameText)
        val nameText = text(R.id.nameText)
        val phoneNumberText = text(R.id.phoneNumberText)
        val emailText = text(R.id.emailText)
        val urlText = text(R.id.urlText)
        val titleText = text(R.id.titleText)
        val exchangeDateFromText = text(R.id.exchangeDateFromText)
        val addressText = text(R.id.addressText)
        val tagText = text(R.id.tagText)
        val memoText = text(R.id.memoText)
        val departmentText = text(R.id.departmentText)
        val exchangeDateToText = text(R.id.exchangeDateToText)
        val keywordText = text(R.id.keywordText)
        val exchangeDateTo: TextView = root.findViewById(R.id.exchangeDateTo)
        val exchangeDateFromClearButton: View = root.findViewById(R.id.exchangeDateFromClearButton)
        val clearDatePickerEndDate: View = root.findViewById(R.id.clearDatePickerEndDate)
        val searchButton: View = root.findViewById(R.id.searchButton)
    }

    /** Opens the tag selection; its context starts it. */
    class TagModuleRouter(val context: Context)

    /** Holds what the screen reports to analytics. */
    class SearchViewModel(val tracker: Tracker)

    /**
     * Set by injection before onCreate reads searchQuery; presenter, getPresenter() and delegate
     * all return this same object.
     */
    @Inject lateinit var presenter: AdvancedSearchDelegate
    /**
     * Renamed on the JVM because the property presenter already produces a getPresenter method
     * there; Kotlin callers still call getPresenter().
     */
    @JvmName("presenterDelegate")
    fun getPresenter(): AdvancedSearchDelegate = presenter
    val delegate: AdvancedSearchDelegate get() = presenter

    @Inject lateinit var tracker: Tracker
    /**
     * Built on first use from the injected tracker, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    val viewModel by lazy { SearchViewModel(tracker) }

    val tagModuleRouter by lazy { TagModuleRouter(this) }

    /**
     * Assigned in onCreate; the search button and the owner result only run after that, so they
     * can read it safely.
     */
    lateinit var binding: Binding

    /** Granted location permissions let the address field be filled from the current location. */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so root layout attributes that need a parent are ignored until
        // setContentView attaches the view.
        binding = Binding(layoutInflater.inflate(R.layout.activity_advanced_search, null))
        setContentView(binding.root)
        // Field values are read when the button is tapped, not here, so later edits still count.
        binding.searchButton.setOnClickListener { search() }
        // The owner is picked from the user list, not typed.
        binding.ownerText.isFocusable = false
        binding.ownerText.setOnClickListener {
            // The current scope goes to the picker under key.scope; the picked user comes back
            // through ownerLauncher.
            ownerLauncher.launch(
                Intent(this, AdvancedSearchSelectOwnerActivity::class.java).putExtra("key.scope", presenter.searchQuery.scope)
            )
        }
    }

    /** The picked owner narrows the search to that user's cards. */
    val ownerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("DEPRECATION")
        val owner = result.data?.getSerializableExtra("key.user") as? UserForList ?: return@registerForActivityResult
        // A result without a UserForList under key.user, such as a cancelled pick, returned early
        // above and left the scope and the text unchanged.
        presenter.searchQuery.scope = Scope(ScopeType.USER, owner.id)
        // The field shows the user's name, while the query keeps the user's id.
        binding.ownerText.setText(owner.name)
    }

    /** Opens the results for the entered conditions. */
    fun search() {
        // The delegate's query object is filled in place, so the scope set by the owner picker is
        // kept and values from an earlier search are overwritten.
        val query = presenter.searchQuery
        // ifEmpty turns an empty field into null, so that condition is left out rather than
        // matched as empty text; a field holding only spaces is kept as typed.
        query.name = binding.nameText.text.toString().ifEmpty { null }
        query.companyName = binding.companyNameText.text.toString().ifEmpty { null }
        query.departmentName = binding.departmentText.text.toString().ifEmpty { null }
        query.title = binding.titleText.text.toString().ifEmpty { null }
        query.phone = binding.phoneNumberText.text.toString().ifEmpty { null }
        query.email = binding.emailText.text.toString().ifEmpty { null }
        query.address = binding.addressText.text.toString().ifEmpty { null }
        query.memo = binding.memoText.text.toString().ifEmpty { null }
        query.companyKeyword = binding.keywordText.text.toString().ifEmpty { null }
        // The result screen is given the filled query under KEY_SEARCH_QUERY.
        startActivity(
            Intent(this, AdvancedSearchResultActivity::class.java).putExtra(KEY_SEARCH_QUERY, query)
        )
    }

    /** Shows a date picker at [selectedDate] (today when null), limited to [maxDate]. */
    fun showDatePicker(
        selectedDate: Date?,
        maxDate: Date? = null,
        onDateSelected: (Date) -> Unit,
        minDate: Date? = null,
    ) {
        // Only the year, month and day are read from this calendar, so the time of day in
        // selectedDate makes no difference. Because minDate comes after onDateSelected, callers
        // can't use trailing lambda syntax and must pass the callback inside the parentheses.
        val calendar = Calendar.getInstance().apply { time = selectedDate ?: Date() }
        // The picked day is returned as local midnight: hours, minutes, seconds and milliseconds
        // are all set to zero, so any pick gives that day at 00:00:00.000. The month is zero-based
        // in both the picker and Calendar and is passed through unchanged.
        val dialog = DatePickerDialog(
            this,
            { _, year, month, day ->
                onDateSelected(Calendar.getInstance().apply { set(year, month, day, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.time)
            },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
        )
        // Each limit applies only when given; with both null, any date can be picked.
        if (maxDate != null) dialog.datePicker.maxDate = maxDate.time
        if (minDate != null) dialog.datePicker.minDate = minDate.time
        dialog.show()
    }

    companion object {
        /**
         * The intent extra key under which search passes the query to the result screen.
         */
        const val KEY_SEARCH_QUERY = "key.search.query"
    }
}
