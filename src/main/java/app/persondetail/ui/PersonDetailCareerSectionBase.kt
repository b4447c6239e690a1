/*
 * Binds a career row of an Epoxy list. For a BaseItemBinding it sets the row position and view
 * model, loads one owner's image into the icon, and, for the first row only, registers a global
 * layout listener. Any other binding type is left untouched.
 */
package app.persondetail.ui

import androidx.databinding.ViewDataBinding
import app.telvavia.cache.ImageRequest
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.domain.constant.TelvaViaImageSize
import app.persondetail.databinding.BaseItemBinding

abstract class PersonDetailCareerSectionBase(
  val viewModel: PersonDetailViewModel2,
  val position: Int,
) : DataBindingEpoxyModel()
{
  final override fun setDataBindingVariables(binding: ViewDataBinding) {
    if (binding is BaseItemBinding) {
      binding.setPosition(this.position)
      binding.setVariable(122, this.viewModel)
      val personTelvaViaImageView = binding.iconView
      val careers = viewModel.careers.value
      // With no careers loaded the icon load is skipped. Otherwise position must be a valid index
      // into careers, and the owners[0] fallback throws when that career has no owners.
      if (careers != null) {
        // Prefer the career entry owned by the current user, else the first owner
        val owner = careers[position].owners.firstOrNull { it.userId == viewModel.userId }
          ?: careers[position].owners[0]
        val telvaVia = owner.telvaVia
        viewModel.imageLoader.load(ImageRequest(telvaVia.telvaViaId, TelvaViaImageSize.M))
            .into(personTelvaViaImageView)
      }
      // Each bind of row 0 adds another ParentRecyclerLayoutListener to the view tree observer.
      if (this.position == 0) {
        binding.root.viewTreeObserver
            .addOnGlobalLayoutListener(ParentRecyclerLayoutListener(binding))
      }
    }
  }
}
