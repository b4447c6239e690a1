/*
 * Shows a paged tutorial dialog that can't be cancelled and is built entirely from its arguments
 * Bundle. TutorialDialogFactory.create runs a caller's init lambda against TutorialBuilderImpl and
 * copies the collected pages into Serializable TutorialPage records. It then writes the type,
 * pages and button text IDs under fixed keys. onViewCreated reads those keys back, fills a
 * TutorialPagerAdapter that makes one TutorialPageFragment per page and wires the buttons. A
 * button text ID of -1 leaves that button untouched. show does nothing when a
 * TutorialDialogFragment already exists under the same tag.
 */
package app.onboarding

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.companynews.TutorialPageClickListener
import app.handlers.ColleagueRemoveListener
import app.toolbar.setDialogHorizontalMargin
import com.rd.PageIndicatorView
import com.welrerio.R
import java.io.Serializable
import app.base.BaseDialogFragment

class TutorialDialogFragment : BaseDialogFragment() {

    var listener: TutorialListener? = null

    lateinit var tutorialManager: TutorialManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the activity when both implement TutorialListener.
        val parent = parentFragment
        if (parent is TutorialListener) {
            listener = parent
        } else if (context is TutorialListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing required view fails at once, with its resource name in the message.
        val indicator = view.findViewById<PageIndicatorView>(R.id.indicator) ?:
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.indicator))
        val negativeButton = view.findViewById<Button>(R.id.negativeButton) ?:
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.negativeButton))
        val positiveButton = view.findViewById<Button>(R.id.positiveButton) ?:
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.positiveButton))
        val viewPager = view.findViewById<ViewPager>(R.id.viewPager) ?:
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewPager))

        val arguments = requireArguments()
        // This is a safe cast, so a missing type yields a null featureFlag. The pages cast below
        // requires the pages key to be present.
        val featureFlag = arguments.getSerializable("key.tutorial.type") as? TutorialManager.FeatureFlag
        val pages: TutorialPagesHolder = arguments.getSerializable("key.tutorial.pages") as TutorialPagesHolder
        // The factory always writes both keys: the positive one defaults to common_ok_text and the
        // negative one to -1. Only -1 means no button here.
        val positiveButtonTextId = arguments.getInt("key.positive.button.text")
        val negativeButtonTextId = arguments.getInt("key.negative.button.text")

        val tutorialPagerAdapter = TutorialPagerAdapter(childFragmentManager)
        val allPages = pages.pages
        // The adapter is filled before it is attached, so its first reported count already
        // includes every page.
        tutorialPagerAdapter.pages.addAll(allPages)
        viewPager.adapter = tutorialPagerAdapter
        indicator.setViewPager(viewPager)

        if (positiveButtonTextId != -1) {
            positiveButton.visibility = View.VISIBLE
            positiveButton.setText(positiveButtonTextId)
            positiveButton.setOnClickListener(
                TutorialPageClickListener(this, viewPager, featureFlag, 1)
            )
        }

        // With several pages, the button starts as Next, and TutorialPageChangeListener swaps in
        // the positive text on the last page. For example, with 3 pages, positions 0 and 1 show
        // Next and position 2 shows positiveButtonTextId. A single page hides the indicator and
        // keeps the text set above.
        if (allPages.size > 1) {
            viewPager.addOnPageChangeListener(
                TutorialPageChangeListener(allPages, positiveButtonTextId, positiveButton)
            )
            positiveButton.setText(R.string.tutorial_next_button_text)
        } else {
            indicator.visibility = View.GONE
        }

        if (negativeButtonTextId != -1) {
            negativeButton.visibility = View.VISIBLE
            negativeButton.setText(negativeButtonTextId)
            negativeButton.setOnClickListener(
                ColleagueRemoveListener(featureFlag, 5, this)
            )
        }

        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title bar is removed on the fresh dialog before DialogFragment adds the view as
        // content, since window features must be requested before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogHorizontalMargin(20.0f)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A second show with the same tag returns early, so tutorials don't stack.
        if (manager.findFragmentByTag(tag) is TutorialDialogFragment) return
        super.show(manager, tag)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    interface TutorialListener {
        fun onPositiveClicked(string: String?)
        fun onNegativeClicked(string: String?)
    }

    /**
     * FragmentPagerAdapter keeps the page fragments it creates in the FragmentManager, so getItem
     * runs only for positions whose fragment doesn't exist yet.
     */
    class TutorialPagerAdapter(fm: FragmentManager) :
            FragmentPagerAdapter(fm) {

        val pages = ArrayList<TutorialPage>()

        override fun getCount(): Int = pages.size

        override fun getItem(position: Int): Fragment {
            val page = pages[position]

            return TutorialPageFragment().also {
                // Page data travels in arguments so the system can recreate the fragment. The sub
                // message key is always -1 here.
                it.arguments = Bundle().apply {
                    putInt("key.title.id", page.title)
                    putInt("key.message.id", page.message)
                    putInt("key.sub.message.id", -1)
                    putInt("key.image.id", page.image)
                }
            }
        }
    }

    object TutorialDialogFactory {

        fun create(init: (TutorialBuilder) -> Unit): TutorialDialogFragment {
            val builder = TutorialBuilderImpl()

            init(builder)

            val featureFlag = builder.type
            // Each builder page becomes a TutorialPage with the same title, message and image;
            // subMessage keeps its default of -1.
            val pages = ArrayList(builder.pages.map {
                TutorialPage(
                    title = it.title,
                    message = it.message,
                    image = it.image
                )
            })
            val positiveButtonTextId = builder.positiveButtonTextId
            val negativeButtonTextId = builder.negativeButtonTextId

            return TutorialDialogFragment().also {
                it.arguments = Bundle().apply {
                    putSerializable("key.tutorial.type", featureFlag)
                    putSerializable("key.tutorial.pages", TutorialPagesHolder(pages))
                    putInt("key.positive.button.text", positiveButtonTextId)
                    putInt("key.negative.button.text", negativeButtonTextId)
                }
            }
        }
    }

    /**
     * Serializable so that a list of pages can travel in the arguments Bundle inside
     * TutorialPagesHolder.
     */
    data class TutorialPage(
        val title: Int, val message: Int,
        val subMessage: Int = -1,
        val image: Int
    ) : Serializable

    /**
     * Wraps the whole ArrayList so it fits under one Serializable key.
     */
    data class TutorialPagesHolder(val pages: ArrayList<TutorialPage>) : Serializable

    interface TutorialBuilder {

        fun setType(featureFlag: TutorialManager.FeatureFlag)

        fun setPositiveButtonText(@StringRes textId: Int)

        fun addPage(@StringRes title: Int, @DrawableRes image: Int,
                init: (PageBuilderScope) -> Unit)

        fun setNegativeButtonText(@StringRes textId: Int)

        interface PageBuilderScope {

            fun setMessage(@StringRes message: Int)
        }
    }

    class TutorialBuilderImpl : TutorialBuilder {

        @JvmField var type: TutorialManager.FeatureFlag? = null
        val pages = ArrayList<PageBuilderImpl>()
        /**
         * Unless the init lambda overrides them, the positive button shows common_ok_text and the
         * negative button stays hidden (-1). type stays null when setType isn't called.
         */
        var positiveButtonTextId = R.string.common_ok_text
        var negativeButtonTextId = -1

        override fun setType(featureFlag: TutorialManager.FeatureFlag) {
            type = featureFlag
        }

        override fun setPositiveButtonText(textId: Int) {
            positiveButtonTextId = textId
        }

        override fun addPage(title: Int, image: Int,
                init: (TutorialBuilder.PageBuilderScope) -> Unit) {
            // The page's init runs before the page is stored, so a setMessage made inside it is
            // kept. Pages keep the order of their addPage calls.
            PageBuilderImpl(title, image).also {
                init(it)
                pages.add(it)
            }
        }

        override fun setNegativeButtonText(textId: Int) {
            negativeButtonTextId = textId
        }

        class PageBuilderImpl(val title: Int, val image: Int) : TutorialBuilder.PageBuilderScope {

            /**
             * This stays -1 until setMessage is called, and TutorialPageFragment reads -1 as no
             * message.
             */
            @JvmField var message = -1

            override fun setMessage(message: Int) {
                this.message = message
            }
        }
    }
}
