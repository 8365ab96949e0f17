/*
 * Sets up Tink's Android keyset manager for a single app-wide AEAD keyset that is kept in shared
 * preferences and encrypted by an Android Keystore master key; callers still have to call build()
 * on the returned builder.
 */
package security.keyset;

import android.app.Application;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import org.jetbrains.annotations.NotNull;

public final class MasterKeysetProvider {
    @NotNull
    private static final Object Companion = new Object();

    /**
     * Every call returns a new manager builder with the same fixed keyset name, preference name,
     * AES256-GCM key template and android-keystore URI.
     */
    public static AndroidKeysetManager.Builder buildKeysetManager(Application application) {
        AndroidKeysetManager.Builder keysetManager = new AndroidKeysetManager.Builder();
        KeyTemplate keyTemplate;
        // Checked exceptions thrown during setup are rethrown as IllegalStateException, so a
        // failed setup surfaces on the first call as an unchecked error.
        try {
            keysetManager.withSharedPref(application, "master_keyset", "master_key_preference");
            // The parameters give AES-256-GCM with a 12-byte nonce and a 16-byte tag; the TINK
            // variant adds a key-id prefix to each ciphertext.
            AesGcmParameters parameters = AesGcmParameters.builder()
                    .setIvSizeBytes(12)
                    .setKeySizeBytes(32)
                    .setTagSizeBytes(16)
                    .setVariant(AesGcmParameters.Variant.TINK)
                    .build();
            keyTemplate = KeyTemplate.createFrom(parameters);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        keysetManager.withKeyTemplate(keyTemplate);
        keysetManager.withMasterKeyUri("android-keystore://master_key");
        return keysetManager;
    }
}
