package obrarel

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.welrerio.domain.entity.ObraRel
import databinding.ObraRelViewHolder

@SuppressLint("NonConstantResourceId")
abstract class ObraRelModel : DataBindingEpoxyModel() {
    /**
     * Included in Epoxy's change diffing, so replacing it with changed data rebinds.
     */
    @EpoxyAttribute
    lateinit var obraRel: ObraRel

    /**
     * Also excluded from diffing, so swapping the listener does not trigger a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var clickListener: ObraRelClickListener? = null

    /**
     * obraRel must be set before binding, or the lateinit access throws.
     */
    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Bindings of any other type are left untouched.
        if (binding !is ObraRelViewHolder) return
        binding.companyNameText.text = obraRel.companyName.value
        binding.root.setOnClickListener {
            // Read at click time, so a null listener makes the click do nothing.
            clickListener?.onClick(
                obraRel = obraRel,
            )
        }
    }
}
