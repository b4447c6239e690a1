/*
 * Pairs a company-news personnel-change item binding with an ImageLoader for one RecyclerView row.
 * defaultViewType is 0.
 */
package app.solberex

import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.persondetail.databinding.CompanyNewsPersonnelChangeItemBinding

class SolbeRexViewHolder(
    val itemBinding: CompanyNewsPersonnelChangeItemBinding,
    val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(itemBinding.root) {

    companion object {
        const val defaultViewType = 0
    }
}
