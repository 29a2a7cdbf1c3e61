/*
 * Supplies DefaultCardRevealer objects built around an Encryptor. create stores the Encryptor
 * provider, and each get call resolves it and constructs a new revealer through newInstance, with
 * no caching.
 */
package app.cards.selection;

import app.crypto.Encryptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EncryptorProviderFactory implements Factory<DefaultCardRevealer> {
    private final Provider<Encryptor> encryptorProvider;

    private EncryptorProviderFactory(Provider<Encryptor> provider) {
        this.encryptorProvider = provider;
    }

    public static EncryptorProviderFactory create(Provider<Encryptor> provider) {
        return new EncryptorProviderFactory(provider);
    }

    public static DefaultCardRevealer newInstance(Encryptor encryptor) {
        return new DefaultCardRevealer(encryptor);
    }

    @Override
    public DefaultCardRevealer get() {
        return newInstance(this.encryptorProvider.get());
    }
}
