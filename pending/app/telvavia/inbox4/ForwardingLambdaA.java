/*
 * Captures every input of SuggestedTelvaViaScreen so the call can be replayed later as a
 * two-argument function of a composer and a changed value. invoke casts the first argument to
 * Composer and forwards the eighteen captured values in the order the screen function expects. It
 * then appends two flag words, each passed through ComposeChangedFlags.update. The constructor
 * parameters, the fields and the call all use the same order, so adding or moving a parameter
 * means editing all three together.
 */
package app.telvavia.inbox4;

import app.compose.internal.ComposeChangedFlags;
import app.compose.runtime.Composer;
import app.core.Unit;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.location.LocaleSetting;
import app.navigation.Navigator;
import app.pribevo.PribeVoReducer;

/**
 * Calls SuggestedTelvaViaScreen with every captured argument and returns Unit.INSTANCE. The fields
 * hold no state of their own beyond what the constructor stores.
 */
public final class ForwardingLambdaA implements TwoArgFunction {
    public final OneArgFunction onDismiss;

    public final ZeroArgFunction onDelete, onRefresh, onSave, onSelect;

    public final OneArgFunction onError, onItemSelected, onLoadMore, onRetry, onCancel, onSuccess;

    public final TwoArgFunction onOpen, onCompanyClick, onTextChange;

    public final ZeroArgFunction onShare;

    public final PribeVoReducer repository;

    public final Navigator navigator;

    public final LocaleSetting session;

    /**
     * Flag words fixed at construction, so every replay of the call passes the same values.
     */
    public final int flagsA, flagsB;

    @Override
    public final Object invoke(
            Object composerObject,
            Object changed
    ) {
        Composer appcSuggestedTelvaViaScreenKtComposer;

        // The cast throws ClassCastException for anything other than a Composer, before the screen
        // function is reached.
        appcSuggestedTelvaViaScreenKtComposer = (Composer) composerObject;

        ((Integer) changed).intValue();

        // Many callbacks here share a type, so a swapped pair would still compile; keep this order
        // matched to the screen function's parameters. flagsA has its lowest bit forced on before
        // update while flagsB goes in unchanged: a flagsA of 6 is sent to update as 7, and 7 stays
        // 7.
        SuggestedTelvaViaScreenKt.SuggestedTelvaViaScreen(
                session,
                repository,
                navigator,
                onSelect,
                onDismiss,
                onRetry,
                onCompanyClick,
                onLoadMore,
                onTextChange,
                onItemSelected,
                onError,
                onSuccess,
                onRefresh,
                onCancel,
                onOpen,
                onShare,
                onSave,
                onDelete,
                appcSuggestedTelvaViaScreenKtComposer,
                ComposeChangedFlags.update(flagsA | 1),
                ComposeChangedFlags.update(flagsB)
        );

        // The screen function is called as a statement, and callers get the shared Unit instance
        // every time.
        return Unit.INSTANCE;
    }

    public ForwardingLambdaA(
            LocaleSetting session,
            PribeVoReducer repository,
            Navigator navigator,
            ZeroArgFunction onSelect,
            OneArgFunction onDismiss,
            OneArgFunction onRetry,
            TwoArgFunction onCompanyClick,
            OneArgFunction onLoadMore,
            TwoArgFunction onTextChange,
            OneArgFunction onItemSelected,
            OneArgFunction onError,
            OneArgFunction onSuccess,
            ZeroArgFunction onRefresh,
            OneArgFunction onCancel,
            TwoArgFunction onOpen,
            ZeroArgFunction onShare,
            ZeroArgFunction onSave,
            ZeroArgFunction onDelete,
            int flagsA,
            int flagsB
    ) {
        this.session = session;
        this.repository = repository;
        this.navigator = navigator;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onCompanyClick = onCompanyClick;
        this.onLoadMore = onLoadMore;
        this.onTextChange = onTextChange;
        this.onItemSelected = onItemSelected;
        this.onError = onError;
        this.onSuccess = onSuccess;
        this.onRefresh = onRefresh;
        this.onCancel = onCancel;
        this.onOpen = onOpen;
        this.onShare = onShare;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }
}
