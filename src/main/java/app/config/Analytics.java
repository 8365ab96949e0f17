/*
 * An abstract class whose only member is a static Companion instance, created when the class is
 * initialized.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

public abstract class Analytics {

    @NotNull
    public static final AccountServiceMessageCompanion Companion = new AccountServiceMessageCompanion();
}
