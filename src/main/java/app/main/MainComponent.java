package app.main;

/**
 * Marker type with no members, implemented by AppFeatureComponent: the component of a MainActivity.
 */
public interface MainComponent {}
