package app.persondetail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.view.util.NotificationSettingLabeledSwitch;
import com.welrerio.viewcomponent.messageview.MessageView;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Base binding that holds the views of the notification settings layout as final fields, each
 * assigned once in the constructor. It declares no bound variables and observes no fields.
 */
public abstract class NotificationSettingsBinding extends ViewDataBinding {
    public final NotificationSettingLabeledSwitch badgeSwitch;
    public final NotificationSettingLabeledSwitch cardExchangeSwitch;
    public final NotificationSettingLabeledSwitch chatSwitch;
    public final LinearLayout container;
    public final NotificationSettingLabeledSwitch dailySwitch;
    public final NotificationSettingLabeledSwitch emailSwitch;
    public final NotificationSettingLabeledSwitch eventSwitch;
    public final MessageView errorMessageView;
    public final NotificationSettingLabeledSwitch followSwitch;
    public final NotificationSettingLabeledSwitch friendRequestSwitch;
    public final NotificationSettingLabeledSwitch likeSwitch;
    public final MessageView messageView;
    public final NotificationSettingLabeledSwitch mentionSwitch;
    public final NotificationSettingLabeledSwitch commentSwitch;
    public final NotificationSettingLabeledSwitch newMessageSwitch;
    public final NotificationSettingLabeledSwitch previewSwitch;
    public final NotificationSettingLabeledSwitch pushSwitch;
    public final NotificationSettingLabeledSwitch quietHoursSwitch;
    public final ScrollView scrollView;
    public final NotificationSettingLabeledSwitch soundSwitch;
    public final Toolbar toolbar;
    public final NotificationSettingLabeledSwitch vibrationSwitch;
    public final NotificationSettingLabeledSwitch weeklySwitch;
    public final ProgressBar progressBar;

    /**
     * The parameters come in a different order from the field declarations. Eighteen of them share
     * the type NotificationSettingLabeledSwitch, and messageView and errorMessageView share
     * MessageView. A caller passing views out of order still compiles but wires the wrong view, so
     * keep call sites in exactly this order.
     */
    public NotificationSettingsBinding(DataBindingComponent bindingComponent, View view, NotificationSettingLabeledSwitch newMessageSwitch, NotificationSettingLabeledSwitch mentionSwitch, NotificationSettingLabeledSwitch likeSwitch, ScrollView scrollView, NotificationSettingLabeledSwitch commentSwitch, NotificationSettingLabeledSwitch followSwitch, NotificationSettingLabeledSwitch eventSwitch, NotificationSettingLabeledSwitch friendRequestSwitch, NotificationSettingLabeledSwitch cardExchangeSwitch, NotificationSettingLabeledSwitch chatSwitch, MessageView messageView, ProgressBar progressBar, NotificationSettingLabeledSwitch emailSwitch, NotificationSettingLabeledSwitch weeklySwitch, NotificationSettingLabeledSwitch dailySwitch, NotificationSettingLabeledSwitch pushSwitch, Toolbar toolbar, NotificationSettingLabeledSwitch soundSwitch, MessageView errorMessageView, NotificationSettingLabeledSwitch vibrationSwitch, LinearLayout container, NotificationSettingLabeledSwitch badgeSwitch, NotificationSettingLabeledSwitch previewSwitch, NotificationSettingLabeledSwitch quietHoursSwitch) {
        super(bindingComponent, view, 0);
        this.newMessageSwitch = newMessageSwitch;
        this.mentionSwitch = mentionSwitch;
        this.likeSwitch = likeSwitch;
        this.scrollView = scrollView;
        this.commentSwitch = commentSwitch;
        this.followSwitch = followSwitch;
        this.eventSwitch = eventSwitch;
        this.friendRequestSwitch = friendRequestSwitch;
        this.cardExchangeSwitch = cardExchangeSwitch;
        this.chatSwitch = chatSwitch;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.emailSwitch = emailSwitch;
        this.weeklySwitch = weeklySwitch;
        this.dailySwitch = dailySwitch;
        this.pushSwitch = pushSwitch;
        this.toolbar = toolbar;
        this.soundSwitch = soundSwitch;
        this.errorMessageView = errorMessageView;
        this.vibrationSwitch = vibrationSwitch;
        this.container = container;
        this.badgeSwitch = badgeSwitch;
        this.previewSwitch = previewSwitch;
        this.quietHoursSwitch = quietHoursSwitch;
    }
}
