/*
 * Wraps fragment_list, whose root must itself be the RecyclerView; recyclerView is that same root.
 */
package com.welrerio.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.R

/** The views of fragment_list: one list filling the screen. */
class FragmentListBinding private constructor(val root: RecyclerView) {
    val recyclerView: RecyclerView = root

    companion object {
        /**
         * The cast throws ClassCastException if the layout's root is anything but a RecyclerView.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentListBinding =
            FragmentListBinding((inflater.inflate(R.layout.fragment_list, parent, false) as RecyclerView).also { if (attachToParent) parent?.addView(it) })
    }
}
