package com.welrerio.feature.main.contactlist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrerio.R
import com.welrerio.feature.main.MainActivity
import com.welrerio.start.StartRunner
import org.robolectric.Shadows.shadowOf

/** The steps the Contacts tab's job tests take: from the start signed in to the tab, then taps and scrolls on it. */
object ContactsTab {

    /** Signs in the stand-in's account [email], starts the program and opens the Contacts tab. */
    fun open(backend: BackendServer, email: String): MainActivity {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail(email)!!.userId))
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_contact_list
        awaitText(main.window.decorView, "Filter contacts")
        return main
    }

    /** Runs the main looper until the text under [root] holds [text] (or no longer does, with [present] false). */
    fun awaitText(root: View, text: String, present: Boolean = true): List<String> {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            texts(root).let { if ((text in it) == present) return it }
            Thread.sleep(20)
        }
        return texts(root)
    }

    fun awaitText(activity: Activity, text: String, present: Boolean = true) = awaitText(activity.window.decorView, text, present)

    /** The Compose nodes under [root], depth first. */
    fun nodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach { walk(it) }
        }
        fun walk(view: View) {
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun texts(root: View) = nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the clickable that holds the text [text] under [root], or else the first one that follows the text. */
    fun tap(root: View, text: String) {
        fun clickable(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null
        var node = nodes(root).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        while (!clickable(node)) {
            val parent = node.parent!!
            node = parent.children.dropWhile { it.id != node.id }.drop(1).firstOrNull(::clickable) ?: parent
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Scrolls [activity]'s lists back to their first rows. */
    fun scrollToTop(activity: Activity) {
        nodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsActions.ScrollToIndex)?.action }.forEach { it(0) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Scrolls [activity]'s lists to their last rows, again each time more rows come, until [last] shows. */
    fun scrollUntil(activity: Activity, last: String): List<String> {
        repeat(20) {
            nodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsActions.ScrollToIndex)?.action }.forEach { scroll ->
                // The lists say no row count: the last row is the highest index they take.
                (200 downTo 0).firstOrNull { index -> runCatching { scroll(index) }.isSuccess }
            }
            awaitText(activity, last).let { if (last in it) return it }
        }
        return StartRunner.visibleText(activity)
    }
}
