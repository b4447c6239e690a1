package com.welrerio.feature.contactdetail.list

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.R
import com.welrerio.domain.entity.ContactId
import errorview.ErrorEpoxyClickListener
import errorview.ErrorEpoxyModel
import common.ErrorMessageModel
import common.ListContent
import contactdetail.ContactBodyEpoxyModel
import contactdetail.ContactBodyItemClickListener
import app.handlers.ReplyProgressItemModel as ErrorRetryBinding
import image.ImageLoader
import app.ui.common.LoadingIndicatorModel
import app.contact.reply.ContactActionListener
import app.contact.reply.ContactMessageEpoxyModel
import reply.ErrorItemClickListener
import app.contact.reply.RepresentativeMessageEpoxyModel
import app.contact.reply.ReplyToThreadFormEpoxyModel
import app.contact.reply.ShowMoreReplyMessageButtonModel
import state.ContactDetailStateStore

/**
 * The body model is always built first, even when data is null, so message rows start at
 * POSITION_FIRST_MESSAGE_THREAD.
 */
class ContactContentEpoxyController(
	private val contactId: ContactId,
	private val contactDetailStateStore: ContactDetailStateStore,
	private val lifecycleOwner: LifecycleOwner,
	private val contentBodyItemClickListener: ContactBodyItemClickListener,
	private val messageItemClickListener: ContactActionListener,
	private val imageLoader: ImageLoader,
	val errorItemClickListener: ErrorItemClickListener
) : TypedEpoxyController<List<ContentItem>>() {
	override fun buildModels(data: List<ContentItem>?) {
		ContactBodyEpoxyModel()
			.id(contactId.value)
			.contactId(contactId)
			.contactDetailStateStore(contactDetailStateStore)
			.lifecycleOwner(lifecycleOwner)
			.contentBodyItemClickListener(contentBodyItemClickListener)
			.imageLoader(imageLoader)
			.addTo(this)

		// Rows keep the order of data. Epoxy ids must be unique within one build, so per-thread
		// rows embed the thread id in their id.
		data?.forEach { item ->
			when (item) {
				is ContentItem.ThreadProgressItem -> {
					// With a fixed id, only one thread-progress row can appear per build without
					// an id clash.
					LoadingIndicatorModel()
						.id("itemProgressOfThread")
						.addTo(this)
				}

				is ContentItem.ErrorItem.MessageAreaErrorItem -> {
					ErrorMessageModel()
						.id("contentErrorOfMessageArea")
						.listContent(
							ListContent(
								messageTextId = R.string.contact_detail_message_area_error_text,
								retryListener = errorItemClickListener::onRetry
							)
						)
						.addTo(this)
				}

				is ContentItem.ErrorItem.MessageAreaNoLicenseErrorItem -> {
					// This uses the same text as the plain message-area error. The null
					// retryListener gives this row no retry action.
					ErrorMessageModel()
						.id("contentErrorNoLicenseOfMessageArea")
						.listContent(
							ListContent(
								messageTextId = R.string.contact_detail_message_area_error_text,
								retryListener = null
							)
						)
						.addTo(this)
				}

				is ContentItem.ErrorItem.RetryErrorItem -> {
					ErrorEpoxyModel()
						.epoxyClickListener(object : ErrorEpoxyClickListener {
							// Retry uses the same errorItemClickListener.onRetry as the
							// message-area error row.
							override fun createNavigationClickListener(): View.OnClickListener =
								View.OnClickListener { errorItemClickListener.onRetry() }
						})
						.id("contentErrorRetry")
						.addTo(this)
				}

				is ContentItem.ReplyLoading -> {
					ErrorRetryBinding()
						.id("itemProgressOf${item.threadId}")
						.addTo(this)
				}

				is ContentItem.MessageItem.Representative -> {
					RepresentativeMessageEpoxyModel()
						.id(item.viewProperty.threadId.toString())
						.viewProperty(item.viewProperty)
						.messageItemClickListener(messageItemClickListener)
						.imageLoader(imageLoader)
						.addTo(this)
				}

				is ContentItem.MessageItem.Reply -> {
					ContactMessageEpoxyModel()
						.id(item.viewProperty.messageId)
						.viewProperty(item.viewProperty)
						.messageItemClickListener(messageItemClickListener)
						.imageLoader(imageLoader)
						.addTo(this)
				}

				is ContentItem.ShowMoreButton -> {
					ShowMoreReplyMessageButtonModel()
						.id("showMoreReplyMessageButtonOf${item.viewProperty.threadId}")
						.viewProperty(item.viewProperty)
						.messageItemClickListener(messageItemClickListener)
						.addTo(this)
				}

				is ContentItem.ReplyForm -> {
					ReplyToThreadFormEpoxyModel()
						.id("replyToThreadFormOf${item.viewProperty.threadId}")
						.viewProperty(item.viewProperty)
						.imageLoader(imageLoader)
						.messageItemClickListener(messageItemClickListener)
						.addTo(this)
				}
			}
		}
	}

	/** The click callbacks the message rows are bound to. */
	fun createItemCallbacks(): ContactActionListener = messageItemClickListener

	companion object {
		/**
		 * This is index 1 because ContactBodyEpoxyModel is always added before any data row, so it
		 * sits at index 0.
		 */
		const val POSITION_FIRST_MESSAGE_THREAD = 1
	}
}
