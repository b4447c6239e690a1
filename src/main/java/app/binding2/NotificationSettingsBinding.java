/*
 * Binds a SecuritySettingsState to the visibility of three parts of the notification settings
 * screen: a status message, the settings container and a second message. setSettingsState stores
 * the state and raises bit 1 of dirtyFlags, invalidateAll raises bit 2, and both request a rebind.
 * executeBindings turns the state's concrete type into three visibility flags. Apart from
 * containerLayout, the views are passed to NotificationSettingsBaseBinding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.toolbar.ViewExtensions;
import app.virtualcard.sharing.DismissedState;
import app.virtualcard.sharing.HiddenState;
import app.virtualcard.sharing.IdleState;
import app.virtualcard.sharing.SecuritySettingsState;

import com.welrerio.R;
import com.welrerio.view.util.NotificationSettingLabeledSwitch;
import com.welrerio.viewcomponent.messageview.MessageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class NotificationSettingsBinding extends NotificationSettingsBaseBinding {

    /**
     * Maps each untagged view id to its slot in the array mapBindings fills; slots 0 to 3 hold the
     * tagged views: the root FrameLayout, containerLayout and the two message views.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout containerLayout;

    static {
        sViewIds.put(R.id.titleLabelText, 4);
        sViewIds.put(R.id.cautionMessageLabelText, 5);
        sViewIds.put(R.id.expirationSetting, 6);
        sViewIds.put(R.id.expirationSettingSubTitleLabelText, 7);
        sViewIds.put(R.id.expirationValue, 8);
        sViewIds.put(R.id.notifyFixedExpirationMessageTextContainer, 9);
        sViewIds.put(R.id.asteriskDeadlineSettingFixed, 10);
        sViewIds.put(R.id.maxReceivingCountSetting, 11);
        sViewIds.put(R.id.maxReceivingCountSettingSubTitleLabelText, 12);
        sViewIds.put(R.id.maxReceivingCountValue, 13);
        sViewIds.put(R.id.notifyFixedMaxReceivingCountMessageTextContainer, 14);
        sViewIds.put(R.id.asteriskMaxReceivingCountSettingFixed, 15);
        sViewIds.put(R.id.notification_settings_of_virtual_card, 16);
        sViewIds.put(R.id.receivedOwnVirtualCardSwitch, 17);
        sViewIds.put(R.id.repliedVirtualCardSwitch, 18);
        sViewIds.put(R.id.virtualCardSecuritySwitch, 19);
        sViewIds.put(R.id.notificationSettingsTipsContainer, 20);
        sViewIds.put(R.id.asteriskNotificationSettingsTips, 21);
        sViewIds.put(R.id.shareUrlButton, 22);
    }

    public NotificationSettingsBinding(DataBindingComponent dataBindingComponent, View view) {
        // The slot count, 23, must stay one past the highest index in sViewIds (22), or that slot
        // has no room.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, null, sViewIds));
    }

    private NotificationSettingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] aobj) {
        super(dataBindingComponent, view, (MessageView) aobj[2], (LinearLayout) aobj[6], (TextView) aobj[8],
                (LinearLayout) aobj[11], (TextView) aobj[13], (ConstraintLayout) aobj[9],
                (ConstraintLayout) aobj[14], (NotificationSettingLabeledSwitch) aobj[17],
                (NotificationSettingLabeledSwitch) aobj[18], (Button) aobj[22], (MessageView) aobj[3],
                (NotificationSettingLabeledSwitch) aobj[19]);
        // Clears the binding tag on each tagged view once it is captured.
        messageView.setTag(null);
        ((FrameLayout) aobj[0]).setTag(null);
        containerLayout = (LinearLayout) aobj[1];
        containerLayout.setTag(null);
        secondMessageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean flag;
        if (112 == i) {
            setSettingsState((SecuritySettingsState) obj);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setSettingsState(SecuritySettingsState securitysettingsstate) {
        settingsState = securitysettingsstate;
        synchronized (this) {
            // Bit 1 alone meets the mask 3 test in executeBindings.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            // Reading and clearing together means a setSettingsState that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        SecuritySettingsState securitysettingsstate = settingsState;
        // Only bits 1 and 2 come from the setters; bits 4 and 8 are set locally below and steer
        // only this pass.
        long l1 = l & 3L;
        boolean flag7 = false;
        boolean flag1;
        boolean flag2;
        boolean flag3;
        if (l1 != 0L) {
            flag3 = securitysettingsstate instanceof DismissedState;
            flag1 = securitysettingsstate instanceof IdleState;
            flag2 = securitysettingsstate instanceof SecuritySettingsState.Display;
            if (l1 != 0L) {
                if (flag1) {
                    // Bit 8 marks IdleState; otherwise bit 4 lets the HiddenState test run, so an
                    // IdleState is never also tested as HiddenState.
                    l |= 8L;
                } else {
                    l |= 4L;
                }
            }
        } else {
            flag1 = false;
            flag2 = false;
            flag3 = false;
        }
        boolean flag = (l & 4L) != 0L ? securitysettingsstate instanceof HiddenState : false;
        long l2 = l & 3L;
        if (l2 != 0L) {
            // The status message shows for IdleState or HiddenState. For example, a HiddenState
            // shows the status message (messageView) and hides both the container and the dismissed message.
            flag7 = flag1 ? true : flag;
        }
        if (l2 != 0L) {
            // For a Display state only containerLayout shows; for DismissedState only
            // secondMessageView. A null state fails every instanceof test and hides all three.
            ViewExtensions.setVisible(messageView, flag7);
            ViewExtensions.setVisible(containerLayout, flag2);
            ViewExtensions.setVisible(secondMessageView, flag3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }
}
