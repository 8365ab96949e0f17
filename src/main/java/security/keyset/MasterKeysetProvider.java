package security.keyset;

import android.app.Application;

import app.sorting.UnexpectedResultException;

import hy.o;

import app.consent2.i_2;

import l20.k_2;
import l20.q_2;
import l20.r_2;

import org.jetbrains.annotations.NotNull;

import app.consent3.a0_2;

public final class MasterKeysetProvider {
    @NotNull
    private static final KeysetProviderCompanion Companion = new KeysetProviderCompanion();

    /**
     * Every call returns a new manager with the same fixed keyset name, preference name and
     * android-keystore URI. d, e and f are cleared first, and d and f are set last.
     */
    public static o buildKeysetManager(Application application) {
        o keysetManager = new o();
        keysetManager.d = null;
        keysetManager.e = null;
        keysetManager.f = null;
        keysetManager.a = application;
        keysetManager.b = "master_keyset";
        keysetManager.c = "master_key_preference";
        a0_2 defaultInstance = q_2.a;
        k20.b_2 keyTemplate;
        try {
            i_2 parametersBuilder = r_2.b();
            parametersBuilder.V();
            parametersBuilder.W(32);
            parametersBuilder.X();
            parametersBuilder.e = k_2.n;
            r_2 parameters = parametersBuilder.s();
            keyTemplate = new k20.b_2(parameters, 2);
        } catch (Exception e) {
            throw new UnexpectedResultException(e, 8);
        }
        // The template is assigned only after it was built successfully. On failure, no partly
        // configured manager is returned.
        keysetManager.f = keyTemplate;
        keysetManager.d = "android-keystore://master_key";
        return keysetManager;
    }
}
