/*
 * Binds one career row from the view model's careers list at the bound position, filling
 * department, user name and an exchange-date line. A tap on the inner container calls the view
 * model's onHolderClick with that position. The secondary constructor maps seven views into an
 * array that feeds the base class and the clickable container. The setters record dirty bits and
 * request a rebind. executeBindings takes and clears the bits under this object's lock, then
 * applies the texts, plus the listener on a full refresh.
 */
package app.person.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.career.PersonCareerViewModel
import app.util7.DateFormats
import com.welrerio.R
import com.welrerio.domain.entity.PersonCareerUser
import listener.ActionClickListener

class PersonCareerItemBinding private constructor(
    bindingComponent: DataBindingComponent,
    view: View,
    os: Array<Any?>
) : BaseCareerItemBinding(
    bindingComponent,
    view,
    os[3] as TextView,
    os[4] as TextView,
    os[5] as ImageView,
    os[2] as TextView
), ActionClickListener.Callback {

    /**
     * sViewsWithIds puts userIcon at slot 5, which the private constructor hands to the base as
     * its image view, and user_container at slot 6.
     */
    constructor(bindingComponent: DataBindingComponent, view: View) : this(
        bindingComponent,
        view,
        androidx.databinding.ViewDataBindingAccess.mapBindings(bindingComponent, view, 7, null, sViewsWithIds)
    )

    /**
     * Bit 1 is position, bit 2 is view model and bit 4 is a full refresh. It starts with all bits
     * set, then init narrows it to 4 through invalidateAll.
     */
    private var mDirtyFlags = -1L

    private val mCallback48: ActionClickListener
    private val mboundView1: ConstraintLayout

    init {
        departmentNameText.setTag(null)
        exchangeDateText.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        mboundView1 = os[1] as ConstraintLayout
        mboundView1.setTag(null)
        userNameText.setTag(null)
        setRootTag(view)
        // Made once and attached to mboundView1 on the first full refresh. Clicks come back
        // through onAction.
        mCallback48 = ActionClickListener(this)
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

    override fun setViewModel(viewModel: PersonCareerViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        notifyPropertyChanged(122)
        requestRebind()
    }

    /**
     * Only ids 52 and 122 are accepted. Any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            52 -> {
                setPosition(value as Int?)
                true
            }
            122 -> {
                setViewModel(value as PersonCareerViewModel?)
                true
            }
            else -> false
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val position = this.mPosition
        val viewModel = this.mViewModel

        var formattedExchangeDate: String? = null
        var departmentName: String? = null
        var userName: String? = null

        if ((dirtyFlags and 0x7L) != 0L) {
            val safePosition = ViewDataBinding.safeUnbox(position)
            // With no view model, all three texts are cleared.
            if (viewModel != null) {
                val context = this.root.context
                // The cast does not check element types, so careers must be a list of
                // PersonCareerUser. Another element type fails only when an element is read.
                val exchangeDate = (viewModel.careers as List<PersonCareerUser>)[safePosition].telvaVia.exchangeDate
                // A set date gives the exchange-date string with the formatted date. A null date
                // gives null here, which the check below replaces.
                formattedExchangeDate = if (exchangeDate != null) {
                    context.getString(
                        R.string.person_detail_exchange_date_text,
                        DateFormats.formatDate(exchangeDate)
                    )
                } else {
                    null
                }
                // Swaps the null for the unsure-date string, so the date text is never left empty
                // while a view model is bound.
                if (exchangeDate == null) {
                    formattedExchangeDate = context.getString(R.string.person_detail_unsure_exchange_date_text)
                }
                departmentName = (viewModel.careers as List<PersonCareerUser>)[safePosition].departmentName
                userName = (viewModel.careers as List<PersonCareerUser>)[safePosition].userName
            }
        }

        if ((dirtyFlags and 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.departmentNameText, departmentName)
            TextViewBindingAdapter.setText(this.exchangeDateText, formattedExchangeDate)
            TextViewBindingAdapter.setText(this.userNameText, userName)
        }
        // Only bit 4 attaches the listener, so a position or view model change alone leaves the
        // existing one in place.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback48)
        }
    }

    /**
     * The position argument is ignored and the bound position is used instead, with a null one
     * unboxing to 0. Nothing happens without a view model.
     */
    override fun onAction(position: Int) {
        val itemPosition = this.mPosition
        val viewModel = this.mViewModel
        if (viewModel != null) {
            val safePosition = ViewDataBinding.safeUnbox(itemPosition)
            viewModel.onHolderClick(safePosition)
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.user_container, 6)
            put(R.id.userIcon, 5)
        }
    }
}
