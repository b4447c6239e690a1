package app.message.contact;

import app.chat.history.MentionSummary;
import app.companydetail.ui.CompanyDetailState;
import app.companydetail2.LaunchSheetEffect;
import app.event.EventWithProperties;
import message.MessageUser2;
import java.util.List;

/**
 * Runs one of four actions fixed by kind, casting source and callback to the types that branch
 * expects. Kind 0 sends the mentioned users of a MentionSummary.Multiple. Kind 1 passes a new
 * LaunchSheetEffect, built from source, to yf0.h_2.c. Kind 2 sends a company share link, and other
 * kinds send source itself as a String.
 */
public final class MultiCaseInvoker implements ed0.a_2 {
    /** A callback, or the coroutine scope for the launching branch. */
    public final Object callback;
    public final int kind;
    public final Object source;

    public MultiCaseInvoker(Object callback, int i, Object obj) {
        this.kind = i;
        this.callback = callback;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // source must be the Multiple variant of MentionSummary; any other variant throws
                // ClassCastException.
                MentionSummary.Multiple multiple = (MentionSummary.Multiple) ((MentionSummary) this.source);
                List<MessageUser2> list = multiple.mentionedUsers;
                ((ed0.l_2) this.callback).l(list);
                return pc0.b0_2.a;
            case 1:
                LaunchSheetEffect effect = new LaunchSheetEffect((EventWithProperties) this.source, null);
                yf0.h_2.c((yf0.f0_2) this.callback, null, null, effect, 3);
                return pc0.b0_2.a;
            case 2:
                // Only the ContentShown state carries a share link; any other CompanyDetailState
                // here throws ClassCastException.
                String str = ((CompanyDetailState.ContentShown) ((CompanyDetailState) this.source)).companyShareLink;
                ((ed0.l_2) this.callback).l(str);
                return pc0.b0_2.a;
            default:
                ((ed0.l_2) this.callback).l((String) this.source);
                return pc0.b0_2.a;
        }
    }
}
