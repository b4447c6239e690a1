/*
 * Holds the arguments for one of two composable calls and makes that call when invoked with a
 * Composer and an Integer, returning kotlin.Unit. Each constructor fixes kind. The String
 * constructor always leads to LikeButtonKt.LikeButton, and the SearchListItem constructor always
 * leads to CompanyResultsKt.renderSearchResults. The fields are typed Object because their
 * contents differ by constructor, and invoke casts them back according to kind.
 */
package app.message.contact;

import search.ui.SearchListItem;
import app.companysearch2.CompanyResultsKt;

public final class ContentSwitchInvoker implements kotlin.jvm.functions.Function2 {

    /**
     * Holds the f_2 value for kind 0 and the SearchListItem for kind 1. The casts in invoke rely
     * on this pairing.
     */
    public final Object                         modifier;
    public final functions.ZeroArgFunction      onClick;
    public final int                            flags;
    /**
     * Holds a String for kind 0 and a Function1 for kind 1.
     */
    public final Object                         text;
    // 0: like button content, otherwise search results content
    public final int                            kind;

    public ContentSwitchInvoker(int flags, androidx.compose.ui.f_2 modifier, functions.ZeroArgFunction onClick,
                                String text) {
        this.kind = 0;
        this.modifier = modifier;
        this.text     = text;
        this.onClick  = onClick;
        this.flags    = flags;
    }

    public ContentSwitchInvoker(SearchListItem modifier,
                                functions.ZeroArgFunction    onClick,
                                kotlin.jvm.functions.Function1     text,
                                int                    flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.onClick  = onClick;
        this.text     = text;
        this.flags    = flags;
    }


    /**
     * Both branches throw NullPointerException for a null changedArg but otherwise ignore its
     * value. The two callees take the changed flags in different positions: first for LikeButton
     * and last for renderSearchResults.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int                kind   = this.kind;
        v1.Composer composer = (v1.Composer) composerArg;
        Integer             integer1 = (Integer) changedArg;
        switch (kind) {
            case 0: {
                integer1.getClass();
                int                changed1 = fenralia.ComposeChangedFlags.updateChangedFlags(this.flags | 1);
                androidx.compose.ui.f_2 modifier2 = (androidx.compose.ui.f_2) this.modifier;
                String              text2  = (String) this.text;
                functions.ZeroArgFunction onClick2 = this.onClick;

                LikeButtonKt.LikeButton(changed1, modifier2, onClick2, text2, composer);


                return kotlin.Unit.INSTANCE;
            }
            default: {
                integer1.intValue();
                int                changed2 = fenralia.ComposeChangedFlags.updateChangedFlags(this.flags | 1);
                SearchListItem     modifier  = (SearchListItem) this.modifier;
                functions.ZeroArgFunction onClick   = this.onClick;
                kotlin.jvm.functions.Function1  text      = (kotlin.jvm.functions.Function1) this.text;
                CompanyResultsKt.renderSearchResults(modifier, onClick, text, composer, changed2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
