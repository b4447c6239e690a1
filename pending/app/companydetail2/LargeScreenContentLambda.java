/*
 * Restart lambda for EmployeeCountLayoutKt.EmployeeCountLayout. It captures the modifier, four
 * screen state objects, the info formatter, the locale setting, sixteen callbacks, two
 * two-argument content slots and three flag words. When Compose restarts the scope, invoke
 * forwards every captured value in constructor order. It then appends the Composer and the three
 * adjusted flag words, so the layout redraws from exactly the inputs of its original call.
 */
package app.companydetail2;

public final class LargeScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final app.companydetail.ui.ContentState state;
    public final app.companydetail.ui.ContactsState config;
    public final app.companydetail.ui.CompanySectionState repository;
    public final app.companydetail.ui.FamiliarUsersState info;
    public final app.companydetail.ui.CompanyInfoFormatter section;
    public final app.location.LocaleSetting item;
    public final kotlin.jvm.functions.Function1 onFirst;
    public final kotlin.jvm.functions.Function1 onSecond;
    public final kotlin.jvm.functions.Function0 onThird;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function0 onFourth;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onDelete;
    public final kotlin.jvm.functions.Function1 onEdit;
    public final kotlin.jvm.functions.Function1 onShare;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onOpen;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function1 onClose;
    public final kotlin.jvm.functions.Function1 onRefresh;
    public final kotlin.jvm.functions.Function1 onSave;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final kotlin.jvm.functions.Function2 header;
    /**
     * Three flag words are needed because one Compose changed int holds at most ten parameter
     * slots after its force bit. The 25 parameters forwarded here therefore spread over three
     * ints: ten, ten and five.
     */
    public final int flagsPrimary;
    public final int flagsSecondary;
    public final int flagsTertiary;

    /**
     * Stores every argument without checks, leaving null handling to EmployeeCountLayout. The
     * instance is immutable afterwards, so each restart replays the same callbacks and state it
     * was built with.
     */
    public LargeScreenContentLambda(
            androidx.compose.ui.Modifier modifier,
            app.companydetail.ui.ContentState state, app.companydetail.ui.ContactsState config,
            app.companydetail.ui.CompanySectionState repository,
            app.companydetail.ui.FamiliarUsersState info,
            app.companydetail.ui.CompanyInfoFormatter section,
            app.location.LocaleSetting item,
            kotlin.jvm.functions.Function1 onFirst,
            kotlin.jvm.functions.Function1 onSecond,
            kotlin.jvm.functions.Function0 onThird,
            kotlin.jvm.functions.Function2 content,
            kotlin.jvm.functions.Function0 onFourth,
            kotlin.jvm.functions.Function1 onSelect,
            kotlin.jvm.functions.Function1 onDelete,
            kotlin.jvm.functions.Function1 onEdit,
            kotlin.jvm.functions.Function1 onShare,
            kotlin.jvm.functions.Function0 onDismiss,
            kotlin.jvm.functions.Function1 onOpen,
            kotlin.jvm.functions.Function0 onRetry,
            kotlin.jvm.functions.Function1 onClose,
            kotlin.jvm.functions.Function1 onRefresh,
            kotlin.jvm.functions.Function1 onSave,
            kotlin.jvm.functions.Function0 onCancel,
            kotlin.jvm.functions.Function1 onConfirm,
            kotlin.jvm.functions.Function2 header,
            int flagsPrimary, int flagsSecondary, int flagsTertiary) {
        this.modifier = modifier;
        this.state = state;
        this.config = config;
        this.repository = repository;
        this.info = info;
        this.section = section;
        this.item = item;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.content = content;
        this.onFourth = onFourth;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.onDismiss = onDismiss;
        this.onOpen = onOpen;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.onRefresh = onRefresh;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.header = header;
        this.flagsPrimary = flagsPrimary;
        this.flagsSecondary = flagsSecondary;
        this.flagsTertiary = flagsTertiary;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // Only the first word gets bit 0 set, because the force flag lives in the first changed
        // int; the other two words go through without it.
        int updatedPrimary = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsPrimary | 1);
        // updateChangedFlags is still applied to the second and third words, so their
        // per-parameter bits are adjusted in the same way as the first word's.
        int updatedSecondary = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsSecondary);
        int updatedTertiary = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsTertiary);
        app.companydetail.ui.ContentState state = this.state;
        app.companydetail.ui.ContactsState config = this.config;
        app.companydetail.ui.CompanySectionState repository = this.repository;
        app.companydetail.ui.FamiliarUsersState info = this.info;
        app.location.LocaleSetting item = this.item;
        kotlin.jvm.functions.Function1 onConfirm = this.onConfirm;
        kotlin.jvm.functions.Function2 header = this.header;
        // EmployeeCountLayout is called positionally. Inserting or reordering an argument here
        // shifts every later one, and callbacks of the same Function type would be swapped without
        // any compile error.
        EmployeeCountLayoutKt.EmployeeCountLayout(modifier, state, config, repository, info, section, item, onFirst, onSecond, onThird, content, onFourth, onSelect, onDelete, onEdit, onShare, onDismiss, onOpen, onRetry, onClose, onRefresh, onSave, onCancel, onConfirm, header, composer, updatedPrimary, updatedSecondary, updatedTertiary);
        return kotlin.Unit.INSTANCE;
    }
}
