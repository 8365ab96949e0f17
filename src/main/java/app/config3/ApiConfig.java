/*
 * Abstract holder that exposes one shared ApiConfigCompanion instance as Companion.
 */
package app.config3;

import org.jetbrains.annotations.NotNull;

public abstract class ApiConfig {
    @NotNull
    public static final ApiConfigCompanion Companion = new ApiConfigCompanion();
}
