package app.person.binding;

import android.view.View;
import android.widget.TextView;

import app.personhistory.UserListViewModel;
import w5.e_2;
import w5.m_2;

/**
 * Base for a two-line badge row. The subclass keeps the model and count in sync with the views.
 */
public abstract class BadgeBinding extends m_2 {
    public final TextView subtitleText;
    public final TextView titleText;
    public UserListViewModel mBadgeModel;
    public Integer mBadgeCount;

    public BadgeBinding(final e_2 bindingComponent, final View root, final TextView titleText, final TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Implementations store the value and mark their own dirty bit.
     */
    public abstract void setBadgeModel(final UserListViewModel p0);

    public abstract void setBadgeCount(final Integer p0);
}
