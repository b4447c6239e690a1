package app.persondetail.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

/**
 * The binder of layout/activity_user_detail, as the legacy module's mapper
 * (com.welrerio.legacy.DataBinderMapperImpl, case 15) binds it; that mapper stays out of the build
 * (see NotificationSettingsBinderMapper), so the root mapper takes this one for the user detail screen.
 */
public final class UserDetailBinderMapper extends DataBinderMapper {
    private static final String TAG = "layout/activity_user_detail_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.activity_user_detail) {
            return null;
        }
        if (!TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + view.getTag());
        }
        return new UserProfileBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG.equals(tag) ? R.layout.activity_user_detail : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
