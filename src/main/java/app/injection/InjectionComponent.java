package app.injection;

/**
 * Marker type with no members, implemented by AppFeatureComponent: the component of a WebViewFallBackActivity.
 */
public interface InjectionComponent {}
