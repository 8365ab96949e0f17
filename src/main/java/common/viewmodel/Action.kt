package common.viewmodel

/** What a screen sends its view model: an action of that view model's own kind (each screen's view models take their own). */
typealias Action = Any
