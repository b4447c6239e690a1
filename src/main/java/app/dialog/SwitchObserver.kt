/*
 * Handles observed values for five screens chosen by kind, casting both owner and value per
 * branch. Kind 0 maps image fetch states onto preview states; kind 1 and the fallback enable or
 * disable toolbar menu items from a share-menu state; kinds 2 and 3 submit paged lists to epoxy
 * controllers.
 */
package app.dialog

import androidx.lifecycle.Observer
import app.handlers.LazyDispatcher
import app.toolbar.ToolbarUtils
import app.ui.callbacks.ValueProviderLambda
import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultListEpoxyController
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImageFetchState
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImagePreviewState
import com.welrerio.feature.sharebymessage.beldatra.BeldaTraActivity
import com.welrerio.legacy.presentation.message.ContactShareActivity
import quatavan.models.CompanyLatestPersonnelNewsFragment
import app.message.common.ContactShareMenuState
import androidx.paging.PagedList
import com.welrerio.domain.entity.QuataVan
import searchdata.BizCardSearchResultItem

/** Observer shared by several screens; [kind] selects which behaviour runs. */
class SwitchObserver(val kind: Int, val owner: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The cast needs a non-null ImageFetchState; the when below handles its three
                // subtypes.
                val imageFetchState = value as ImageFetchState
                with(owner as ContactAttachmentImagePreviewActivity) {
                    when (imageFetchState) {
                        is ImageFetchState.ImageFetchLoading -> {
                            imagePreviewStateUpdateActionCreator.updatePreviewState(ImagePreviewState.ImagePreviewLoading)
                        }

                        is ImageFetchState.ImageFetchLoaded -> {
                            // A finished fetch still sets ImagePreviewLoading before loadImage;
                            // this observer never sets ImagePreviewLoaded itself, and while the
                            // preview is not Loaded, taps in ActionClickListener kind 0 are still
                            // handled.
                            imagePreviewStateUpdateActionCreator.updatePreviewState(ImagePreviewState.ImagePreviewLoading)
                            loadImage(imageFetchState.imageData)
                        }

                        is ImageFetchState.ImageFetchCleared -> {
                            // Failed pairs with ActionClickListener kind 0, where a tap on a
                            // Cleared fetch requests the attachment again.
                            imagePreviewStateUpdateActionCreator.updatePreviewState(ImagePreviewState.ImagePreviewFailed)
                        }
                    }
                }
            }

            // The share toolbar's menu items follow isMenuEnabled on every emission.
            1 -> ToolbarUtils.setMenuItemsEnabled((owner as ContactShareActivity).binding.toolbar, (value as ContactShareMenuState).isMenuEnabled)
            // Both status buttons get fresh handlers built from this holder. They therefore always
            // act on the most recently observed value. The status layout is the binding's included
            // handler, its two message views the primary and secondary action.
            2 -> with((owner as CompanyLatestPersonnelNewsFragment).controller) {
                // The controller gets the new list before the status buttons are rebuilt.
                submitList(value as PagedList<QuataVan.ZalmeBex>)
                (owner as CompanyLatestPersonnelNewsFragment).binding.handler.titleMessage.onButtonClick = ValueProviderLambda(12, (value as PagedList<Any>))::invoke
                (owner as CompanyLatestPersonnelNewsFragment).binding.handler.bodyMessage.onButtonClick = LazyDispatcher(15, (value as PagedList<Any>))::invoke
            }

            // Search results go straight to the controller with no other handling.
            3 -> (owner as SolbeRexResultListEpoxyController).submitList(value as PagedList<BizCardSearchResultItem>)
            else -> ToolbarUtils.setMenuItemsEnabled((owner as BeldaTraActivity).binding.toolbar, (value as ContactShareMenuState).isMenuEnabled)
        }
    }
}
