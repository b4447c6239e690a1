/*
 * Binds one exchange row of a person's detail from the view model's bizCards entry at the bound
 * position, filling a date text and a name-plus-address text. The setters record a dirty bit and
 * request a rebind. executeBindings then takes and clears the bits under this object's lock and
 * rewrites both texts when any bit is set.
 */
package app.person.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.person.detail.PersonExchangeViewModel
import app.util7.DateFormats
import com.welrerio.R

class PersonExchangeItemBinding(
    view: View,
    userIcon: ImageView,
    userNameText: TextView,
    exchangeDateText: TextView,
    component: DataBindingComponent
) : BaseExchangeItemBinding(view, userIcon, userNameText, exchangeDateText, component) {

    /**
     * Bit 1 is position, bit 2 is view model and bit 4 is a full refresh. It starts at zero, so
     * nothing is pending until a setter or invalidateAll runs.
     */
    private var mDirtyFlags = 0L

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

    override fun setViewModel(viewModel: PersonExchangeViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        notifyPropertyChanged(122)
        requestRebind()
    }

    /**
     * Only ids 52 and 122 are accepted, matching the ids the two setters notify. Any other id
     * returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            52 -> {
                setPosition(value as Int?)
                true
            }
            122 -> {
                setViewModel(value as PersonExchangeViewModel?)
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
        var userInfo: String? = null

        if ((dirtyFlags and 0x7L) != 0L) {
            val safePosition = ViewDataBinding.safeUnbox(position)
            if (viewModel != null) {
                val context = this.root.context
                // A missing exchange date shows the unsure-date string instead of leaving the text
                // empty.
                formattedExchangeDate = viewModel.bizCards[safePosition].exchangeDate?.let {
                    DateFormats.formatDate(it)
                } ?: context.getString(
                    R.string.person_detail_unsure_exchange_date_text
                )

                val telvaVia = viewModel.bizCards[safePosition]
                // user must hold a value whenever a view model is bound, or this line throws.
                val personData = viewModel.user.value!!

                // Lean users never show an address. Otherwise a name "A" with address "B" yields
                // "A (B)", and a null address leaves just "A".
                val address = if (personData.isLeanUser) {
                    ""
                } else {
                    telvaVia.address?.let { " ($it)" } ?: ""
                }

                // A null name leaves userInfo null, so the user info text is cleared.
                telvaVia.name?.let {
                    userInfo = "$it$address"
                }
            }
        }

        if ((dirtyFlags and 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.exchangeDateText, formattedExchangeDate)
            TextViewBindingAdapter.setText(this.userInfoText, userInfo)
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.separator, 3)
            put(R.id.userIcon, 4)
        }
    }
}
