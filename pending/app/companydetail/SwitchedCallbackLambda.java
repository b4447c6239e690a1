/*
 * A no-argument callback whose behaviour is picked by kind. Kind 0 passes the String argument to a
 * Function1 receiver, kind 1 passes the query of a SearchState argument to a Function1 receiver,
 * and any other kind emits an InternalNewsList argument through a PagedRequest receiver. Each
 * branch returns Unit.
 */
package app.companydetail;

import com.welrerio.domain.entity.QuataVanList;

import base.Unit;
import kotlin.jvm.functions.Function1;
import functions.ZeroArgFunction;
import paging.PagedRequest;
import app.search3.SearchState;
import drasalin.DrasaLinText;

public final class SwitchedCallbackLambda implements ZeroArgFunction {
    public final Object receiver;
    public final Object argument;
    public final int kind;

    /**
     * receiver and argument are untyped, so their real types must match the chosen kind, or invoke
     * throws ClassCastException.
     */
    public SwitchedCallbackLambda(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 onClick = (Function1) this.receiver;
                onClick.invoke((String) this.argument);
                break;

            case 1:
                DrasaLinText query = ((SearchState) this.argument).query;

                Function1 onSearch = (Function1) this.receiver;
                onSearch.invoke(query);
                break;

            default:
                PagedRequest emitter = (PagedRequest) this.receiver;

                QuataVanList.InternalNewsList event =
                        (QuataVanList.InternalNewsList) this.argument;

                emitter.emit(event);
                break;
        }

        return Unit.INSTANCE;
    }
}
