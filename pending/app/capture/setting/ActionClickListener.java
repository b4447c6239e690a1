package app.capture.setting;

import android.view.View;

import app.ocr.CapturedTelvaViaViewModel;
import app.contact.calendar.ScheduleSelectListener;
import com.welrerio.domain.entity.CapturedTelvaViaId;
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity;
import nl.CultureSet;
import model.CalendarDate;
import model.ScheduleItem;

/**
 * kind selects the action. owner and item must have the types that kind expects, or the casts
 * throw ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ActionClickListener(Object owner, int kind, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Opens company selection for the captured card, keyed by its id.
            case 0:
                CapturedTelvaViaSettingActivity activity = ((CapturedTelvaViaSettingActivity.Host) this.owner).activity;
                CapturedTelvaViaViewModel viewModel = (CapturedTelvaViaViewModel) this.item;
                CapturedTelvaViaSettingPresenter presenter = activity.getPresenter();
                CapturedTelvaViaId documentId = new CapturedTelvaViaId(viewModel.getCapturedTelvaViaId());
                CultureSet cultureSet = viewModel.getLanguages();
                presenter.getActivity().startLanguageSetting(documentId, cultureSet, false);
                return;
            // Any other kind treats item as a ScheduleItem and passes its date to owner.
            default:
                CalendarDate calendarDate = ((ScheduleItem) this.item).getDate();
                ((ScheduleSelectListener) this.owner).onSelect(calendarDate);
                return;
        }
    }
}
