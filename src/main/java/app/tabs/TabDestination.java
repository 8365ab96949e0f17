/*
 * Bundle provider that also reports its tab as a ClickType.
 */
package app.tabs;

public interface TabDestination extends BundleProvider {
    public abstract ClickType getTab();
}
