/*
 * Captures the inputs of SuggestedTelvaViaContent so it can be run later as a two-argument
 * function of a composer and a changed value. Each invoke casts the first argument to Composer and
 * passes the screen state holder first, then sixteen more captured values in constructor order,
 * then three flag words. Nothing is computed or checked here beyond the casts; every captured
 * value is forwarded as stored.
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
import candidate.TelvaViaScreenStateHolder;

/**
 * Calls SuggestedTelvaViaContent with the captured arguments and returns Unit.INSTANCE. Unlike
 * ForwardingLambdaA it takes a screen state holder instead of a reducer, has no onDelete, and
 * carries a third flags word.
 */
public final class ForwardingLambdaB implements TwoArgFunction {
    public final OneArgFunction onDismiss;

    public final ZeroArgFunction onRefresh, onSave, onSelect;

    public final OneArgFunction onError, onItemSelected, onLoadMore, onRetry, onCancel, onSuccess;

    public final TwoArgFunction onOpen, onCompanyClick, onTextChange;

    public final ZeroArgFunction onShare;

    /**
     * Passed ahead of the locale setting. In ForwardingLambdaA the locale setting comes first, so
     * the two call sites cannot be copied across one for one.
     */
    public final TelvaViaScreenStateHolder screenState;

    public final Navigator navigator;

    public final LocaleSetting session;

    /**
     * flagsA and flagsB go through ComposeChangedFlags.update on each call. flagsC is passed raw
     * and reaches the content function exactly as the constructor received it.
     */
    public final int flagsA, flagsB, flagsC;

    @Override
    public final Object invoke(
            Object composerObject,
            Object changed
    ) {
        Composer appcSuggestedTelvaViaScreenKtComposer;

        // Throws ClassCastException for a non-Composer argument before anything is forwarded.
        appcSuggestedTelvaViaScreenKtComposer = (Composer) composerObject;

        ((Integer) changed).intValue();

        // Argument order must match the content function's parameters one for one, because
        // same-typed callbacks swapped by mistake would still compile. flagsA has bit 0 set before
        // update, so 4 becomes 5 while 5 stays 5.
        SuggestedTelvaViaScreenKt.SuggestedTelvaViaContent(
                screenState,
                session,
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
                appcSuggestedTelvaViaScreenKtComposer,
                ComposeChangedFlags.update(flagsA | 1),
                ComposeChangedFlags.update(flagsB),
                flagsC
        );

        // Callers receive the shared Unit instance, not anything from the content function.
        return Unit.INSTANCE;
    }

    public ForwardingLambdaB(
            TelvaViaScreenStateHolder screenState,
            LocaleSetting session,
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
            int flagsA,
            int flagsB,
            int flagsC
    ) {
        this.screenState = screenState;
        this.session = session;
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
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }
}
