/*
 * Holds the memo edit screen's root layout, memo input and toolbar. It looks nothing up: whoever
 * builds it must pass views taken from the inflated layout, and getRoot returns the root it was
 * given unchanged.
 */
package binding;

import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/activity_captured_biz_card_memo_edit; the memo screen finds the views and
 * hands them in.
 */
public final class CapturedBizCardMemoEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText memoEdit;

    @NonNull
    public final Toolbar toolbar;

    public CapturedBizCardMemoEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText memoEdit,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.memoEdit = memoEdit;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
