package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Base holder for the contact detail's attendee section: the external attendee container and
 * count, the internal attendee count and the chip group of internal attendees. It has no bindable
 * variables. It is the contact detail's section header: container, title, subtitle and tags are
 * these four views.
 */
public abstract class AttendeeSectionBindingBase extends SectionHeaderBindingBase {
    public final LinearLayout obvaTecContainer;
    public final TextView obvaTecCountText;
    public final TextView internalAttendeeCountText;
    public final FlexboxLayout internalAttendeesChipGroup;

    public AttendeeSectionBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, LinearLayout obvaTecContainer, TextView obvaTecCountText, TextView internalAttendeeCountText, FlexboxLayout internalAttendeesChipGroup) {
        super(dataBindingComponent, view, obvaTecContainer, obvaTecCountText, internalAttendeeCountText, internalAttendeesChipGroup);
        this.obvaTecContainer = obvaTecContainer;
        this.obvaTecCountText = obvaTecCountText;
        this.internalAttendeeCountText = internalAttendeeCountText;
        this.internalAttendeesChipGroup = internalAttendeesChipGroup;
    }
}
