package app.rails

/** A rail's content, as a CMS widget's view model loads it (a collection's, a Grand Prix's). */
abstract class RailEntity
