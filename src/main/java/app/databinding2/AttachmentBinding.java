/*
 * Binds one attachment row of a contact to its views. setItem() stores a
 * ContactAttachmentsItemViewProperty and marks bit 0x1, and invalidateAll() marks 0x2. The rebind
 * that follows runs executeBindings(), which takes the flags and clears them under the lock. It
 * reads the file name, the uploading state and seven error flags from the item, and it derives one
 * has-error value from them. The setters, hasPendingBindings() and executeBindings() share
 * dirtyFlags and touch it only inside synchronized (this) blocks.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imageutil.ImageTintKt;
import app.toolbar.ViewExtensions;
import com.welrerio.R;
import ui.attachment.ContactAttachmentsItemViewProperty;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AttachmentBinding extends AttachmentViewHolder  {

    /**
     * These views are found by id instead of by binding tag. The value is their slot in the
     * bindings array. Here that is slot 12, the remove button layout, which the parent receives as
     * frame.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.removeButtonLayout, 12);
    }

    // views
    @NonNull
    public final LinearLayout rowContainer2;
    @NonNull
    public final LinearLayout rowContainer5;
    @NonNull
    public final LinearLayout errorRow;
    @NonNull
    public final LinearLayout rowContainer1;
    @NonNull
    public final LinearLayout rowContainer3;
    @NonNull
    public final LinearLayout rowContainer4;
    @NonNull
    public final LinearLayout attachRow;
    @NonNull
    public final LinearLayout bgLayout;

    /**
     * Bit 0x1 marks a new item and 0x2 a full refresh. The constructor's invalidateAll() replaces the initial
     * -1 with 0x2.
     */
    public long dirtyFlags = -1L;


    public AttachmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 to 12 that the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // bindings holds the views found under root, indexed by their binding position
    private AttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives label from slot 4, icon from slot 2, progress from slot 3 and frame
        // from slot 12. Each cast throws ClassCastException if the layout puts a different view
        // type in that slot.
        super(bindingComponent, root
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[3]
                , (FrameLayout) bindings[12]
        );
        // This clears the tags that were used to locate each view. frame came from sViewsWithIds
        // by id, so its tag is left as it is.
        this.label.setTag(null);
        this.icon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.bgLayout = (LinearLayout) bindings[1];
        this.bgLayout.setTag(null);
        this.errorRow = (LinearLayout) bindings[10];
        this.errorRow.setTag(null);
        this.attachRow = (LinearLayout) bindings[11];
        this.attachRow.setTag(null);
        this.rowContainer1 = (LinearLayout) bindings[5];
        this.rowContainer1.setTag(null);
        this.rowContainer2 = (LinearLayout) bindings[6];
        this.rowContainer2.setTag(null);
        this.rowContainer3 = (LinearLayout) bindings[7];
        this.rowContainer3.setTag(null);
        this.rowContainer4 = (LinearLayout) bindings[8];
        this.rowContainer4.setTag(null);
        this.rowContainer5 = (LinearLayout) bindings[9];
        this.rowContainer5.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // This queues the first full pass, so the views show the empty-item defaults, or the item
        // if one is set before the pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits instead of OR-ing them. 0x2 still covers everything executeBindings()
            // updates.
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 123 is the binding id of the item variable. Any other id returns false and changes
        // nothing. A value that is not a ContactAttachmentsItemViewProperty throws
        // ClassCastException at the cast.
        if (123 == variableId) {
            setItem((ContactAttachmentsItemViewProperty) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setItem(@Nullable ContactAttachmentsItemViewProperty item) {
        // The item is stored before its dirty bit is set, so the next executeBindings() reads the new item.
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The property callbacks hear about the new item first, and then a pass of
        // executeBindings() is scheduled.
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock. A setItem() that arrives
            // during the rest of this method therefore sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once, so every view in this pass comes from the same item even if
        // setItem() replaces it in the meantime.
        ContactAttachmentsItemViewProperty item = mItem;

        // These defaults stay in place when item is null: no file name and every flag false. That
        // hides all error rows and the progress bar, shows the icon, and uses the no-error colours
        // and background.
        String itemFileName = null;
        boolean itemHasError = false;
        Drawable regularGetDrawable = null;
        boolean itemUploading = false;
        boolean itemShowTooLongFileNameError = false;
        boolean itemShowTooLargeFileSizeError = false;
        boolean itemShowNetworkError = false;
        boolean itemShowInvalidCharacterError = false;
        boolean itemShowFailedError = false;
        boolean itemShowUnknownError = false;
        boolean itemShowInvalidFileExtension = false;
        int itemHasErrorAndroidColorAttentionRedFromColorResToColorIntColorResGray757575 = 0;
        boolean itemUploadingNot = false;
        int itemHasErrorAndroidColorAttentionRedAndroidColorBlack = 0;

        // Mask 0x3 covers both a new item (0x1) and a full refresh (0x2), so either one recomputes
        // and rewrites every view.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    itemFileName = item.getFileName();
                    itemShowTooLongFileNameError = item.getShowTooLongFileNameError();
                    itemShowTooLargeFileSizeError = item.getShowTooLargeFileSizeError();
                    itemUploading = item.getUploading();
                    itemShowNetworkError = item.getShowNetworkError();
                    itemShowInvalidCharacterError = item.getShowInvalidCharacterError();
                    itemShowFailedError = item.getShowFailedError();
                    itemShowUnknownError = item.getShowUnknownError();
                    itemShowInvalidFileExtension = item.getShowInvalidFileExtension();
                    // itemHasError is true when at least one of the seven error getters returns
                    // true. For example, an item that reports only a network error gets the red
                    // icon tint, the red label and the error background, and only rowContainer4
                    // becomes visible.
                    if(itemShowInvalidFileExtension
                            || itemShowTooLargeFileSizeError || itemShowTooLongFileNameError
                            || itemShowNetworkError || itemShowUnknownError
                            || itemShowFailedError || itemShowInvalidCharacterError ) {
                            itemHasError = true;
                    } else {
                            itemHasError = false;
                    }
                }
                else {
                    itemHasError = false;
                    itemUploading = false;
                    itemShowTooLongFileNameError = false;
                    itemShowTooLargeFileSizeError = false;
                    itemShowNetworkError = false;
                    itemShowInvalidCharacterError = false;
                    itemShowFailedError = false;
                    itemShowUnknownError = false;
                    itemShowInvalidFileExtension = false;
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemHasError) {
                            dirtyFlags |= 0xa8L;
                    }
                    else {
                            dirtyFlags |= 0x54L;
                    }
                }
                // This is the inverse of the uploading state. The icon is hidden while the
                // progress bar is shown, and the reverse.
                itemUploadingNot = !itemUploading;
                if(itemHasError) {
                        // Each colour is resolved through the view it will be applied to: the icon
                        // tint through icon, the label colour through label.
                        itemHasErrorAndroidColorAttentionRedFromColorResToColorIntColorResGray757575 = ViewDataBinding.getColorFromResource(this.icon, R.color.attention_red);
                } else {
                        itemHasErrorAndroidColorAttentionRedFromColorResToColorIntColorResGray757575 = ViewDataBinding.getColorFromResource(this.icon, R.color.gray_757575);
                }
                if(itemHasError) {
                        itemHasErrorAndroidColorAttentionRedAndroidColorBlack = ViewDataBinding.getColorFromResource(this.label, R.color.attention_red);
                } else {
                        itemHasErrorAndroidColorAttentionRedAndroidColorBlack = ViewDataBinding.getColorFromResource(this.label, R.color.black);
                }
                if(itemHasError) {
                        // The background drawable is loaded with AppCompatResources through the
                        // context of bgLayout.
                        regularGetDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable((bgLayout).getContext(), R.drawable.contact_detail_bg_attachment_has_error);
                }
                else {
                        regularGetDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable((bgLayout).getContext(), R.drawable.contact_detail_bg_attachment_no_error);
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                // The label text, its colour, and the icon's tint and visibility are all written
                // in the same pass. A row therefore never mixes the state of two items.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemFileName);
                this.label.setTextColor(itemHasErrorAndroidColorAttentionRedAndroidColorBlack);
                ImageTintKt.setTint(this.icon, itemHasErrorAndroidColorAttentionRedFromColorResToColorIntColorResGray757575);
                ViewExtensions.setVisible(this.icon, itemUploadingNot);
                this.bgLayout.setBackground(regularGetDrawable);
                // Each error flag drives exactly one row. Failed maps to errorRow and invalid
                // character to attachRow. Invalid extension, too-large size, too-long name,
                // network and unknown map to rowContainer1 through rowContainer5, in that order.
                ViewExtensions.setVisible(this.errorRow, itemShowFailedError);
                ViewExtensions.setVisible(this.attachRow, itemShowInvalidCharacterError);
                ViewExtensions.setVisible(this.rowContainer1, itemShowInvalidFileExtension);
                ViewExtensions.setVisible(this.rowContainer2, itemShowTooLargeFileSizeError);
                ViewExtensions.setVisible(this.rowContainer3, itemShowTooLongFileNameError);
                ViewExtensions.setVisible(this.rowContainer4, itemShowNetworkError);
                ViewExtensions.setVisible(this.rowContainer5, itemShowUnknownError);
                ViewExtensions.setVisible(this.progress, itemUploading);
            }
        }
    }
