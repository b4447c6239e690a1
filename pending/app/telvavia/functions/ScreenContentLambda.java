/*
 * A two-mode Compose content lambda that replays a call to one composable with the arguments
 * captured at construction. The constructor used fixes the mode: the one taking a String builds
 * mode 0, which calls SearchBar, and the one taking ShareholderContentState.ContentShown builds
 * mode 1, which calls CompanyDetailInformation. The fields are shared between modes and hold
 * different types in each, so y casts them according to mode. y expects a composer first and an
 * Integer second.
 */
package app.telvavia.functions;

import app.company.shareholder.CompanyDetailInformationKt;
import shareholder.ShareholderContentState;
import kotlin.Unit;

public final class ScreenContentLambda implements ed0.p_2 {

    /**
     * Only 0 and 1 are ever assigned, and any nonzero value takes the CompanyDetailInformation
     * branch.
     */
    public final int mode;

    public final androidx.compose.ui.f_2 $modifier;
    /**
     * Holds an ed0.a_2 in mode 0 and a ContentShown in mode 1.
     */
    public final Object content;
    public final ed0.l_2 onEvent;
    /**
     * Holds a String in mode 0 and an ed0.p_2 in mode 1.
     */
    public final Object viewModel;
    public final int flags;

    public ScreenContentLambda(androidx.compose.ui.f_2 modifier, ShareholderContentState.ContentShown contentShown, ed0.l_2 onEvent, ed0.p_2 viewModel, int flags) {
        this.mode = 1;
        this.$modifier = modifier;
        this.content = contentShown;
        this.onEvent = onEvent;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object y(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                v1.j_2 composer = (v1.j_2) obj;
                ((Integer) obj2).intValue();

                // The incoming Integer is unboxed but its value is not used. The captured flags,
                // with bit 0 set, are passed through c4.c_2.A and become the callee's last
                // argument.
                int changedFlags = c4.c_2.A(this.flags | 1);
                String viewModel = (String) this.viewModel;
                ed0.l_2 onEvent = this.onEvent;

                SearchBarKt.SearchBar((ed0.a_2) content, $modifier, viewModel, onEvent, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                v1.j_2 composer1 = (v1.j_2) obj;
                ((Integer) obj2).intValue();

                int changedFlags = c4.c_2.A(this.flags | 1);
                ShareholderContentState.ContentShown contentShown = (ShareholderContentState.ContentShown) this.content;
                ed0.l_2 onEvent = this.onEvent;
                ed0.p_2 contentLambda = (ed0.p_2) this.viewModel;

                CompanyDetailInformationKt.CompanyDetailInformation($modifier, contentShown, onEvent, contentLambda, composer1, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public ScreenContentLambda(ed0.a_2 content, androidx.compose.ui.f_2 $modifier, String viewModel, ed0.l_2 onEvent, int flags) {
        this.mode = 0;
        this.content = content;
        this.$modifier = $modifier;
        this.viewModel = viewModel;
        this.onEvent = onEvent;
        this.flags = flags;
    }
}
