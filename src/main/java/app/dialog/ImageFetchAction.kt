/*
 * Action that carries an ImageFetchState payload for dispatch to stores.
 */
package app.dialog

import com.welrerio.feature.contactdetail.attachmentimagepreview.ImageFetchState
import event.PayloadAction

class ImageFetchAction(
    override val payload: ImageFetchState
) : PayloadAction<ImageFetchState>
