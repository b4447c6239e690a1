/*
 * Builds a message-thread row binding. It looks up the user icon, user names, last message and
 * update date views and hands them to the shared thread-item base. Every data-binding hook does
 * nothing, so the adapter fills the views directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.persondetail.databinding.MessageThreadItemBinding;

import com.welrerio.R;

/**
 * Binding of layout item_message_thread: one thread row of the message list. The layout binds no
 * variables; the adapter writes its views.
 */
public final class ItemMessageThreadBinding extends MessageThreadItemBinding {

    public ItemMessageThreadBinding(View root) {
        // Each cast throws ClassCastException if a layout id refers to a view of another type.
        super(null, root, (ImageView) root.findViewById(R.id.userIcon), (TextView) root.findViewById(R.id.userNames),
                (TextView) root.findViewById(R.id.lastMessageText), (TextView) root.findViewById(R.id.lastUpdateDate));
    }

    public static ItemMessageThreadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_message_thread, parent, false);
        if (attachToParent) {
            // Here attachToParent true needs a non-null parent, because parent is used without a
            // check.
            parent.addView(root);
        }
        return new ItemMessageThreadBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, so the framework never schedules a rebind for this row.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
