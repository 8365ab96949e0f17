package draneren;

import app.tabs2.Element2;
import org.jetbrains.annotations.NotNull;

/**
 * Base for hub tabs; Companion is a single shared static instance.
 */
public abstract class HubTab implements Element2 {
    @NotNull
    public static final Object Companion = new Object();
}
