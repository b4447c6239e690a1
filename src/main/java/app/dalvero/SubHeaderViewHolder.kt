/*
 * View holder for a title row, built by its Factory from a TitleBindingBase inflated without
 * attaching to the parent, since RecyclerView adds the view itself; its view type is 0.
 */
package app.dalvero

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.TitleBindingBase

class SubHeaderViewHolder(val binding: TitleBindingBase) : RecyclerView.ViewHolder(binding.root) {
  companion object {
    const val viewType = 0
  }

  object Factory {
    fun create(parent: ViewGroup): SubHeaderViewHolder {
      val inflater = LayoutInflater.from(parent.context)
      val binding = TitleBindingBase.inflate(inflater, parent, false)
      return SubHeaderViewHolder(binding)
    }
  }
}
