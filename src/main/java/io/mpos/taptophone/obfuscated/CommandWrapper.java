/*
 * Command implementation whose only state is the ProviderHolder2 passed to its constructor.
 */
package io.mpos.taptophone.obfuscated;

public final class CommandWrapper implements Command {
    public final ProviderHolder2 payload;

    public CommandWrapper(ProviderHolder2 providerHolder2) {
        this.payload = providerHolder2;
    }
}
