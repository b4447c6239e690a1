/*
 * Turns lists of TagNode into a flat row list of section headers and tag rows for a RecyclerView.
 * setGroupedTags sorts tags into up to three headed sections by share type and owner, while
 * setChildTags shows them as one flat list without headers. Both start with clearItems, which
 * reports the old tag-row count to the listener before the rows are removed, and both report the
 * new count after notifyDataSetChanged. These counts are what the listener uses to save and
 * restore scrolling. Tag rows get their click handling from TagCheckBoxClickListener, and each tag
 * row is bound with the name, owner and checkbox state.
 */
package com.welrerio.feature.tag

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.welrerio.R
import com.welrerio.domain.constant.TagShareType
import com.welrerio.domain.entity.Tag
import data.local.MeRepository
import databinding.ItemTagBinding
import app.dalvero.SubHeaderViewHolder as HeaderViewHolder
import recycler.BaseListAdapter
import listadapter.ListItems.ListItem
import app.navigation2.TagItem as ParentTagNode
import app.navigation2.TagNode
import app.tag.listeners.TagCheckBoxClickListener

class TagSelectionAdapter(
    val listener: Listener,
    val meLocalDataSource: MeRepository
) : BaseListAdapter() {

    interface Listener {
        fun onCountChanged(countSelected: Int)
        fun setTagSelected(tag: Tag, selected: Boolean): Boolean
        fun onBeforeCountChange(countSelected: Int)
    }

    /**
     * Every node is wrapped as TagItemEntry, whatever its node type, so each row uses the parent
     * row layout and no header is added.
     */
    fun setChildTags(tagModels: List<TagNode>) {
        clearItems()
        for (model in tagModels) {
            val item = TagItemEntry(model)
            items.add(item)
        }

        notifyDataSetChanged()

        listener.onCountChanged(countTagItems())
    }

    fun setGroupedTags(tagModels: List<TagNode>) {
        clearItems()

        val privateTagModels = ArrayList<TagNode>()
        val sharedTagModels = ArrayList<TagNode>()
        val otherUserPublicTagModels = ArrayList<TagNode>()

        val meDto = meLocalDataSource.getMeNonNull()

        val meUserId = meDto.user.id
        for (tagModel in tagModels) {
            when (tagModel.tag.shareType) {
                TagShareType.PRIVATE -> privateTagModels.add(tagModel)
                TagShareType.PUBLIC -> {
                    // A public tag owned by the current user is placed in the first section
                    // together with the private tags; public tags of other users get their own
                    // section.
                    if (meUserId == tagModel.tag.owner.id) {
                        privateTagModels.add(tagModel)
                    } else {
                        otherUserPublicTagModels.add(tagModel)
                    }
                }
                TagShareType.SHARED -> sharedTagModels.add(tagModel)
                // ALL is not a share type a single tag can have here, so meeting it stops grouping
                // with an exception.
                TagShareType.ALL -> throw IllegalArgumentException()
            }
        }

        // Sections are added in this fixed order. For example, private A, own public B, shared D
        // and another user's public C give header, A, B, header, D, header, C: seven rows, of
        // which four are counted as tag rows.
        addSection(privateTagModels, R.string.tag_search_list_header_my_tag_text)
        addSection(sharedTagModels, R.string.tag_search_list_header_share_tag_text)
        addSection(otherUserPublicTagModels, R.string.tag_search_list_header_other_users_tag_text)

        notifyDataSetChanged()

        listener.onCountChanged(countTagItems())
    }

    fun addSection(tagModels: ArrayList<TagNode>, headerResId: Int) {
        // An empty group adds nothing, so no header is shown without rows under it.
        if (tagModels.isEmpty()) {
            return
        }

        items.add(HeaderItem(headerResId))
        for (tagModel in tagModels) {
            // Nodes of the aliased ParentTagNode type get the parent row type 15; all other nodes
            // get the child row type 14.
            val item = if (tagModel is ParentTagNode) {
                TagItemEntry(tagModel)
            } else {
                ChildTagItem(tagModel)
            }
            items.add(item)
        }
    }

    // View types: 14 child tag row, 15 parent tag row, 65 section header.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when {
            viewType == 14 -> {
                return TagViewHolder.create(parent, R.layout.item_tag_child)
            }
            viewType == 15 -> {
                return TagViewHolder.create(parent, R.layout.item_tag_parent)
            }
            viewType == 65 -> {
                return HeaderViewHolder.Factory.create(parent)
            }
            else -> {
                return super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.get(position)
        if (item is TagItemEntry) {
            val tagModel = item.tagModel
            if (holder !is TagViewHolder) return

            val check = TagCheckBoxClickListener(tagModel, this, holder)

            // The listener is set to null when the tag is not flagged, which also clears a
            // listener left on a recycled holder from an earlier row.
            holder.itemView.setOnClickListener(if (tagModel.flagged) check else null)

            val binding = holder.binding
            binding.name.text = tagModel.tag.name
            binding.name.setTypeface(null, if (tagModel.dismissed) Typeface.BOLD else Typeface.NORMAL)
            binding.owner.text =
                holder.itemView.context.getString(R.string.tag_search_created_by_label_text, tagModel.tag.owner.name)
            // Checked and enabled states are set on every bind, because recycled holders still
            // carry the previous row's values.
            binding.checkBox.isChecked = tagModel.selected
            binding.checkBox.isEnabled = tagModel.flagged
        } else if (item is HeaderItem) {
            val titleResId = item.titleResId
            if (holder !is HeaderViewHolder) return
            holder.binding.titleText.setText(titleResId)
        } else {
            // Any row kind not handled here is bound by BaseListAdapter.
            super.onBindViewHolder(holder, position)
        }
    }

    override fun clearItems() {
        // The count is reported before the rows are removed, so the listener can still read the
        // old list's scroll position.
        listener.onBeforeCountChange(countTagItems())
        super.clearItems()
    }

    fun countTagItems(): Int {
        var count = 0
        for (item in items) {
            // ChildTagItem extends TagItemEntry, so child rows are counted as well; headers and
            // other base rows are not.
            if (item is TagItemEntry) {
                count++
            }
        }

        return count
    }

    open class TagItemEntry(val tagModel: TagNode) : ListItem {

        override val viewType: Int
            get() = 15
    }

    class ChildTagItem(tagModel: TagNode) : TagItemEntry(tagModel) {

        private val childViewType = 14

        override val viewType: Int
            get() = childViewType
    }

    class HeaderItem(val titleResId: Int) : ListItem {

        override val viewType: Int
            get() = 65
    }

    class TagViewHolder(
        val binding: ItemTagBinding,
        containerView: FrameLayout
    ) : RecyclerView.ViewHolder(containerView) {
        companion object {
            /**
             * The inflated layout's root must be a FrameLayout containing a view with id R.id.tag;
             * a missing tag view throws with its resource name, and a different root type fails
             * the cast.
             */
            fun create(parent: ViewGroup, layoutResId: Int): TagViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
                val tagView = ViewBindings.findChildViewById<View>(view, R.id.tag)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tag)
                    )
                return TagViewHolder(ItemTagBinding.bind(tagView), view as FrameLayout)
            }
        }
    }
}
