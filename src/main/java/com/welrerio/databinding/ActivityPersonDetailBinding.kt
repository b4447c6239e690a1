/*
 * Holds the person detail layout's views, each looked up once by id when inflate builds the
 * binding. The header shimmer and the error view are wrapped in nested holders, and each holder
 * looks up its own children under its own root.
 */
package com.welrerio.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.welrerio.R

/** The views of activity_person_detail: the person's header, its tabs and pages, and the error view. */
class ActivityPersonDetailBinding private constructor(val root: View) {
    /**
     * Every lookup runs once in the constructor, and later reads return the stored views.
     */
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val appBarLayout: AppBarLayout = root.findViewById(R.id.appBarLayout)
    val personHeader: View = root.findViewById(R.id.personHeader)
    val personImageView: ImageView = root.findViewById(R.id.personImageView)
    val personNameText: TextView = root.findViewById(R.id.personNameText)
    val companyNameText: TextView = root.findViewById(R.id.companyNameText)
    val departmentTitleText: TextView = root.findViewById(R.id.departmentTitleText)
    val tellTapArea: View = root.findViewById(R.id.tellTapArea)
    val smsTapArea: View = root.findViewById(R.id.smsTapArea)
    val emailTapArea: View = root.findViewById(R.id.emailTapArea)
    val mapTapArea: View = root.findViewById(R.id.mapTapArea)
    val contactTapArea: View = root.findViewById(R.id.contactTapArea)
    val contactText: TextView = root.findViewById(R.id.contactText)
    val contactButton: ImageView = root.findViewById(R.id.contactButton)
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val personDetailContentsLayout: FrameLayout = root.findViewById(R.id.personDetailContentsLayout)
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    /**
     * The view with this id must be a ShimmerFrameLayout, because the lookup takes its type from
     * HeaderLoading's constructor.
     */
    val personDetailHeaderLoading = HeaderLoading(root.findViewById(R.id.personDetailHeaderLoading))
    val errorView = ErrorView(root.findViewById(R.id.errorView))

    /** The header's shimmer while the person loads. */
    class HeaderLoading(val root: ShimmerFrameLayout) {
        // These ids are looked up under the shimmer's root, not the screen's, so they must sit
        // inside personDetailHeaderLoading.
        val contactIconLoading: View = root.findViewById(R.id.contactIconLoading)
        val contactTextLoading: View = root.findViewById(R.id.contactTextLoading)
    }

    /** The full-screen error: its own toolbar, a title and an action button. */
    class ErrorView(val root: View) {
        /**
         * Looked up under the error view's root, which gives the error screen a toolbar of its own
         * besides the main toolbar.
         */
        val personDetailErrorToolbar: Toolbar = root.findViewById(R.id.personDetailErrorToolbar)
        val personDetailErrorTitleText: TextView = root.findViewById(R.id.personDetailErrorTitleText)
        val actionButton: Button = root.findViewById(R.id.actionButton)
    }

    companion object {
        /**
         * With a null parent, the layout root's layout_ attributes are not applied; they come from
         * whatever view later adds the root.
         */
        fun inflate(inflater: LayoutInflater): ActivityPersonDetailBinding =
            ActivityPersonDetailBinding(inflater.inflate(R.layout.activity_person_detail, null, false))
    }
}
