/*
 * Bundles one of four deferred actions chosen by kind: a like-reaction callback, copying a company
 * memo, opening a news category, or building a serial descriptor. Kinds 0 to 2 forward data from
 * argument to a callback in target and return pc0.b0_2.a. The default case returns the built
 * descriptor instead.
 */
package app.contactlist.attended;

import analytics.ClipboardItemType;
import company.detail.CompanyState;
import app.companydetail.ui.CompanySectionState;
import contactitem.ContactItemViewProperty;
import app.news.mapping.NewsCategory;
import optional.OptionalSome;
import serializers.DescriptorBuilderLambda;

public final class RequestLambda implements ed0.a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RequestLambda(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((DorveFenScreenListener) this.target).onLikeReactionClicked.l(((ContactItemViewProperty) this.argument).id);
                return pc0.b0_2.a;
            case 1:
                ClipboardItemType type = ClipboardItemType.MEMO;
                // The memo is cast to OptionalSome, so a memo held in any other optional form
                // throws ClassCastException before the callback runs.
                Object memo = ((OptionalSome) ((CompanyState.Loaded) this.argument).memo).value;
                ((ed0.p_2) this.target).y(type, memo);
                return pc0.b0_2.a;
            case 2:
                // The argument is cast to SectionShown through Section, so a section of another
                // subtype throws before the callback runs.
                NewsCategory newsCategory = ((CompanySectionState.SectionShown) (CompanySectionState.Section) this.argument).category;
                ((ed0.l_2) this.target).l(newsCategory);
                return pc0.b0_2.a;
            default:
                xg0.c_2.b_2 descriptorKind = xg0.c_2.b_2.a;
                // The descriptor gets an empty type-parameter array, and target supplies its name
                // as a String.
                xg0.e_2[] typeParameters = new xg0.e_2[0];
                DescriptorBuilderLambda builder = new DescriptorBuilderLambda(7, (vg0.e_2) this.argument);
                return xg0.i_2.c((String) this.target, descriptorKind, typeParameters, builder);
        }
    }
}
