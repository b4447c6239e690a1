/*
 * Handles a tap on a message's reaction control. It plays a reaction animation on the binding's
 * mentionText view and then reports the message's current reaction data to the action listener.
 * The binding, listener and message view property are fixed at construction, so every click
 * reports the same message.
 */
package app.contact.reply;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.view.View;

import app.contact.view.ContactMessageViewProperty;
import com.welrerio.R;
import com.welrerio.domain.constant.MessageReactionType;
import com.welrerio.domain.entity.ThreadId;

import app.databinding2.ContactDetailBinding;

public final class ReactionClickListener implements View.OnClickListener {
    public final ContactDetailBinding binding;
    public final ContactActionListener listener;
    public final ContactMessageViewProperty item;

    public ReactionClickListener(ContactDetailBinding contactDetailBinding, ContactActionListener contactActionListener, ContactMessageViewProperty contactMessageViewProperty) {
        this.binding = contactDetailBinding;
        this.listener = contactActionListener;
        this.item = contactMessageViewProperty;
    }

    @Override
    public final void onClick(View view) {
        ContactDetailBinding contactDetailBinding = this.binding;
        // A fresh Animator is inflated from the root view's context on each click, so repeated
        // taps each get their own animation.
        Animator animator = AnimatorInflater.loadAnimator(contactDetailBinding.getRoot().getContext(), R.animator.contact_detail_contact_reaction);
        // The target is mentionText, not the clicked view passed to onClick.
        animator.setTarget(contactDetailBinding.mentionText);
        // start returns at once, so the listener call below does not wait for the animation to
        // finish.
        animator.start();
        ContactMessageViewProperty contactMessageViewProperty = this.item;
        ThreadId threadId = contactMessageViewProperty.getThreadId();
        ContactActionListener contactActionListener = this.listener;
        // The stored own reaction type and counts are forwarded as they are; no new reaction value
        // is computed here.
        MessageReactionType messageReactionType = contactMessageViewProperty.getOwnReactionType();
        contactActionListener.onReactionsChange(threadId, contactMessageViewProperty.getMessageId(), messageReactionType, contactMessageViewProperty.getReactionCounts());
    }
}
