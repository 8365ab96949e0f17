package app.placeholder;

import app.interop.CommonUtils;

public final class PlaceholderType extends CommonUtils {
    /**
     * Neither value carries fields; only the instance differs.
     */
    public static final PlaceholderType Default = new PlaceholderType();
    public static final PlaceholderType Alternate = new PlaceholderType();
}
