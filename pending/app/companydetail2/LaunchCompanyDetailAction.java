/*
 * Starts loading company detail. Each invoke builds a new CompanyDetailLoadCoroutine from the
 * stored activity args and initialization context, then launches it in the stored coroutine scope.
 */
package app.companydetail2;

import com.welrerio.feature.companydetailsoc.SocActivityArgs;
import companydetail.flux.InitializeCompanyDetailContext;
import app.coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import functions.ZeroArgFunction;
import kotlin.Unit;

public final class LaunchCompanyDetailAction implements ZeroArgFunction {
    public final CoroutineScope scope;
    public final InitializeCompanyDetailContext repository;
    /**
     * Holds the SocActivityArgs handed to each new load coroutine.
     */
    public final SocActivityArgs companyDetailState;

    public LaunchCompanyDetailAction(CoroutineScope scope, InitializeCompanyDetailContext repository, SocActivityArgs companyDetailState) {
        this.scope = scope;
        this.repository = repository;
        this.companyDetailState = companyDetailState;
    }

    @Override
    public final Object invoke() {
        InitializeCompanyDetailContext initializeCompanyDetailContext = this.repository;
        SocActivityArgs socActivityArgs = this.companyDetailState;
        CompanyDetailLoadCoroutine companyDetailLoadCoroutine = new CompanyDetailLoadCoroutine(
                socActivityArgs,
                null,
                initializeCompanyDetailContext
        );
        // Returns right after launching without waiting for the load, so invoking twice starts two
        // independent loads in the same scope.
        CoroutineBuilders.launch(this.scope, null, null, companyDetailLoadCoroutine, 3);
        return Unit.INSTANCE;
    }
}
