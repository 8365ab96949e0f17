/*
 * Base for SVG gradients. It accepts only GradientStop children and holds the transform, href,
 * spread method and unit setting.
 */
package svg;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class Gradient extends ContainerElement implements ElementContainer {
    public List children = new ArrayList();
    public Matrix gradientTransform;
    public String href;
    public int spreadMethod;
    public Boolean userSpaceUnits;

    @Override
    public final void addChild(SvgElement svgElement) throws SvgParseException {
        // Any other child type throws SvgParseException, naming the element through its toString.
        if (svgElement instanceof GradientStop)
            this.children.add(svgElement);
        else
            throw new SvgParseException("Gradient elements cannot contain " + svgElement + " elements.");
    }

    @Override
    public final List getChildren() {
        // Returns the stored list itself, so callers see and can change the stops.
        return this.children;
    }
}
