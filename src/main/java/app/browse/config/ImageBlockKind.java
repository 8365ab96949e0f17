/*
 * One shared BlockKind instance with no state or behaviour.
 */
package app.browse.config;

public final class ImageBlockKind extends BlockKind {
    public static final ImageBlockKind instance = new ImageBlockKind();
}
