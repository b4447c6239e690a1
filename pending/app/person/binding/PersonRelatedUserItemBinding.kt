/*
 * Binds one related-user row from the view model's relatedUsers list at the bound position. It
 * sets the name, the department (hidden when blank) and an exchange-date line, and a tap on the
 * layout in slot 0 publishes that user as a ConsumableEvent in userSelectedEvent. The secondary
 * constructor maps six views into an array whose slots feed the base class and the layout field.
 * The setters record dirty bits and request a rebind. executeBindings consumes the bits under this
 * object's lock and applies texts and visibility, plus the click listener on a full refresh.
 */
package app.person.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.zaltanix.ConsumableEvent
import app.person.related.PersonRelatedUserViewModel
import app.util7.DateFormats
import com.welrerio.R
import listener.ActionClickListener

class PersonRelatedUserItemBinding private constructor(
    bindingComponent: DataBindingComponent,
    view: View,
    os: Array<Any?>
) : BaseItemBinding(
    bindingComponent,
    view,
    os[2] as TextView,
    os[3] as TextView,
    os[4] as ImageView,
    os[1] as TextView
), ActionClickListener.Callback {

    /**
     * mapBindings returns six slots. sViewsWithIds places relatedUserIcon at slot 4 and
     * userContainer at slot 5, and the private constructor casts slots 0 to 4.
     */
    constructor(bindingComponent: DataBindingComponent, view: View) : this(
        bindingComponent,
        view,
        androidx.databinding.ViewDataBindingAccess.mapBindings(bindingComponent, view, 6, null, sViewsWithIds)
    )

    /**
     * Starts with every bit set, but the init block at once narrows it to the full-refresh bit 4
     * through invalidateAll.
     */
    private var mDirtyFlags = -1L

    private val mCallback47: ActionClickListener
    private val mboundView0: ConstraintLayout = os[0] as ConstraintLayout

    init {
        mboundView0.setTag(null)
        departmentNameText.setTag(null)
        exchangeDateText.setTag(null)
        userNameText.setTag(null)
        setRootTag(view)
        // Created once. executeBindings attaches it to the slot-0 layout, and its clicks come back
        // through onAction.
        mCallback47 = ActionClickListener(this)
        // Queues the first binding pass so the row is filled even before any setter runs.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any,
        fieldId: Int
    ): Boolean {
        return false
    }

    override fun setPosition(position: Int?) {
        this.mPosition = position
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(52)
        requestRebind()
    }

    override fun setViewModel(viewModel: PersonRelatedUserViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        notifyPropertyChanged(122)
        requestRebind()
    }

    /**
     * Ids 52 and 122 match the ids the two setters notify. Any other id returns false and leaves
     * state alone.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            52 -> {
                setPosition(value as Int?)
                true
            }
            122 -> {
                setViewModel(value as PersonRelatedUserViewModel?)
                true
            }
            else -> false
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val position = this.mPosition
        val viewModel = this.mViewModel

        val isEmptyDepartmentName: Boolean
        var departmentName: String? = null
        var formattedExchangeDate: String? = null
        var nameValue: String? = null

        if ((dirtyFlags and 0x7L) != 0L) {
            val safePosition = ViewDataBinding.safeUnbox(position)

            if (viewModel != null) {
                val resultList = viewModel.relatedUsers.value

                // A null list leaves departmentName null, which clears the department text.
                departmentName = resultList?.get(safePosition)?.departmentName

                val isEmptyDeptResult = resultList?.let {
                    it[safePosition].departmentName.isBlank()
                }
                // safeUnbox turns a null list result into false, so the department text stays
                // visible. A blank name such as "  " hides it with GONE.
                isEmptyDepartmentName = ViewDataBinding.safeUnbox(isEmptyDeptResult)
                if (isEmptyDepartmentName) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }

                val context = this.root.context
                val telvaviaResultList = viewModel.relatedUsers.value
                if (telvaviaResultList != null) {
                    val exchangeDate = telvaviaResultList[safePosition].telvaviaExchangeDate
                    // With a date, the line uses the exchange-date format string. Without one, it
                    // falls back to the unsure-date string.
                    val formattedDate = if (exchangeDate != null) {
                        context.getString(
                            R.string.person_detail_exchange_date_text,
                            DateFormats.formatDate(exchangeDate)
                        )
                    } else {
                        null
                    }
                    formattedExchangeDate = formattedDate
                        ?: context.getString(R.string.person_detail_unsure_exchange_date_text)
                }

                val personDataResultList = viewModel.relatedUsers.value
                if (personDataResultList != null) {
                    nameValue = personDataResultList[safePosition].name
                }
            } else {
                // With no view model, all three texts are cleared and the department text stays
                // visible.
                isEmptyDepartmentName = ViewDataBinding.safeUnbox(null as Boolean?)
            }
        } else {
            isEmptyDepartmentName = false
        }

        if ((dirtyFlags and 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.departmentNameText, departmentName)
            this.departmentNameText.visibility = if (isEmptyDepartmentName) View.GONE else View.VISIBLE
            TextViewBindingAdapter.setText(this.exchangeDateText, formattedExchangeDate)
            TextViewBindingAdapter.setText(this.userNameText, nameValue)
        }

        // Only a full refresh (bit 4, set by invalidateAll) attaches the listener. Position or
        // view model changes alone do not.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback47)
        }
    }

    /**
     * Ignores its position argument and reads the bound position instead, and a null position
     * unboxes to 0. A null view model, list or entry publishes nothing.
     */
    override fun onAction(position: Int) {
        val itemPosition = this.mPosition
        val viewModel = this.mViewModel
        if (viewModel != null) {
            val safePosition = ViewDataBinding.safeUnbox(itemPosition)
            val users = viewModel.relatedUsers.value
            if (users != null) {
                val user = users[safePosition]
                if (user != null) {
                    viewModel.userSelectedEvent.value = ConsumableEvent(user)
                }
            }
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.relatedUserIcon, 4)
            put(R.id.userContainer, 5)
        }
    }
}
