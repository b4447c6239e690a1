package listadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.R

/** A list of icons, one drawable resource a row, each shown in the row's iconImage. */
class IconListAdapter(private val iconResIds: List<Int>) : RecyclerView.Adapter<IconListAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_icon_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.iconImage).setImageResource(iconResIds[position])
    }

    override fun getItemCount(): Int = iconResIds.size
}
