package app.dialog;

import android.content.DialogInterface;

import app.analytics.event.CompanyAlertActionEvent;
import base.BaseActivity;

import com.welrerio.feature.companydetail.CompanyDetailActivity;
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity;

/**
 * Dialog click handler shared by two activities. Kind 0 expects owner to be a
 * ContactAttachmentImagePreviewActivity, and any other kind a CompanyDetailActivity, else the cast
 * throws.
 */
public final class AttachmentDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final BaseActivity owner;

    public AttachmentDialogClickListener(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseActivity baseActivity = owner;
        // The button index is ignored, so every button of the dialog triggers the same action.
        switch (kind) {
            case 0: {
                ((ContactAttachmentImagePreviewActivity) baseActivity).onDialogPositiveClick();
                return;
            }
            default: {
                // Sends a CompanyAlertActionEvent built with 1 through the activity's tracker.
                ((CompanyDetailActivity) baseActivity).getTracker().track(new CompanyAlertActionEvent(1));
                return;
            }
        }
    }
}
