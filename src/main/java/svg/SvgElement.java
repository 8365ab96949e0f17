/*
 * Base for SVG elements: a parent container, an owning ProfileStore and an element name.
 */
package svg;

import profile.ProfileStore;

public abstract class SvgElement {
    public ElementContainer parent;
    public ProfileStore document;

    public abstract String elementName();
}
