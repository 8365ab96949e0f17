package videoplayer.navigation;

/**
 * Marker type with no members, implemented by AppFeatureComponent: the component of a OnDemandPlayerActivity.
 */
public interface PlayerNavigationComponent {}
