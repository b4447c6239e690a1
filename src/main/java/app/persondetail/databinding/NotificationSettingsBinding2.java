/*
 * Binds no data for a notification settings layout: the views go to the base class through the
 * constructor, and the binding cycle tracks a single dirty bit. invalidateAll sets bit 1,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 * setVariable claims every variable id and onFieldChange ignores every change, so no view-model
 * value flows into the layout from here.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.welrerio.R;
import com.welrerio.view.util.NotificationSettingLabeledSwitch;
import com.welrerio.viewcomponent.messageview.MessageView;

public final class NotificationSettingsBinding2
extends NotificationSettingsBinding {
    /**
     * Maps 29 view ids to slots 1 through 29 in the listed order; slot 0 is not assigned here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.progressBar, 2);
        viewIds.put(R.id.unknownError, 3);
        viewIds.put(R.id.networkError, 4);
        viewIds.put(R.id.content, 5);
        viewIds.put(R.id.yourTelvaViaTitle, 6);
        viewIds.put(R.id.digitizeSwitch, 7);
        viewIds.put(R.id.digitizeFailureSwitch, 8);
        viewIds.put(R.id.viewedByOtherSwitch, 9);
        viewIds.put(R.id.xenoFlashUpdateSwitch, 10);
        viewIds.put(R.id.tradingRiskSwitch, 11);
        viewIds.put(R.id.resignationSwitch, 12);
        viewIds.put(R.id.virtualCardContainer, 13);
        viewIds.put(R.id.virtualCardTitle, 14);
        viewIds.put(R.id.virtualCardSetUpSuggestionSwitch, 15);
        viewIds.put(R.id.receivedOwnVirtualCardSwitch, 16);
        viewIds.put(R.id.repliedVirtualCardSwitch, 17);
        viewIds.put(R.id.virtualCardSecuritySwitch, 18);
        viewIds.put(R.id.userActionTitle, 19);
        viewIds.put(R.id.messageSwitch, 20);
        viewIds.put(R.id.missedCallByTwilioSwitch, 21);
        viewIds.put(R.id.lorbeRaSwitch, 22);
        viewIds.put(R.id.followeeRegisteredContactSwitch, 23);
        viewIds.put(R.id.melviLixRelatedSwitch, 24);
        viewIds.put(R.id.otherTitle, 25);
        viewIds.put(R.id.feedNewsSwitch, 26);
        viewIds.put(R.id.reminderSwitch, 27);
        viewIds.put(R.id.zenroZaSwitch, 28);
        viewIds.put(R.id.spaceView, 29);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        // Clearing the bit is the whole pass, so hasPendingBindings turns false right after it.
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id and drops the value, so callers cannot tell from the result
        // whether a variable exists.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is nothing to mark dirty.
        return false;
    }

    /**
     * Forwards 24 views unchanged. Eighteen are NotificationSettingLabeledSwitch and two are
     * MessageView, so argument order alone decides which field each one lands in.
     */
    public NotificationSettingsBinding2(DataBindingComponent dataBindingComponent, View view, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch2, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch3, ScrollView scrollView, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch4, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch5, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch6, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch7, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch8, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch9, MessageView messageView, ProgressBar progressBar, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch10, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch11, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch12, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch13, Toolbar toolbar, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch14, MessageView messageView2, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch15, LinearLayout linearLayout, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch16, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch17, NotificationSettingLabeledSwitch notificationSettingLabeledSwitch18) {
        super(dataBindingComponent, view, notificationSettingLabeledSwitch, notificationSettingLabeledSwitch2, notificationSettingLabeledSwitch3, scrollView, notificationSettingLabeledSwitch4, notificationSettingLabeledSwitch5, notificationSettingLabeledSwitch6, notificationSettingLabeledSwitch7, notificationSettingLabeledSwitch8, notificationSettingLabeledSwitch9, messageView, progressBar, notificationSettingLabeledSwitch10, notificationSettingLabeledSwitch11, notificationSettingLabeledSwitch12, notificationSettingLabeledSwitch13, toolbar, notificationSettingLabeledSwitch14, messageView2, notificationSettingLabeledSwitch15, linearLayout, notificationSettingLabeledSwitch16, notificationSettingLabeledSwitch17, notificationSettingLabeledSwitch18);
    }
}
