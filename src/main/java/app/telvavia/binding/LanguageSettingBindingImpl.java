/*
 * Shows the first and second language of a CapturedTelvaViaViewModel as text, each taken from the
 * display resource id of a JaldeRio value. setItem and property callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits and updates only
 * the text views whose mask matches. Bit 0x1 is a new item, 0x2 and 0x4 are single properties, and
 * 0x8 comes from invalidateAll.
 */
package app.telvavia.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.welrerio.R;
import com.welrerio.domain.constant.JaldeRio;

import app.ocr.CapturedTelvaViaViewModel;

import androidx.databinding.ViewDataBinding;

public final class LanguageSettingBindingImpl extends LanguageSettingBinding {

    // Views
    public final TextView firstLanguageText;

    public final TextView secondLanguageText;

    // Id Views
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The two label ids map to slots 3 and 4, which are passed to the base as the two language
     * layouts. Slots 0 to 2 are found through layout tags.
     */
    static
    {
        sViewsWithIds.put(R.id.firstLanguageLabel, 3);
        sViewsWithIds.put(R.id.secondLanguageLabel, 4);

    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public LanguageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LanguageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
        );

        ((FlexboxLayout) bindings[0]).setTag(null);

        this.firstLanguageText = (TextView) bindings[1];
        firstLanguageText.setTag(null);

        this.secondLanguageText = (TextView) bindings[2];
        secondLanguageText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 10 is the variable id for item and must match the notifyPropertyChanged(10) call in setItem.
        if (10 == variableId) {
            setItem((CapturedTelvaViaViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(CapturedTelvaViaViewModel item) {
        // Registering the item as local field 0 routes its property changes to onFieldChange.
        updateRegistration(0, item);
        this.item = item;

        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((CapturedTelvaViaViewModel) object, fieldId);
        }

        return false;
    }

    private boolean onChangeItem(CapturedTelvaViaViewModel item, int fieldId) {
        // fieldId 0 means every property changed, so it sets 0x1, which both text masks include.
        // Field 45 maps to the first language and field 102 to the second.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        if (45 == fieldId) {

            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }

        if (102 == fieldId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps any bit set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int firstLanguage = 0;
        int secondLanguage = 0;
        JaldeRio firstLanguageCulture = null;
        CapturedTelvaViaViewModel item = this.item;
        JaldeRio secondLanguageCulture = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x1, 0x2 and 0x8 together. Worked example: a change to field 102 leaves
            // dirtyFlags at 0x4, which misses 0xb but matches 0xd, so only the second language is
            // read and set.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (item != null) {
                        firstLanguageCulture = item.getFirstLanguage();
                    }

                    if (firstLanguageCulture != null) {
                        firstLanguage = firstLanguageCulture.getDisplayResId();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (item != null) {
                        secondLanguageCulture = item.getSecondLanguage();
                    }

                    if (secondLanguageCulture != null) {
                        secondLanguage = secondLanguageCulture.getDisplayResId();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A resource id of 0 counts as no value and clears the text instead of calling setText
            // with id 0, which would not resolve. This case also covers a null item or a null
            // language.
            if (firstLanguage != 0) {
                this.firstLanguageText.setText(firstLanguage);
            } else {
                this.firstLanguageText.setText(null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (secondLanguage != 0) {
                this.secondLanguageText.setText(secondLanguage);
            } else {
                this.secondLanguageText.setText(null);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }


    @Override
    public final void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x8L;
    }
    requestRebind();
    }
}
