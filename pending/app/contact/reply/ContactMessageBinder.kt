package app.contact.reply

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.telvavia.cache.ImageRequest
import app.contact.view.ContactMessageViewProperty
import app.databinding2.ContactDetailBinding
import app.dalvivel.listeners.SeeMoreItemModel
import app.image.ImageLoader
import app.userdetail.telvavia.TelvaViaClickListener
import androidx.viewbinding.ViewBindings
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.UserId
import notification.epoxy.NotificationActionClickListener

/**
 * Binds one message row: author icon, clickable mention line, and one view per mentioned business
 * card.
 */
fun ContactDetailBinding.bind(viewProperty: ContactMessageViewProperty, imageLoader: ImageLoader, listener: ContactActionListener) {
    val imageCreator = imageLoader.loadCardDrawable(UserId(viewProperty.author.userId), viewProperty.author.lastImageUpdateTimestamp)
    imageCreator.circleCrop()
    imageCreator.error(2131231456)
    imageCreator.placeholder(2131231456)
    imageCreator.into(userIcon)
    userIcon.setOnClickListener(NotificationActionClickListener(listener, 2, viewProperty))
    emptyText.setOnClickListener(ContactUserClickListener(listener, viewProperty))
    val mentionedColleagueText = SpannableStringBuilder()
    // startIndex marks where the next name's span begins, starting right after the prefix.
    var startIndex = mentionedColleagueText.append(viewProperty.mentionPrefix.value).length
    val mentionSeparator = root.context.getString(R.string.contact_detail_mentioned_colleague_name_separator)
    val users = viewProperty.mentionedUsers
    for ((index, user) in users.withIndex()) {
        mentionedColleagueText.append(user.name)
        // Each name gets its own span. A click reports that user's id and name.
        mentionedColleagueText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onUserNameClick(UserId(user.userId), user.name)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = this@bind.root.context.getColor(R.color.blue_action)
                // Colour and underline are set when drawing, so the span overrides the TextView's
                // link style.
                ds.isUnderlineText = false
            }
        }, startIndex, startIndex + user.name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Separators go only between names. The offset advances by name length plus one, which
        // matches the text only while the separator is one character. For example, with prefix
        // length 4, "Ann" spans 4..7 and the next name starts at 8.
        if (index < users.lastIndex) {
            mentionedColleagueText.append(mentionSeparator)
            startIndex += user.name.length + 1
        }
    }
    dateText.text = mentionedColleagueText
    // Without LinkMovementMethod the ClickableSpans receive no clicks.
    dateText.movementMethod = LinkMovementMethod.getInstance()
    nameText.autoLinkMask = 7
    val userId = viewProperty.author.userId
    // Rows are reused, so earlier cards are removed before this message's cards are added.
    mentionedBizCardsContainer.removeAllViews()
    val cards = viewProperty.mentionedBizCards
    for (card in cards) {
        // attachToRoot is false so the view gets the parent's layout params but is added once,
        // below.
        val view = LayoutInflater.from(mentionedBizCardsContainer.context).inflate(R.layout.contact_detail_item_message_biz_card, mentionedBizCardsContainer, false)
        // Each lookup throws NullPointerException naming the id if the item layout lacks that
        // view.
        val companyText = ViewBindings.findChildViewById<View>(view, R.id.telvaViaCompanyNameText) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.telvaViaCompanyNameText)))
        val departmentText = ViewBindings.findChildViewById<View>(view, R.id.telvaViaDepartmentNameText) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.telvaViaDepartmentNameText)))
        val image = ViewBindings.findChildViewById<View>(view, R.id.telvaViaImage) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.telvaViaImage)))
        val nameText = ViewBindings.findChildViewById<View>(view, R.id.telvaViaNameText) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.telvaViaNameText)))
        ViewBindings.findChildViewById<View>(view, R.id.icon) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.icon)))
        // Assumes the item layout's root is a ConstraintLayout. Otherwise this throws
        // ClassCastException.
        val cardLayout = view as ConstraintLayout
        cardLayout.setOnClickListener(SeeMoreItemModel(listener, 3, card))
        // Long-pressing a card reports the message author's id, not the card's.
        cardLayout.setOnLongClickListener(ThreadLongClickListener(listener, viewProperty.threadId, viewProperty.messageId, userId))
        // Inside this loop nameText is the card's view, shadowing the binding's nameText.
        nameText.text = card.fullName
        companyText.text = card.companyName
        departmentText.text = card.departmentName
        imageLoader.loadRequestDrawable(ImageRequest(card.id, TelvaViaImageSize.M)).into(image)
        mentionedBizCardsContainer.addView(cardLayout)
    }
    mentionText.setOnClickListener(ReactionClickListener(this, listener, viewProperty))
    mentionedLayout.setOnClickListener(TelvaViaClickListener(listener, 1, viewProperty))
}
