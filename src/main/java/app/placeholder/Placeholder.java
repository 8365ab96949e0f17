/*
 * Interface whose only member is Companion, the shared PlaceholderFactory instance.
 */
package app.placeholder;

import org.jetbrains.annotations.NotNull;

public interface Placeholder {
    @NotNull
    PlaceholderFactory Companion = PlaceholderFactory.Instance;
}
