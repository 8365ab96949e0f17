package playlist

/** The playlists' modals (rennovan/NavigationLambda case 6 names them): app/defaults' destinations. */
typealias CollectionListingModalDestination = app.defaults.CollectionModalDestination

typealias GpCollectionListingModalDestination = app.defaults.GpCollectionModalDestination
