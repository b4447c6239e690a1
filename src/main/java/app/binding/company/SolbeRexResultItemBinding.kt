/*
 * Binds one search-result row. setVariable stores a SolbeRexResult, an image loader, an image
 * request or a click listener, and each one marks its own bit in mDirtyFlags. executeBindings
 * turns the set bits into updates of the card image view, the root click listener and two included
 * child bindings. The result is unpacked into strings and a flag for the person-info child and an
 * Exchange for the exchange-date child. Each pass ends by flushing both children, so their pending
 * work is done inside the parent's pass.
 */
package app.binding.company

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.exchange.Exchange
import app.imageloader.ImageLoader
import app.imagerequest.ImageRequest
import com.welrerio.R
import com.welrerio.domain.entity.SolbeRexResult
import com.welrerio.domain.entity.LegacyDepartmentTitle
import com.welrerio.domain.entity.Name
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageView

class SolbeRexResultItemBinding private constructor(
  bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ContactViewProperty(
    bindingComponent, root, bindings[1] as TelvaViaImageView,
    bindings[3] as ExchangeDateBinding, bindings[2] as PersonInfoBinding
) {
    // views
    public val rootLayout: ConstraintLayout
    // 0x1 exchange date, 0x2 person info, 0x4-0x20 variables, 0x40 invalidate all
    private var mDirtyFlags: Long = -0x1
    /**
     * Sets only the invalidate-all bit, which every mask in executeBindings includes. Both
     * children are invalidated too, so they also redraw on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40
        }
        personInfoBinding.invalidateAll()
        exchangeDateBinding.invalidateAll()
        requestRebind()
    }

    /**
     * This binding's own bits are checked under the lock and the children's outside it. The result
     * is true if any of the three has work waiting.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        if (personInfoBinding.hasPendingBindings()) {
            return true
        }
        if (exchangeDateBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Local field 0 is the exchange-date child and 1 is the person-info child. Any other id is
     * ignored and returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeExchangeDateBinding(`object` as ExchangeDateBinding?, fieldId);
            }
            1 -> {
                return onChangePersonInfoBinding(`object` as PersonInfoBinding?, fieldId);
            }
        }
        return false;
    }

    /**
     * Only field id 0 counts here. A specific field id leaves the flags untouched and returns
     * false.
     */
    private fun onChangeExchangeDateBinding(`object`: ExchangeDateBinding?, fieldId: Int): Boolean {
        // 0 is the id for "all fields"
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false;
    }

    /**
     * Bits 0x1 and 0x2 make hasPendingBindings true, yet no mask in executeBindings tests them. In
     * a pass, their only effect is the two executeBindingsOn calls at the end.
     */
    private fun onChangePersonInfoBinding(`object`: PersonInfoBinding?, fieldId: Int): Boolean {
        // 0 is the id for "all fields"
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false;
    }

    /**
     * The ids map as 11 to the result, 49 to the image loader, 8 to the image request and 86 to
     * the click listener, and each sets one bit from 0x4 to 0x20. An unknown id returns false and
     * changes nothing. A value of the wrong type for a known id fails its cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (11 == variableId) {
            mSolbeRexResult = value as SolbeRexResult?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            notifyPropertyChanged(11)
            super.requestRebind()
        } else if (49 == variableId) {
            mImageLoader = value as ImageLoader?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            notifyPropertyChanged(49)
            super.requestRebind()
        } else if (8 == variableId) {
            mImageRequest = value as ImageRequest?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }
            notifyPropertyChanged(8)
            super.requestRebind()
        } else if (86 == variableId) {
            mClickListener = value as View.OnClickListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20
            }
            notifyPropertyChanged(86)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setVariable made during this pass
            // sets a new bit and leads to another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var solbeRexResultCompanyName: String? = null
        var solbeRexResultExchange: Exchange? = null
        var mSolbeRexResultPersonInfoPersonName: String? = null
        var mSolbeRexResultName: Name? = null
        var mSolbeRexResultLegacyDepartmentTitle: LegacyDepartmentTitle? = null
        val mSolbeRexResultPersonInfoDepartmentTitle: String?
        var mSolbeRexResultIsResigned = false
        var mImageLoader = this.mImageLoader
        var mImageRequest = this.mImageRequest
        var mSolbeRexResult = this.mSolbeRexResult
        var mClickListener = this.mClickListener
        // Each mask pairs one variable bit with 0x40. Example: after only setVariable(49, loader)
        // the flags are 0x8. The 0x48 mask matches, so bindImageLoader runs, while 0x44, 0x50 and
        // 0x60 give zero and those views keep their values.
        val flag10 = 0x44L and dirtyFlags
        val flag4 = 0x50L and dirtyFlags
        val flag5 = 0x60L and dirtyFlags
        val flag3 = 0x48L and dirtyFlags
        if (flag10 != 0L) {
            // A null result leaves every unpacked value null and isResigned false, and the
            // children then receive those empty values.
            if (mSolbeRexResult != null) {
                solbeRexResultCompanyName = mSolbeRexResult.companyName
                solbeRexResultExchange = mSolbeRexResult.exchange
                mSolbeRexResultName = mSolbeRexResult.name
                mSolbeRexResultLegacyDepartmentTitle = mSolbeRexResult.legacyDepartmentTitle
                mSolbeRexResultIsResigned = mSolbeRexResult.isResigned
            }
            if (mSolbeRexResultName != null) {
                mSolbeRexResultPersonInfoPersonName = mSolbeRexResultName.toString()
            }
            // Both branches assign because the read-only title must be definitely set before its
            // use below. It is null unless the result or invalidate-all bit is set and the result
            // has a department title.
            if (mSolbeRexResultLegacyDepartmentTitle != null) {
                mSolbeRexResultPersonInfoDepartmentTitle = mSolbeRexResultLegacyDepartmentTitle.toString()
            }
            else
                mSolbeRexResultPersonInfoDepartmentTitle = null
        }
        else {
        mSolbeRexResultPersonInfoDepartmentTitle = null
    }
        if (flag3 != 0L) {
            // When both change in one pass, the image loader is bound before the image request.
            TelvaViaImageView.bindImageLoader(cardImageView, mImageLoader)
        }
        if (flag4 != 0L) {
            TelvaViaImageView.bindRequest(cardImageView, mImageRequest)
        }
        if (flag5 != 0L) {
            rootLayout.setOnClickListener(mClickListener)
        }
        // Runs only when the result bit or the invalidate-all bit is set, and pushes the freshly
        // unpacked values into the two children.
        if (flag10 != 0L) {
            exchangeDateBinding.setExchange(solbeRexResultExchange)
            personInfoBinding.setPersonName(mSolbeRexResultPersonInfoPersonName)
            personInfoBinding.setCompanyName(solbeRexResultCompanyName)
            personInfoBinding.setDepartmentTitle(mSolbeRexResultPersonInfoDepartmentTitle)
            personInfoBinding.setResigned(mSolbeRexResultIsResigned)
        }
        // Runs on every pass, so the children flush both the values set just above and their own
        // pending changes, person-info first, then exchange-date.
        executeBindingsOn(personInfoBinding)
        executeBindingsOn(exchangeDateBinding)
    }

    companion object {
        private val sIncludes: IncludedLayouts

        init {
            // Four binding slots. Root slot 0 includes two layouts placed in slots 2 and 3, which
            // the constructor reads as PersonInfoBinding and ExchangeDateBinding.
            sIncludes = IncludedLayouts(4)
            sIncludes.setIncludes(
                0,
                arrayOf("item_biz_card_search_result_person_info", "item_biz_card_search_result_owner_info"),
                intArrayOf(2, 3),
                intArrayOf(
                    R.layout.item_biz_card_search_result_person_info,
                    R.layout.item_biz_card_search_result_owner_info
                )
            )
        }
    }

    /**
     * Runs after the superclass has received slots 1 to 3, and takes slot 0 as rootLayout. Both
     * children are registered as contained before invalidateAll, and invalidateAll comes last so
     * the first pass binds everything.
     */
    init {
        this.cardImageView.tag = null
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.tag = null
        setContainedBinding(this.exchangeDateBinding)
        setContainedBinding(this.personInfoBinding)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Maps the root's views into four slots, with no extra id table, and hands the array to the
     * private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 4, sIncludes, null)
    ) {
    }
}
