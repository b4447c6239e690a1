/*
 * Resolver that moves the torch switch onto the owner's executor. attachCompleter posts
 * setTorchEnabled with the completer and the flag, then returns at once with a label such as
 * "enableTorch: true".
 */
package app.camera3;

import futures.FutureAdapter;

public final class TorchCommand implements FutureAdapter.Resolver {
    public final CompanyFamiliarUserActivityNetworkErrorBinding owner;
    public final boolean enable;

    public TorchCommand(CompanyFamiliarUserActivityNetworkErrorBinding owner, boolean enable) {
        this.owner = owner;
        this.enable = enable;
    }

    @Override
    public final Object attachCompleter(FutureAdapter.Completer completer) {
        final CompanyFamiliarUserActivityNetworkErrorBinding torch = this.owner;
        final boolean enabled = this.enable;
        Runnable runnable = () -> torch.setTorchEnabled(completer, enabled);
        torch.executor.execute(runnable);
        return "enableTorch: " + enabled;
    }
}
