/*
 * Fetches one attachment's bytes for a contact and dispatches ImageFetchLoading, then
 * ImageFetchLoaded carrying those bytes.
 */
package com.welrerio.feature.contactdetail.attachmentimagepreview

import actioncreator.ScreenInstanceApiActionCreator2 as ScreenInstanceApiActionCreator
import app.error.ApiErrorHandler
import com.welrerio.domain.entity.AttachmentId
import com.welrerio.domain.entity.ContactId
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import kotlinx.coroutines.CoroutineScope
import app.model.company.ContactUseCase

class ImageFetchActionCreator(
        override val dispatcher: ScreenInstanceDispatcher,
        override val coroutineScope: CoroutineScope,
        override val apiErrorHandler: ApiErrorHandler,
        private val useCase: ContactUseCase
) : ScreenInstanceApiActionCreator<ContactId, AttachmentId>() {
    override suspend fun createActions(contactId: ContactId, attachmentId: AttachmentId) {
        dispatcher.dispatch(ImageFetchAction(ImageFetchState.ImageFetchLoading))
        // If this throws, Loaded is never dispatched. ImageFetchStateStore resets to
        // ImageFetchCleared on an ErrorAction whose payload names this creator as its source.
        val imageData = useCase.fetchAttachmentImage(contactId, attachmentId)

        dispatcher.dispatch(ImageFetchAction(ImageFetchState.ImageFetchLoaded(imageData)))
    }
}
