/*
 * Turns an inflated activity_notification_setting view into a NotificationSettingsBinding2 and
 * answers only for that one layout. getDataBinder checks the root's tag and gathers the layout's
 * views through ViewDataBindingAccess.mapBindings. It then passes them, cast to their view types,
 * to the binding's constructor. getLayoutId maps the same tag string back to the layout id.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

import com.welrerio.R;
import com.welrerio.view.util.NotificationSettingLabeledSwitch;
import com.welrerio.viewcomponent.messageview.MessageView;

/**
 * The binder of layout/activity_notification_setting, as the legacy module's mapper
 * (com.welrerio.legacy.DataBinderMapperImpl, case 11) binds it. That mapper binds some forty
 * layouts whose bindings are in no file and stays out of the build; the root mapper takes this one
 * in its place for the notification settings screen.
 */
public final class NotificationSettingsBinderMapper extends DataBinderMapper {
    /**
     * The tag the layout's root carries before binding; both getDataBinder and getLayoutId compare
     * against it.
     */
    private static final String TAG = "layout/activity_notification_setting_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id yields null rather than an error.
        if (layoutId != R.layout.activity_notification_setting) {
            return null;
        }
        Object tag = view.getTag();
        if (!TAG.equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
        }
        // The slot numbers used below index this array. A slot holding a view of a type other than
        // its cast fails with ClassCastException.
        Object[] b = ViewDataBindingAccess.mapBindings(component, view, 30, null, NotificationSettingsBinding2.viewIds);
        NotificationSettingsBinding2 binding = new NotificationSettingsBinding2(component, view,
                (NotificationSettingLabeledSwitch) b[28], (NotificationSettingLabeledSwitch) b[24], (NotificationSettingLabeledSwitch) b[22],
                (ScrollView) b[5], (NotificationSettingLabeledSwitch) b[8], (NotificationSettingLabeledSwitch) b[7],
                (NotificationSettingLabeledSwitch) b[26], (NotificationSettingLabeledSwitch) b[23], (NotificationSettingLabeledSwitch) b[20],
                (NotificationSettingLabeledSwitch) b[21], (MessageView) b[4], (ProgressBar) b[2], (NotificationSettingLabeledSwitch) b[16],
                (NotificationSettingLabeledSwitch) b[27], (NotificationSettingLabeledSwitch) b[17], (NotificationSettingLabeledSwitch) b[12],
                (Toolbar) b[1], (NotificationSettingLabeledSwitch) b[11], (MessageView) b[3], (NotificationSettingLabeledSwitch) b[9],
                (LinearLayout) b[13], (NotificationSettingLabeledSwitch) b[18], (NotificationSettingLabeledSwitch) b[15],
                (NotificationSettingLabeledSwitch) b[10]);
        // dirtyFlags is set to all ones before the root's tag is replaced. invalidateAll is called
        // last, once the binding is attached to the view.
        binding.dirtyFlags = -1L;
        ((LinearLayout) b[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not handled, so this overload always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG.equals(tag) ? R.layout.activity_notification_setting : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
