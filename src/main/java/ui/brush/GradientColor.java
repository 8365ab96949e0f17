/*
 * Immutable wrapper around a c0_2 gradient whose equals, hashCode and toString all defer to that
 * gradient, so two wrappers match when their gradients are equal.
 */
package ui.brush;

import app.util.ParcelUtils;

import p2.c0_2;

public final class GradientColor extends ParcelUtils {
    public final c0_2 gradient;

    public GradientColor(c0_2 gradient) {
        this.gradient = gradient;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // gradient must not be null, because equals and hashCode call it directly.
        if (!(obj instanceof GradientColor) || !this.gradient.equals(((GradientColor) obj).gradient)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.gradient.hashCode();
    }

    @Override
    public final String toString() {
        return "GradientColor(gradient=" + this.gradient + ")";
    }
}
