/*
 * Looks up every view of one card search row once, when the row is inflated, and keeps them as
 * fields so the list can fill a row without searching its view tree again.
 */
package com.welrerio.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welrerio.R

/** The views of item_solbe_rex: one card row of the card search list. */
class ItemSolbeRexBinding private constructor(val root: View) {
    val telvaViaImage: ImageView = root.findViewById(R.id.telvaViaImage)
    val statusIcon: ImageView = root.findViewById(R.id.statusIcon)
    val processingLabel: TextView = root.findViewById(R.id.processingLabel)
    val dimmedIcon: ImageView = root.findViewById(R.id.dimmedIcon)
    val name: TextView = root.findViewById(R.id.name)
    val companyName: TextView = root.findViewById(R.id.companyName)
    val department: TextView = root.findViewById(R.id.department)
    val ownerLayout: View = root.findViewById(R.id.ownerLayout)
    val owner: TextView = root.findViewById(R.id.owner)
    val detail: TextView = root.findViewById(R.id.detail)

    companion object {
        // The layout is always inflated unattached so it takes its layout params from parent, then
        // added to parent only when attachToParent is true; a null parent leaves the view
        // detached.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSolbeRexBinding =
            ItemSolbeRexBinding(inflater.inflate(R.layout.item_solbe_rex, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
