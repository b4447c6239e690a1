/*
 * Binds a search-result row that also holds a status label view found by id. setVariable stores
 * one of four inputs and sets its bit in mDirtyFlags. executeBindings turns the set bits into
 * updates of the card image, the root click listener and two included child bindings. The result's
 * name, department title, company, exchange and resigned flag are unpacked once per pass and
 * fanned out to the person-info and exchange-date children, which are then flushed.
 */
package app.binding.company

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.exchange.Exchange
import app.imageloader.ImageLoader
import app.imagerequest.ImageRequest
import com.welrerio.R
import com.welrerio.domain.entity.SolbeRexResult
import com.welrerio.domain.entity.LegacyDepartmentTitle
import com.welrerio.domain.entity.Name
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageView

public class SolbeRexResultItemWithLabelBinding private
constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>):
        ContactViewProperty(bindingComponent, root, bindings[1] as TelvaViaImageView,
        bindings[3] as ExchangeDateBinding, bindings[2] as PersonInfoBinding) {


    // views
    val rootLayout: ConstraintLayout
    // 0x1 exchange date, 0x2 person info, 0x4-0x20 variables, 0x40 invalidate all
    private var mDirtyFlags: Long = -0x1



    // 0x40 lies in every mask in executeBindings, so the next pass rebinds all four inputs. The
    // children are invalidated as well.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        personInfoBinding.invalidateAll()
        exchangeDateBinding.invalidateAll()
        requestRebind()
    }

    // Checks this binding's bits first under the lock, then asks each child. Pending work in any
    // of them gives true.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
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

    // Dispatches by local field id: 0 for the exchange-date child, 1 for the person-info child.
    // Other ids return false.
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

    // Only fieldId 0 sets bit 0x2. Any other id returns false without marking.
    private fun onChangePersonInfoBinding(`object`: PersonInfoBinding?, fieldId: Int): Boolean {
        // 0 is the id for "all fields"
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false;
    }

    // No mask in executeBindings tests 0x1 or 0x2, so a child change only leads to the flush calls
    // at the end of the next pass.
    private fun onChangeExchangeDateBinding(`object`: ExchangeDateBinding?, fieldId: Int): Boolean {
        // 0 is the id for "all fields"
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false;
    }


    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Reading and clearing in one locked step means a setVariable arriving mid-pass sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var solbeRexResultCompanyName: String? = null
        var solbeRexResultExchange: Exchange? = null
        var mSolbeRexResultPersonInfoPersonName: String? = null
        var mSolbeRexResultName: Name? = null
        var mSolbeRexResultLegacyDepartmentTitle: LegacyDepartmentTitle? = null
        // Stays null unless the result or invalidate-all bit is set and the result has a
        // department title.
        var mSolbeRexResultPersonInfoDepartmentTitle: String? = null
        var mSolbeRexResultIsResigned = false
        val mImageLoader = this.mImageLoader
        val mImageRequest = this.mImageRequest
        val mSolbeRexResult = this.mSolbeRexResult
        val mClickListener = this.mClickListener
        // Each mask combines one input bit with 0x40. Example: setVariable(86, listener) sets
        // 0x20, so only 0x60 matches and only setOnClickListener runs. After invalidateAll, all
        // four masks match.
        val flag10 = dirtyFlags and 0x44L
        val flag4 = dirtyFlags and 0x50L
        val flag5 = dirtyFlags and 0x60L
        val flag3 = dirtyFlags and 0x48L
        if (flag10 != 0L) {
            // A null result leaves name, company, exchange and title null and resigned false.
            if (mSolbeRexResult != null) {
                // read mSolbeRexResult.companyName
                solbeRexResultCompanyName = mSolbeRexResult.companyName
                // read mSolbeRexResult.exchange
                solbeRexResultExchange = mSolbeRexResult.exchange
                // read mSolbeRexResult.name
                mSolbeRexResultName = mSolbeRexResult.name
                // read mSolbeRexResult.legacyDepartmentTitle
                mSolbeRexResultLegacyDepartmentTitle = mSolbeRexResult.legacyDepartmentTitle
                // read mSolbeRexResult.resigned
                mSolbeRexResultIsResigned = mSolbeRexResult.isResigned
            }


            if (mSolbeRexResultName != null) {
                // read mSolbeRexResult.name.toString()
                mSolbeRexResultPersonInfoPersonName = mSolbeRexResultName.toString()
            }
            if (mSolbeRexResultLegacyDepartmentTitle != null) {
                // read mSolbeRexResult.legacyDepartmentTitle.toString()
                mSolbeRexResultPersonInfoDepartmentTitle = mSolbeRexResultLegacyDepartmentTitle.toString()
            }
        }
        // When loader and request change together, the loader is bound before the request.
        if (flag3 != 0L) {
            TelvaViaImageView.bindImageLoader(this.cardImageView, mImageLoader)
        }
        if (flag4 != 0L) {
            TelvaViaImageView.bindRequest(this.cardImageView, mImageRequest)
        }
        if (flag5 != 0L) {
            this.rootLayout.setOnClickListener(mClickListener)
        }
        // Children receive values only when the result bit or the invalidate-all bit is set.
        if (flag10 != 0L) {
            exchangeDateBinding.setExchange(solbeRexResultExchange);
            personInfoBinding.setPersonName(mSolbeRexResultPersonInfoPersonName);
            personInfoBinding.setCompanyName(solbeRexResultCompanyName);
            personInfoBinding.setDepartmentTitle(mSolbeRexResultPersonInfoDepartmentTitle);
            personInfoBinding.setResigned(mSolbeRexResultIsResigned);
        }
        // Runs on every pass, flushing person-info before exchange-date.
        executeBindingsOn(this.personInfoBinding)
        executeBindingsOn(this.exchangeDateBinding)
    }


    // Id 11 is the result, 49 the image loader, 8 the image request and 86 the click listener,
    // each with one bit from 0x4 to 0x20. Each branch returns true right after its rebind request,
    // and an unknown id returns false without touching any state.
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (11 == variableId) {
            mSolbeRexResult = value as SolbeRexResult?;
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(11)
            super.requestRebind()
            return true;
        } else if (49 == variableId) {
            mImageLoader = value as ImageLoader?;
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(49)
            super.requestRebind()
            return true;
        } else if (8 == variableId) {
            mImageRequest = value as ImageRequest?;
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(8)
            super.requestRebind()
            return true;
        } else if (86 == variableId) {
            mClickListener = value as View.OnClickListener?;
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(86)
            super.requestRebind()
            return true;
        } else {
            return false;
        }
    }

    companion object {

        private val sIncludes: IncludedLayouts
        val sViewsWithIds: SparseIntArray

        init {
            // Five slots: the two includes occupy slots 2 and 3 as in the plain row, and slot 4 is
            // filled by id lookup.
            sIncludes = IncludedLayouts(5)
            sIncludes.setIncludes(
                0,
                arrayOf("item_biz_card_search_result_person_info", "item_biz_card_search_result_owner_info"),
                intArrayOf(2, 3),
                intArrayOf(
                    R.layout.item_biz_card_search_result_person_info,
                    R.layout.item_biz_card_search_result_owner_info
                )
            )
            // R.id.unprocessedStatusLabelText is found by its view id and placed in slot 4, which
            // the init block casts to TextView.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.unprocessedStatusLabelText, 4)
        }
    }

    // Maps the root's views into five slots using both the include table and the id table, then
    // delegates to the private constructor.
    constructor(bindingComponent: DataBindingComponent?, root: View):
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
            sViewsWithIds))




    // Runs after the superclass has taken slots 1 to 3. Both children are registered as contained
    // before invalidateAll, so their invalidation feeds this binding, and the first pass rebinds
    // every input.
    init {
        // the status label is mapped but not kept by this binding
        bindings[4] as TextView
        this.cardImageView.tag = null
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.tag = null
        setContainedBinding(this.exchangeDateBinding)
        setContainedBinding(this.personInfoBinding)
        setRootTag(root)
        invalidateAll()
    }

}
