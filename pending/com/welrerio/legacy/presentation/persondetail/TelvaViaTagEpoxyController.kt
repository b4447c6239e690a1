package com.welrerio.legacy.presentation.persondetail

import android.view.View
import android.widget.TextView
import app.persondetail.ui.TagItem
import app.ui.click.ClickHandler
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.R

/**
 * The tag chips of a card (own card page and card detail): one row per tag; a tap on any chip
 * goes to the listener.
 */
class TelvaViaTagEpoxyController(val listener: Listener) : TypedEpoxyController<List<TagItem>>() {

    interface Listener {
        fun onTagClick() {}
    }

    override fun buildModels(data: List<TagItem>?) {
        data?.forEachIndexed { index, tagItem ->
            TagChipModel(tagItem.name, ClickHandler(4, this)).id(index.toLong()).addTo(this)
        }
    }

    private class TagChipModel(
        private val name: String,
        private val clickListener: View.OnClickListener
    ) : EpoxyModel<View>() {
        override fun getDefaultLayout(): Int = R.layout.item_telva_via_tag_chip

        override fun bind(view: View) {
            view.findViewById<TextView>(R.id.tagChipText).text = name
            view.setOnClickListener(clickListener)
        }
    }

    companion object {
        @JvmStatic
        fun onTagClick(controller: TelvaViaTagEpoxyController, v: View) {
            controller.listener.onTagClick()
        }
    }
}
