/*
 * Turns a picked hour and minute into a start or end time edit and dispatches it through the
 * activity's draft action creator. The mode fixed at construction picks which field is built, and
 * each call returns Unit.
 */
package app.contactedit;

import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity;

import kotlin.NoWhenBranchMatchedException;

import app.contactedit2.ContactDraftActionCreator;
import app.contactedit2.ContactEditField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeChangeListener implements Function2
{
	public final ContactEditActivity activity;
	public final ContactEditActivity.Mode mode;

	public RangeChangeListener(ContactEditActivity activity, ContactEditActivity.Mode mode)
	{
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public final Object invoke(Object p1, Object p2)
	{
		// Both arguments must be non-null Integers; unboxing a null throws NullPointerException.
		int hourOfDay = ((Integer) p1);
		int minute = ((Integer) p2);
		int i = ContactEditActivity.REQUEST_CODE;
		ContactDraftActionCreator actionCreator = this.activity.getDraftActionCreator();
		ContactEditField field;
		switch (this.mode) {
			case START:
				field = new ContactEditField.StartTime(hourOfDay, minute);
				break;
			case END:
				field = new ContactEditField.EndTime(hourOfDay, minute);
				break;
			// Only START and END build a field; a null mode throws NullPointerException at the
			// switch itself.
			default:
				throw new NoWhenBranchMatchedException();
		}
		actionCreator.dispatch(field);
		return Unit.INSTANCE;
	}
}
