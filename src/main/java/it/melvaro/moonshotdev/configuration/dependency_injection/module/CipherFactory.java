/*
 * Hands out the Cipher built by SecurityModule.provideCipher. It calls the module again on each
 * get() and turns a null result into a NullPointerException. The static create works the same as
 * the constructor.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.crypto.Cipher;

public final class CipherFactory implements Factory<Cipher> {
    private final SecurityModule module;

    public CipherFactory(SecurityModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public Cipher get() {
        Cipher provideCipher = this.module.provideCipher();
        Preconditions.checkNotNull(provideCipher, "Cannot return null from a non-@Nullable @Provides method");
        return provideCipher;
    }

    public static Factory<Cipher> create(SecurityModule module) {
        return new CipherFactory(module);
    }
}
