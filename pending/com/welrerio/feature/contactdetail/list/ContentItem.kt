package com.welrerio.feature.contactdetail.list

import com.welrerio.domain.entity.ThreadId
import app.contact.view.ContactMessageViewProperty
import app.contact.view.ReplyToThreadFormViewProperty
import app.contact.view.ShowMoreButtonViewProperty

/**
 * The when in ContactContentEpoxyController.buildModels branches on every subtype, so each new
 * subtype needs its own row branch there.
 */
sealed class ContentItem {
	sealed class MessageItem : ContentItem() {
		data class Reply(
			val viewProperty: ContactMessageViewProperty
		) : MessageItem()

		data class Representative(
			val viewProperty: ContactMessageViewProperty
		) : MessageItem()
	}

	/**
	 * Error states carry no data, so each one is a singleton object.
	 */
	sealed class ErrorItem : ContentItem() {
		object MessageAreaErrorItem : ErrorItem()
		object RetryErrorItem : ErrorItem()
		object MessageAreaNoLicenseErrorItem : ErrorItem()
	}

	object ThreadProgressItem : ContentItem()

	data class ReplyLoading(
		val threadId: ThreadId
	) : ContentItem()

	data class ReplyForm(
		val viewProperty: ReplyToThreadFormViewProperty
	) : ContentItem()

	data class ShowMoreButton(
		val viewProperty: ShowMoreButtonViewProperty
	) : ContentItem()
}
