package app.incomingcall

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.toolbar.dpToPx
import app.work.PhoneNumberFormatter
import com.welrerio.R
import common.ActivityCoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import telephone.TelephoneDigits

/**
 * Draws a floating caller card over other apps. currentView tracks the last card added, and both
 * the close button and the drag handler act on it.
 */
class PhoneCallViewDelegate(
    internal val context: Context,
    phoneCallViewUseCaseFactory: PhoneCallPresenter.PhoneCallViewUseCaseFactory
) : CoroutineScope {
    private val scope = ActivityCoroutineScope()
    /**
     * Lazy, so the system service is looked up only on first use.
     */
    internal val windowManager by lazy { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    internal var currentView: ServicePhoneCallViewBinding? = null
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    internal val presenter = with(phoneCallViewUseCaseFactory) {
        PhoneCallPresenter(
            view = this@PhoneCallViewDelegate,
            phoneRepository = phoneRepository,
            cache = cache,
            phoneCallUseCase = phoneCallUseCase,
            meRepository = meRepository
        )
    }
    /**
     * Dragging moves the window by the finger's movement in raw screen coordinates. For example,
     * pressing at (100, 200) and moving to (130, 190) shifts the window by (30, -10).
     */
    private val touchListener: View.OnTouchListener = object : View.OnTouchListener {
        // Kept across gestures, so a new drag continues from where the last one ended. It starts
        // at (0, 0), which matches the default window offset.
        private val position = PointF()
        private val lastPoint = PointF()
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val current = PointF(event.rawX, event.rawY)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastPoint.set(current)
                }
                MotionEvent.ACTION_MOVE -> {
                    (v.layoutParams as? WindowManager.LayoutParams)?.let { params ->
                        position.x = position.x + current.x - lastPoint.x
                        position.y = position.y + current.y - lastPoint.y
                        lastPoint.set(current)
                        // Fractional offsets are truncated when written to the layout params.
                        params.x = position.x.toInt()
                        params.y = position.y.toInt()
                        currentView?.let {
                            windowManager.updateViewLayout(
                                it.store as LinearLayout,
                                params
                            )
                        }
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false
        }
    }

    /**
     * callerName is not forwarded, so addPhoneCallView hides the department text; the name is
     * shown in holder.lock instead.
     */
    internal fun showIncomingCall(incomingCallPhoneNumber: TelephoneDigits, callerName: String?) {
        val holder = addPhoneCallView(incomingCallPhoneNumber)
        (holder.value as TextView).visibility = View.GONE
        (holder.lock as TextView).apply {
            text = callerName
            layoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT,
            ).apply {
                // Left and right margins are equal, and the bottom margin is 0.
                val margin = resources.getDimension(R.dimen.margin_xxmedium).toInt()
                setMargins(
                    margin,
                    resources.getDimension(R.dimen.margin_medium).toInt(),
                    margin,
                    0
                )
            }
        }
    }

    fun addPhoneCallView(
        phoneNumber: TelephoneDigits,
        callerName: String? = null
    ): ServicePhoneCallViewBinding {
        // Inflated without a parent, because the window added below becomes its parent.
        val view = LayoutInflater.from(context).inflate(
            R.layout.service_phone_call_view,
            null,
            false
        )
        // Each required child is looked up; a missing one throws NullPointerException naming the
        // resource.
        val closeButton = ViewBindings.findChildViewById<View>(view, R.id.closePhoneCallViewButton) as ImageView?
            ?: view.missingViewId(R.id.closePhoneCallViewButton)
        val companyNameText = ViewBindings.findChildViewById<View>(view, R.id.companyNameText) as TextView?
            ?: view.missingViewId(R.id.companyNameText)
        val departmentText = ViewBindings.findChildViewById<View>(view, R.id.departmentText) as TextView?
            ?: view.missingViewId(R.id.departmentText)
        val nameText = ViewBindings.findChildViewById<View>(view, R.id.nameText) as TextView?
            ?: view.missingViewId(R.id.nameText)
        val phoneText = ViewBindings.findChildViewById<View>(view, R.id.phoneText) as TextView?
            ?: view.missingViewId(R.id.phoneText)
        val layout = view as LinearLayout
        val holder = ServicePhoneCallViewBinding(
            layout,
            closeButton,
            companyNameText,
            departmentText,
            nameText,
            phoneText
        )
        phoneText.apply {
            text = PhoneNumberFormatter.format(phoneNumber)
        }
        departmentText.apply {
            // A null or blank name hides the department row instead of showing empty text.
            if (!callerName.isNullOrBlank()) {
                text = callerName
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        layout.apply {
            setOnTouchListener(touchListener)
        }
        closeButton.apply { setOnClickListener(ClickDispatcher(0, this@PhoneCallViewDelegate)) }
        // The card is 236dp wide and wraps its height. The overlay type needs draw-over-other-apps
        // permission, and not-focusable leaves input with the app behind.
        val params = WindowManager.LayoutParams(
            context.dpToPx(236f),
            WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT,
        )
        // currentView is set only after addView returns, so a failed add keeps the previous value.
        windowManager.addView(layout, params)
        currentView = holder
        return holder
    }

    private fun View.missingViewId(id: Int): Nothing {
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
