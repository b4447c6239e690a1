package databinding

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of layout/import_biz_card_image_activity_select_image_from_device: the image import
 * screen's root and its toolbar, bound by hand by the screen.
 */
class SelectImageFromDevice(
    private val rootView: ConstraintLayout,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
