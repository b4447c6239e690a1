/*
 * Binds one personnel-change news row to an image loader, a NewsItem.PersonnelChange and a click
 * listener. Every setter records its input in a dirty bit (1 loader, 2 item, 4 listener) and
 * requests a rebind; t() takes the whole mask at once and updates only the views tied to the set
 * bits. E() sets bit 8, which forces every view update and attaches the root click handler, and
 * this handler forwards clicks to the listener with the item's id.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.callback.ClickCallback
import app.image.TelvaViaImage
import app.imageloader.ImageLoader
import app.news.NewsItem
import app.news.NewsItemListener
import com.welrerio.R
import com.welrerio.feature.companydetail.news.DateFormatTextView
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageView
import java.util.Date

/**
 * Slot 0 of mapBindings is the root layout, slots 1 to 3 the date, text and image views handed to
 * the base class, and slots 4 and 5 the icon and label found through viewsWithIds.
 */
public class NewsPersonnelChangeBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent,
    view: View,
    mapBindings: Array<Any?>,
) : NewsPersonnelChangeBindingBase(
    bindingComponent,
    view,
    mapBindings[3] as TelvaViaImageView,
    mapBindings[1] as DateFormatTextView,
    mapBindings[2] as TextView,
), ClickCallback.Listener {

    public constructor(bindingComponent: androidx.databinding.DataBindingComponent, view: View) :
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewsWithIds))

    /**
     * Holds the pending-change bits and is guarded by synchronized(this) in every reader and
     * writer.
     */
    public var mDirtyFlags: Long = -1L

    public val rootLayout: ConstraintLayout

    public val clickCallback: ClickCallback

    public companion object {
        /**
         * Maps the icon and label ids to slots 4 and 5, which is why the array built by the public
         * constructor has six slots.
         */
        public val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.iconZalmeBex, 4)
            put(R.id.labelZalmeBex, 5)
        }
    }

    init {
        val icon = mapBindings[4] as ImageView
        val label = mapBindings[5] as TextView
        imageTelvaVia.setTag(null)
        textDate.setTag(null)
        this.rootLayout = mapBindings[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        text.setTag(null)
        j0(view)
        this.clickCallback = ClickCallback(this)
        // Runs after clickCallback is assigned, so the full rebind it requests can attach a
        // non-null click handler.
        E()
    }

    /**
     * Assignment, not OR: any earlier bits are dropped, but bit 8 alone already satisfies every
     * check in t().
     */
    public override fun E() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        Z()
    }

    override fun V(localFieldId: Int, fieldId: Int, field: Any?): Boolean = false
    /**
     * Reports pending work while any bit remains, which holds from construction until the first
     * t().
     */
    public override fun z(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Clearing the mask inside the lock means a setter racing with this pass sets its bit again
     * for the following pass.
     */
    public override fun t() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val loader = this.imageLoader ?: null
        val news = this.item ?: null
        // Example: bindItem alone leaves mask 2, so 9 and 2 is zero and the loader is skipped,
        // while 10 and 2 is nonzero and image, date and text are refreshed.
        val hasDirtyTelvaViaData = (9L and dirtyFlags) != 0L

        var image: TelvaViaImage? = null
        var xAxis: String? = null
        var yAxis: Date? = null

        // A null item leaves image, text and date null, so the views are reset instead of keeping
        // the previous row's values.
        if ((10L and dirtyFlags) != 0L) {
            if (news != null) {
                image = news.image
                xAxis = news.text
                yAxis = news.date
            }
        }

        if (hasDirtyTelvaViaData) {
            TelvaViaImageView.setImageLoader(this.imageTelvaVia, loader)
        }

        if ((10L and dirtyFlags) != 0L) {
            TelvaViaImageView.setImage(this.imageTelvaVia, image)
            this.textDate.setDate(yAxis)
            x5.a_2.a(text, xAxis)
        }

        // Only a full rebind carries bit 8, so the click handler is set once rather than on every
        // item change.
        if ((8L and dirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(clickCallback)
        }
    }

    /**
     * Routes the variable ids 49, 123 and 77 to the matching setter; a non-null value of the wrong
     * type throws ClassCastException.
     */
    public override fun m0(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            49 -> bindImageLoader(value as ImageLoader?)
            123 -> bindItem(value as NewsItem.PersonnelChange?)
            77 -> bindListener(value as NewsItemListener?)
            else -> return false
        }
        return true
    }

    override fun bindImageLoader(imageLoader: ImageLoader?) {
        this.imageLoader = imageLoader
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        m(49)
        Z()
    }

    /**
     * Bit 4 is tested nowhere in t(); the listener takes effect because onCallbackClick reads it
     * on each click.
     */
    override fun bindListener(listener: NewsItemListener?) {
        this.listener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        m(77)
        Z()
    }

    override fun bindItem(item: NewsItem.PersonnelChange?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        m(123)
        Z()
    }

    /**
     * Does nothing unless both item and listener are set at click time; sourceId is ignored.
     */
    override fun onCallbackClick(sourceId: Int) {
        var latestImageUrl = this.item
        val listener = this.listener
        if (listener != null && latestImageUrl != null) {
            listener.onItemClick(latestImageUrl.id)
        }
    }
}
