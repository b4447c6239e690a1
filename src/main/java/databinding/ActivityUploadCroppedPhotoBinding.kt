package databinding

import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.canhub.cropper.CropImageView

/**
 * The views of the photo crop screen (layout activity_upload_cropped_photo): the crop view
 * (source) and the toolbar (cache), as UploadCroppedPhotoActivity looks them up.
 */
class ActivityUploadCroppedPhotoBinding(
    private val rootView: LinearLayout,
    val source: CropImageView,
    val cache: Toolbar,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
