/*
 * Compound row that inflates a layout holding an icon, a title and a description, adds it to
 * itself, and fills those views from XML attributes looked up through the theme. After
 * construction, the title and description properties read and write the two text views directly.
 * Writing a description also makes its view visible, so a row whose description is never set keeps
 * whatever visibility the layout gives it.
 */
package com.welrerio.feature.news.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings as ViewFinder
import com.welrerio.R
import app.ui.styles.IconIds
import gw.ItemTextBinding

class ItemTextView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0) {

    private val binding: ItemTextBinding

    init {
        // Inflated without attaching, so the three children can be looked up first and the root
        // then added with addView below; each lookup throws a NullPointerException naming the
        // missing ID.
        val view = LayoutInflater.from(context).inflate(R.layout.view_item_text, this, false)
        val descriptionText = ViewFinder.findChildViewById<TextView>(view, R.id.descriptionText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionText)
            )
        val iconImage = ViewFinder.findChildViewById<ImageView>(view, R.id.iconImage)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iconImage)
            )
        val titleText = ViewFinder.findChildViewById<TextView>(view, R.id.titleText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.titleText)
            )
        binding = ItemTextBinding(descriptionText, iconImage, titleText)
        addView(view)

        // Indices 0, 1 and 2 below are positions in IconIds.itemTextViewAttrs, read here as
        // description, icon and title respectively.
        val typedArray = context.theme.obtainStyledAttributes(attributeSet, IconIds.itemTextViewAttrs, 0, 0)

        try {
            binding.iconImage.apply {
                // When the icon attribute is absent the resource ID falls back to -1; the icon
                // view is made visible either way.
                setImageResource(typedArray.getResourceId(1, -1))
                isVisible = true
            }
            // Title and description are assigned only when their attribute is present, so absent
            // ones leave the layout's own text in place.
            typedArray.getString(2)?.also {
                title = it
            }
            typedArray.getString(0)?.also {
                description = it
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if one of the setters above
            // throws.
            typedArray.recycle()
        }
    }

    var title: String
        get() = binding.titleText.text.toString()
        set(value) {
            binding.titleText.text = value
        }

    /**
     * The getter converts the current text, so it returns a string even after null was set; the
     * setter shows the view for any value, null included.
     */
    var description: String?
        get() = binding.descriptionText.text.toString()
        set(value) {
            binding.descriptionText.apply {
                text = value
                isVisible = true
            }
        }
}
