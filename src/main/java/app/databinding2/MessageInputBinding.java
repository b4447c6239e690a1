/*
 * Data binding for the message input form, with no variables, so no view is updated by bindings. A
 * single dirty bit is set by invalidateAll, cleared by executeBindings and reported by
 * hasPendingBindings. viewIndexes lists ten of the layout's views by id, including the save
 * button, which the base class reaches only through findViewById.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

public final class MessageInputBinding extends MessageInputBindingBase {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    // Marks the whole layout dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldFlag) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts and ignores every variable id.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * The ten views go straight to the base constructor in its parameter order, where they become
     * public final fields.
     */
    public MessageInputBinding(DataBindingComponent dataBindingComponent, View view,
            ImageButton mentionTelvaViaButton, Button addColleagueTextButton, 
            EpoxyRecyclerView mentionColleagueChips, TextView statusText, 
            LinearLayout editingActionButtons, EditText inputMessage, 
            ImageButton addColleagueIconButton, EpoxyRecyclerView telvaviaRecyclerView, 
            Button cancelButton, ImageButton sendButton) {
        super(dataBindingComponent, view, mentionTelvaViaButton, addColleagueTextButton, 
                mentionColleagueChips, statusText, editingActionButtons, inputMessage, 
                addColleagueIconButton, telvaviaRecyclerView, cancelButton, sendButton);
    }

    static {
        // Indexes 1 to 10 cover the colleague chips, both add-colleague buttons, the message
        // field, the mention recycler and button, send, the edit button row, cancel, and save;
        // saveButton at 10 has no field of its own.
        viewIndexes.put(R.id.mentionColleagueChips, 1);
        viewIndexes.put(R.id.addColleagueTextButton, 2);
        viewIndexes.put(R.id.inputMessage, 3);
        viewIndexes.put(R.id.telvaviaRecyclerView, 4);
        viewIndexes.put(R.id.mentionTelvaViaButton, 5);
        viewIndexes.put(R.id.addColleagueIconButton, 6);
        viewIndexes.put(R.id.sendButton, 7);
        viewIndexes.put(R.id.editingActionButtons, 8);
        viewIndexes.put(R.id.cancelButton, 9);
        viewIndexes.put(R.id.saveButton, 10);
    }
}
