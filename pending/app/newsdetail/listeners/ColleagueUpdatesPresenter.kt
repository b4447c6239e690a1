package app.newsdetail.listeners

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics.event.ActionDispatcher
import app.telvavia.model.InternalNews
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welrerio.R
import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity

/**
 * Each constructor fills only some lateinit fields, and reading one that its constructor left
 * unset throws UninitializedPropertyAccessException. No constructor sets internalNews, so it must
 * be assigned before use.
 */
class ColleagueUpdatesPresenter {

    lateinit var internalNews: InternalNews

    lateinit var root: LinearLayout
    lateinit var recyclerView: RecyclerView
    lateinit var toolbar: Toolbar
    lateinit var fab: FloatingActionButton
    lateinit var editText: EditText

    lateinit var activity: ColleagueUpdatesActivity
    lateinit var tracker: ActionDispatcher

    constructor(activity: ColleagueUpdatesActivity, tracker: ActionDispatcher) {
        this.activity = activity
        this.tracker = tracker
    }

    constructor(
        root: LinearLayout,
        recyclerView: RecyclerView,
        toolbar: Toolbar
    ) {
        this.root = root
        this.recyclerView = recyclerView
        this.toolbar = toolbar
    }

    // The root layout is not kept.
    constructor(
        layout: RelativeLayout,
        fab: FloatingActionButton,
        editText: EditText,
        toolbar: Toolbar
    ) {
        this.fab = fab
        this.editText = editText
        this.toolbar = toolbar
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ColleagueUpdatesPresenter {
            // Inflated without a parent, so the caller attaches the root view.
            val rootView = inflater.inflate(R.layout.activity_list, null, false)
            // id always holds the last view looked up, so the error names the view that was
            // missing.
            var id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById(
                rootView,
                id
            ) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById(rootView, id) as Toolbar?
                if (toolbar != null) {
                    return ColleagueUpdatesPresenter(
                        rootView as LinearLayout,
                        recyclerView,
                        toolbar
                    )
                }
            }
            // For example, with recyclerView found but toolbar absent, the message names the
            // toolbar id.
            val missingId = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }
}
