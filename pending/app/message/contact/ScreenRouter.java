package app.message.contact;

import androidx.compose.ui.Modifier;
import app.evaluation.EvaluationUser;
import company.riskassessment.UserInfoRow;

/**
 * Draws one of two screens, chosen by the constructor that built it. The CardUpdate.Update
 * constructor sets kind 0, and y then shows NewsSections.NewsSection. The
 * EvaluationUser.WithUserInfo constructor sets kind 1, and y then shows UserInfoRow.Content.
 * screen and callback are stored under shared supertypes and cast back in y.
 */
public final class ScreenRouter implements ed0.p_2 {
    public final int changedFlags;
    public final int kind;
    public final Object screen;
    /**
     * Typed as pc0.f_2 so that it can hold the one-argument callback of kind 0 or the
     * zero-argument callback of kind 1.
     */
    public final pc0.f_2 callback;
    public final Modifier modifier;

    public ScreenRouter(CardUpdate.Update update, Modifier modifier, ed0.l_2 oneArgFunction, int i) {
        this.kind = 0;
        this.screen = update;
        this.modifier = modifier;
        this.callback = oneArgFunction;
        this.changedFlags = i;
    }

    public ScreenRouter(Modifier modifier, EvaluationUser.WithUserInfo withUserInfo, ed0.a_2 zeroArgFunction, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.screen = withUserInfo;
        this.callback = zeroArgFunction;
        this.changedFlags = i;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        ((Integer) changed).getClass();
        int kind = this.kind;
        Modifier modifier = this.modifier;
        // kind is set only by the two constructors, so the casts in each branch match the types
        // stored.
        switch (kind) {
            case 0:
                NewsSections.NewsSection((CardUpdate.Update) this.screen, modifier, (ed0.l_2) this.callback, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
                return pc0.b0_2.a;
            default:
                UserInfoRow.Content(modifier, (EvaluationUser.WithUserInfo) this.screen, (ed0.a_2) this.callback, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
                return pc0.b0_2.a;
        }
    }
}
