/*
 * Concrete binding for a card list item that shows three texts over an image-loading layout, with
 * the whole row clickable. setCardData and setClickListener store their values and set bits 0x1
 * and 0x2. executeBindings reads the card's company, department and name only when card data or a
 * full rebind is pending, and writes them into the three texts. It sets the row's click listener
 * only when the listener or a full rebind is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.domain.entity.Name;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;
import app.navigation2.TelvaViaDto;

public final class VirtualCardItemTelvaViaBinding extends TelvaViaImageLoadingBinding {

    /**
     * Views with ids but no binding tag, placed in slots 4 to 9 of the ten slots mapBindings
     * fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.welrerio.R.id.namesContainer, 4);
        sViewsWithIds.put(com.welrerio.R.id.telvaViaImage, 5);
        sViewsWithIds.put(com.welrerio.R.id.guidelineStart, 6);
        sViewsWithIds.put(com.welrerio.R.id.guidelineEnd, 7);
        sViewsWithIds.put(com.welrerio.R.id.guidelineTop, 8);
        sViewsWithIds.put(com.welrerio.R.id.guidelineBottom, 9);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 0x4. Bits: 0x1
     * cardData, 0x2 clickListener, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;

    public VirtualCardItemTelvaViaBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private VirtualCardItemTelvaViaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (TelvaViaImageLoadingLayout) bindings[5],
                (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[1]);
        this.nameText.setTag(null);
        this.companyText.setTag(null);
        // rootLayout is declared in this class, so it is assigned here rather than by the parent
        // constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 37 and 86 match the ones the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (37 == variableId) {
            setCardData((TelvaViaDto) variable);
        } else if (86 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCardData(@Nullable TelvaViaDto CardData) {
        this.cardData = CardData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cardDataCompanyName = null;
        TelvaViaDto cardData = this.cardData;
        String cardDataNameToString = null;
        String cardDataDepartmentName = null;
        View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x5L) != 0) {


            // With null card data every value stays null, so the three texts are given null.
            if (cardData != null) {
                cardDataCompanyName = cardData.getCompanyName();
                cardDataDepartmentName = cardData.getDepartmentName();
                Name cardDataName = cardData.getName();


                // A null Name leaves that text null; otherwise its toString result is used.
                if (cardDataName != null) {
                    cardDataNameToString = cardDataName.toString();
                }
            }
        }
        // TextViewBindingAdapter.setText skips the call when the new text equals the current one,
        // so unchanged values do not reset the view.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, cardDataCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, cardDataDepartmentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cardDataNameToString);
        }
        // Example: after only setClickListener the flags are 0x2. 0x2 & 0x5 is zero, so the texts
        // are left alone, and 0x2 & 0x6 is nonzero, so the listener is set. A null listener
        // removes the current one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
