/*
 * Paint element that stores conditional-processing sets for extensions, features, fonts and
 * formats, along with a class name and a transform, through its interface setters and getters.
 */
package svg;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class SvgPaintElement extends PaintElement implements ConditionalProcessing, StyledElement {
    /**
     * Each field stays null until its setter runs, so any getter can return null.
     */
    public String className = null;
    public HashSet requiredExtensions = null;
    public HashSet requiredFeatures = null;
    public HashSet requiredFonts = null;
    public HashSet requiredFormats = null;
    public Matrix transform;

    @Override
    public final Set getRequiredExtensions() {
        return this.requiredExtensions;
    }

    @Override
    public final String getClassName() {
        return this.className;
    }

    @Override
    public final void setRequiredFeatures(HashSet hashSet) {
        // Setters keep the given set itself rather than a copy, so later changes to that set show
        // through the matching getter.
        this.requiredFeatures = hashSet;
    }

    @Override
    public final Set getRequiredFeatures() {
        return this.requiredFeatures;
    }

    @Override
    public final void setRequiredExtensions(HashSet hashSet) {
        this.requiredExtensions = hashSet;
    }

    @Override
    public final void setRequiredFonts(HashSet hashSet) {
        this.requiredFonts = hashSet;
    }

    @Override
    public final void setClassName(String str) {
        this.className = str;
    }

    @Override
    public final void setRequiredFormats(HashSet hashSet) {
        this.requiredFormats = hashSet;
    }

    @Override
    public final void setTransform(Matrix matrix) {
        // transform is set here, but this class has no getter for it.
        this.transform = matrix;
    }

    @Override
    public final Set getRequiredFormats() {
        return this.requiredFormats;
    }

    @Override
    public final Set getRequiredFonts() {
        return this.requiredFonts;
    }
}
