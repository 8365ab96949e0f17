/*
 * One shared ScopedLocal built from DefaultTransformProvider.INSTANCE.
 */
package app.layout;

import app.runtime.ScopedLocal;

public abstract class DefaultTransforms {
    public static final ScopedLocal identityTransform = new ScopedLocal(DefaultTransformProvider.INSTANCE);
}
