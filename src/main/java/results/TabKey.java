package results;

import app.tabs2.Element2;

import org.jetbrains.annotations.NotNull;

/**
 * Common base for tab identifiers. The companion is a single instance shared by all subclasses.
 */
public abstract class TabKey implements Element2 {
    @NotNull
    public static final Object Companion = new Object();
}
