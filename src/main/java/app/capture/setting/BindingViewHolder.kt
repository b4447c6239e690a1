/*
 * Inflates a row layout without attaching it to the parent, leaving that to RecyclerView, then
 * exposes a data binding for it.
 */
package app.capture.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

internal class BindingViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutResId: Int
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(layoutResId, parent, false)
) {
    /**
     * Created once per holder, so the same binding serves every item the holder is rebound to.
     */
    val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)
}
