/*
 * Holds every argument of one ContactFormComponentsKt.contactForm call and replays that call when
 * y runs. The constructor stores the modifier, view model, organization code, loader, dispatcher,
 * store, deps, thread actions, three callbacks and two int flag words. y casts its first argument
 * to j_2 and forwards everything, in constructor order, to contactForm. The second argument of y
 * is never read.
 */
package contact.detail.compose;

import com.welrerio.domain.entity.WelrerioOrganizationCode;

import actions.ThreadActions;
import androidx.compose.ui.Modifier;
import app.analytics.event.ActionDispatcher;
import c4.c_2;
import app.model2.CompanyName;
import contactdetail.ContactDeps;
import contactdetail.ContactStore;
import contactdetail.ContactViewModel;
import ed0.a_2;
import ed0.l_2;
import ed0.p_2;
import pc0.b0_2;
import v1.j_2;

public final class ContactFormComposable implements p_2 {
    public final Modifier modifier;
    public final ContactViewModel viewModel;
    public final WelrerioOrganizationCode organizationCode;
    public final CompanyName imageLoader;
    public final ActionDispatcher eventSink;
    public final ContactStore store;
    public final ContactDeps deps;
    public final ThreadActions threadActions;
    public final a_2 onReply;
    public final a_2 onClose;
    public final l_2 onSelect;
    /**
     * Flag word that reaches contactForm only after its lowest bit is forced on in y.
     */
    public final int changedFlags;
    /**
     * Unlike changedFlags, this word goes to c_2.A without the low bit forced on.
     */
    public final int defaultFlags;

    public ContactFormComposable(Modifier modifier, ContactViewModel contactViewModel,
            WelrerioOrganizationCode welrerioOrganizationCode, CompanyName companyName, ActionDispatcher actionDispatcher,
            ContactStore contactStore, ContactDeps contactDeps, ThreadActions threadActions,
            a_2 onReply, a_2 onClose, l_2 onSelect, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.viewModel = contactViewModel;
        this.organizationCode = welrerioOrganizationCode;
        this.imageLoader = companyName;
        this.eventSink = actionDispatcher;
        this.store = contactStore;
        this.deps = contactDeps;
        this.threadActions = threadActions;
        this.onReply = onReply;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object y(Object obj, Object arg) {
        j_2 composer = (j_2) obj;
        // OR with 1 forces the lowest bit on before c_2.A sees it, so 0 becomes 1 and 6 becomes 7,
        // while a word that already has it, such as 5, stays 5.
        int changed = c_2.A(changedFlags | 1);
        int defaults = c_2.A(defaultFlags);
        ContactViewModel viewModel = this.viewModel;
        ContactStore store = this.store;
        a_2 onClose = this.onClose;
        l_2 onSelect = this.onSelect;
        // Argument order must match contactForm's parameter list exactly; the composer and the two
        // derived flag words go last.
        ContactFormComponentsKt.contactForm(this.modifier, viewModel, this.organizationCode, this.imageLoader, this.eventSink, store, this.deps, this.threadActions, this.onReply, onClose, onSelect, composer, changed, defaults);
        // Returns b0_2.a on every call, whatever contactForm did.
        return b0_2.a;
    }
}
