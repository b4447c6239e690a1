package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import w5.e_2;

public final class TitleBinding extends TitleTextBinding  {

    /**
     * Bit 0x1 marks new text and 0x2 a full refresh. Starts at 0 until E() runs.
     */
    public long mDirtyFlags;

    public TitleBinding(@NonNull e_2 bindingComponent, @NonNull View root, @NonNull TextView textView) {
        super(bindingComponent, root, textView
        );
    }

    @Override
    public void E() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        Z();
    }

    @Override
    public boolean z() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m0(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 106 sets the text, and a non-String value fails the cast. Any other id returns
        // false.
        if (106 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean V(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void setText(@Nullable String text) {
        // The text is stored before its dirty bit is set, so the next t() reads it.
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        m(106);
        super.Z();
    }

    @Override
    public void t() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;
        // Either bit rewrites the text, so E() alone reapplies the stored value.
        if ((dirtyFlags & 0x3L) != 0) {
            x5.a_2.a(this.textView, text);
        }
    }
}
