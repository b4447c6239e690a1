/*
 * Click handler with three behaviours chosen by kind, casting owner and item to what each branch
 * expects. Kind 0 tracks a contact-list interaction and shows an OK/Cancel confirmation carrying
 * the captured item's id. Kind 1 reports a company-detail item click with the loaded screen's
 * category and then tracks a memo event. Any other kind reports a radio holder's position to a
 * SelectionCallback.
 */
package app.capture.setting;

import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ocr.CapturedTelvaViaViewModel;
import com.welrerio.R;
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity;
import com.welrerio.feature.companydetail.list.CompanyDetailListItemModel;
import app.company.state.ScreenState;
import app.settings2.SettingsHolder;
import app.ui.common.MessageDialogFragment;
import events.ContactListInteraction;
import app.analytics.event.MemoEvent;
import inputlanguage.singleselect.SingleSelectInputLanguageAdapter;
import selection.SelectionCallback;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public MultiActionClickListener(Object owner, int kind, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CapturedTelvaViaSettingActivity activity = ((CapturedTelvaViaSettingActivity.Host) this.owner).activity;
                CapturedTelvaViaViewModel viewModel = (CapturedTelvaViaViewModel) this.item;
                CapturedTelvaViaSettingPresenter presenter = activity.getPresenter();
                presenter.getActionDispatcher().track(new ContactListInteraction(0));
                FragmentActivity hostActivity = presenter.getActivity();
                MessageDialogFragment dialogFragmentCreateOkCancel = MessageDialogFragment.Factory.createOkCancel();
                dialogFragmentCreateOkCancel.setMessageId(R.string.telvavia_snap_alert_confirm_description_text);
                BaseBundle arguments = dialogFragmentCreateOkCancel.getArguments();
                if (arguments != null) {
                    // If the factory supplied no arguments bundle, the id is not stored, yet the
                    // dialog is still shown under tag "tag.delete.confirm".
                    arguments.putLong("key.delete.captured.telvavia.id", viewModel.getCapturedTelvaViaId());
                }
                dialogFragmentCreateOkCancel.show(hostActivity.getSupportFragmentManager(), "tag.delete.confirm");
                return;
            case 1:
                CompanyDetailListItemModel itemModel = (CompanyDetailListItemModel) this.owner;
                ScreenState.Loaded loadedData = (ScreenState.Loaded) this.item;
                // The click is forwarded before the event is tracked, so a listener that throws
                // skips the tracking.
                itemModel.getListener().onItemClick(loadedData.getCategory(), itemModel.getCompanyId());
                SettingsHolder companyDetail = itemModel.getViewBinder();
                companyDetail.getSettings().track(new MemoEvent(3));
                return;
            default:
                // The position is read at click time, so it follows later moves; RecyclerView
                // returns NO_POSITION (-1) if the holder is no longer bound.
                SingleSelectInputLanguageAdapter.RadioViewHolder holder = (SingleSelectInputLanguageAdapter.RadioViewHolder) this.item;
                ((SelectionCallback) this.owner).onSelected(holder.getBindingAdapterPosition());
                return;
        }
    }
}
