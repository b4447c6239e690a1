/*
 * Maps three capture layouts to their binding classes. getDataBinder checks the layout id, then
 * verifies the root's tag against the expected "layout/<name>_0" string and builds the matching
 * binding. getLayoutId maps the same tags back to layout ids. They return null or 0 for any other
 * layout.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.welrerio.R;

/**
 * The binders of layout/activity_camera (the camera screen), layout/activity_captured_biz_card_detail (a captured
 * card's detail) and layout/activity_captured_image_preview (its picture full screen), layouts of the capture module, whose mapper is not in the build; the root mapper takes this one.
 */
public final class CameraBinderMapper extends DataBinderMapper {
    private static final String TAG = "layout/activity_camera_0";
    private static final String DETAIL_TAG = "layout/activity_captured_biz_card_detail_0";
    private static final String PREVIEW_TAG = "layout/activity_captured_image_preview_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each layout is matched first by id, then by tag; a root whose tag does not match is
        // rejected with the tag it carried instead of being bound.
        if (layoutId == R.layout.activity_captured_biz_card_detail) {
            if (!DETAIL_TAG.equals(view.getTag())) {
                throw new IllegalArgumentException("The tag for activity_captured_biz_card_detail is invalid. Received: " + view.getTag());
            }
            return new CapturedTelvaViaDetailBinding(component, view);
        }
        if (layoutId == R.layout.activity_captured_image_preview) {
            if (!PREVIEW_TAG.equals(view.getTag())) {
                throw new IllegalArgumentException("The tag for activity_captured_image_preview is invalid. Received: " + view.getTag());
            }
            return new CapturedImagePreviewBinding(component, view);
        }
        if (layoutId != R.layout.activity_camera) {
            // Null tells the caller this mapper has no binder for the layout.
            return null;
        }
        if (!TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + view.getTag());
        }
        return new ActivityCameraBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views, so this overload matches nothing.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (DETAIL_TAG.equals(tag)) {
            return R.layout.activity_captured_biz_card_detail;
        }
        if (PREVIEW_TAG.equals(tag)) {
            return R.layout.activity_captured_image_preview;
        }
        return TAG.equals(tag) ? R.layout.activity_camera : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable ids are declared here, so none has a name to return.
        return null;
    }
}
