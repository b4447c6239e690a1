/*
 * Binds a card that has two texts and a click handler. setVariable() stores the secondary text,
 * the primary text or the listener, and each sets its own dirty bit. executeBindings() then
 * updates only the views whose bit, or the refresh bit 0x8, is set. The primary text lands in
 * dateText and the secondary text in the inherited textView.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CardBinding extends TextClickBinding  {

    // views
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView dateText;

    /**
     * Bits: 0x1 secondary text, 0x2 primary text, 0x4 listener, 0x8 refresh all. The constructor's
     * invalidateAll() replaces -1 with 0x8.
     */
    public long dirtyFlags = -1L;
    
    
    public CardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are 0 for card, 1 for the inherited textView and 2 for dateText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // bindings holds the views found under root, indexed by their binding position
    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[1]
        );
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // This sets 0x8, so the first pass writes all three values, including any that are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 111, 120 and 84 select the secondary text, the primary text and the click listener.
        // Each branch stores the value, sets one bit under the lock, notifies property callbacks
        // and schedules a rebind. A value of the wrong type throws ClassCastException.
        if (111 == variableId) {
            this.mSecondaryText = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(111);
            requestRebind();
        }
        else if (120 == variableId) {
            this.mPrimaryText = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(120);
            requestRebind();
        }
        else if (84 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(84);
            requestRebind();
        }
        else {
            // An unknown id leaves all state untouched and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks a fresh bit for the next one.
            this.dirtyFlags = 0;
        }
        String secondaryText = mSecondaryText;
        String primaryText = mPrimaryText;
        View.OnClickListener clickListener = mClickListener;

        // Each mask pairs one variable bit with the refresh bit 0x8: 0xc for the listener, 0xa for
        // the primary text and 0x9 for the secondary text. For example, after only the listener is
        // set, the flags are 0x4, so only setOnClickListener runs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, primaryText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, secondaryText);
        }
    }
}
