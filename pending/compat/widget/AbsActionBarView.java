/*
 * Base ViewGroup for action bar style bars. It resolves a context themed with actionBarPopupTheme,
 * and animateTo fades the bar in or out with one shared VisibilityAnimationListener that applies
 * the target visibility when the animation ends. On a configuration change it rereads the content
 * height and sets how many action items actionBarView may show. Touch and hover events are always
 * consumed, so they do not reach views behind the bar. Static helpers measure children against the
 * width still free and lay them out vertically centered from the left or the right.
 */
package compat.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import com.welrerio.R;

import app.view.tree.f1_2;
import app.view.tree.g1_2;
import app.view.tree.r0_2;

public abstract class AbsActionBarView extends ViewGroup {
    /**
     * Themed with actionBarPopupTheme when that attribute resolves to a non-zero resource;
     * otherwise this is the view's own context.
     */
    public final Context popupContext;
    public ActionMenuView actionMenuView;
    public androidx.appcompat.widget.a_2 actionBarView;
    /**
     * Non-null from animateTo until the animation ends uncanceled; while it is set,
     * getAnimatedVisibility reports the target visibility instead of the current one.
     */
    public f1_2 animator;
    public int contentHeight;
    /**
     * Set when this group does not handle the ACTION_DOWN of a gesture, so the rest of that
     * gesture skips super.onTouchEvent.
     */
    public boolean touchIgnored;
    public boolean hoverIgnored;
    /**
     * One listener instance serves every animation, so each animateTo call overwrites its target
     * visibility.
     */
    public final VisibilityAnimationListener animationListener = new VisibilityAnimationListener();

    public AbsActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Shim just the theme; the rest of the Context properties are identical.
        final TypedValue outValue = new TypedValue();
        // Passing true resolves attribute references to the final resource; a resourceId of 0
        // means no theme was found.
        if (context.getTheme().resolveAttribute(R.attr.actionBarPopupTheme, outValue,
                true) && outValue.resourceId != 0) {
            popupContext = new ContextThemeWrapper(context, outValue.resourceId);
        } else {
            popupContext = context;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // An unchanged visibility returns before b() is called on the animator, so a running
        // animation keeps going.
        if (visibility == getVisibility()) {
            return;
        }

        if (animator != null) {
            animator.b();
        }
        super.setVisibility(visibility);
    }

    /**
     * These static entry points let the listener reach superSetVisibility and bypass the override,
     * so the listener's own visibility changes never call b() on the animator.
     */
    public static void showView(AbsActionBarView view) {
        view.superSetVisibility(View.VISIBLE);
    }

    public static void setVisibilityDirect(AbsActionBarView view, int newVisibility) {
        view.superSetVisibility(newVisibility);
    }

    public final f1_2 animateTo(final int newVisibility, long animateDuration) {
        if (animator != null) {
            animator.b();
        }

        final VisibilityAnimationListener listener = animationListener;
        if (newVisibility == View.VISIBLE) {
            // A view that is not visible yet starts fully transparent, so showing it begins from
            // alpha 0 rather than from its last alpha.
            if (getVisibility() != View.VISIBLE) {
                setAlpha(0f);
            }

            final f1_2 anim = r0_2.a(this);
            anim.a(1f);
            anim.c(animateDuration);
            animator = anim;

            // The target is stored before the listener is attached, so the end handler applies
            // this call's visibility.
            listener.visibility = newVisibility;
            anim.d(listener);
            return anim;
        } else {
            // Hiding follows the same steps with 0f in place of 1f.
            final f1_2 anim = r0_2.a(this);
            anim.a(0f);
            anim.c(animateDuration);
            animator = anim;

            listener.visibility = newVisibility;
            anim.d(listener);
            return anim;
        }
    }

    public final class VisibilityAnimationListener implements g1_2 {
        public boolean canceled = false;
        public int visibility;

        // Called when the animation starts.
        @Override
        public final void c() {
            // The view is made VISIBLE at the start of every animation, hides included, so a
            // fade-out stays on screen until the end handler applies the target.
            showView(AbsActionBarView.this);
            canceled = false;
        }

        // Called when the animation ends.
        @Override
        public final void d() {
            // A canceled run skips the final visibility and leaves animator set; the next start
            // clears the flag.
            if (canceled) return;
            animator = null;
            setVisibilityDirect(AbsActionBarView.this, visibility);
        }

        // Called when the animation is canceled.
        @Override
        public final void b() {
            canceled = true;
        }
    }

    public int getAnimatedVisibility() {
        return animator != null ? animationListener.visibility : getVisibility();
    }

    public int getContentHeight() {
        return contentHeight;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // getLayoutDimension returns 0 when the attribute at index 13 is missing and may return
        // MATCH_PARENT or WRAP_CONTENT; the TypedArray must be recycled after reading.
        final TypedArray a = getContext().obtainStyledAttributes(null,
                g.a_2.a, R.attr.actionBarStyle, 0);
        setContentHeight(a.getLayoutDimension(13, 0));
        a.recycle();

        if (actionBarView != null) {
            Configuration presenterConfig = actionBarView.b.getResources().getConfiguration();
            int screenWidthDp = presenterConfig.screenWidthDp;
            int screenHeightDp = presenterConfig.screenHeightDp;
            // Number of action items that fit, by screen size.
            int maxItems;
            // Example: a portrait phone at 411 by 731 dp with a smallest width of 411 fails the
            // first two tests and gets 3 items; the same phone in landscape, 731 wide, passes
            // screenWidthDp > 600 and gets 5.
            if (presenterConfig.smallestScreenWidthDp > 600 || screenWidthDp > 600
                    || (screenWidthDp > 960 && screenHeightDp > 720)
                    || (screenWidthDp > 720 && screenHeightDp > 960)) {
                maxItems = 5;
            } else if (screenWidthDp >= 500
                    || (screenWidthDp > 640 && screenHeightDp > 480)
                    || (screenWidthDp > 480 && screenHeightDp > 640)) {
                maxItems = 4;
            } else if (screenWidthDp >= 360) {
                maxItems = 3;
            } else {
                maxItems = 2;
            }
            // The limit is stored before the menu, if there is one, gets p(true).
            actionBarView.q = maxItems;
            androidx.appcompat.view.menu.f_2 menu = actionBarView.c;
            if (menu != null) {
                menu.p(true);
            }
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();

        if (action == MotionEvent.ACTION_HOVER_ENTER) {
            // Don't allow children to hover; we want this group to capture all hover events while
            // it is displayed.
            hoverIgnored = false;
        }

        // When the group does not handle HOVER_ENTER, later hover events in that sequence skip
        // super.onHoverEvent until a HOVER_EXIT or CANCEL resets the flag.
        if (!hoverIgnored) {
            final boolean handled = super.onHoverEvent(ev);
            if (action == MotionEvent.ACTION_HOVER_ENTER && !handled) {
                hoverIgnored = true;
            }
        }

        if (action == MotionEvent.ACTION_HOVER_EXIT || action == MotionEvent.ACTION_CANCEL) {
            // Allow children to hover again after we've lost focus.
            hoverIgnored = false;
        }

        // Returning true consumes every hover event, whether it was handled or not.
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN) {
            // Don't allow children to touch; we want this group to capture all touch events from
            // the pointer down to the pointer up.
            touchIgnored = false;
        }

        if (!touchIgnored) {
            final boolean handled = super.onTouchEvent(ev);
            if (action == MotionEvent.ACTION_DOWN && !handled) {
                touchIgnored = true;
            }
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Allow new touch events from children again
            touchIgnored = false;
        }

        // Always true, so the bar claims every touch gesture even when nothing in it reacts.
        return true;
    }

    public void setContentHeight(int height) {
        contentHeight = height;
        // requestLayout makes the new height apply on the next measure and layout pass.
        requestLayout();
    }

    /**
     * Measures child with at most remainingWidth and the given height spec, then returns the width
     * left, floored at 0; for example, 300 with a 120 wide child gives 180, and a child measuring
     * wider than 300 gives 0.
     */
    public static int measureRemainingWidth(View child, int remainingWidth, int spec) {
        child.measure(MeasureSpec.makeMeasureSpec(remainingWidth, MeasureSpec.AT_MOST), spec);
        final int width = child.getMeasuredWidth();
        return Math.max(0, remainingWidth - width);
    }

    /**
     * x is the left edge, or the right edge when toRight is set; the child is centered in
     * parentHeight and its signed width is returned to advance x. Example: x 500, toRight, a child
     * 80 by 24 in a 56 high parent at top 0 spans 420 to 500 with top 16, and the call returns
     * -80.
     */
    public static int layoutChildHorizontal(final View child, final boolean toRight,
                                            final int x, final int parentTop, final int parentHeight) {
        final int childWidth = child.getMeasuredWidth();
        final int childHeight = child.getMeasuredHeight();
        final int childTop = parentTop + (parentHeight - childHeight) / 2;
        if (toRight) {
            child.layout(x - childWidth, childTop, x, childTop + childHeight);
        } else {
            child.layout(x, childTop, x + childWidth, childTop + childHeight);
        }
        return toRight ? -childWidth : childWidth;
    }

    // Bypasses this class's setVisibility override.
    private void superSetVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
