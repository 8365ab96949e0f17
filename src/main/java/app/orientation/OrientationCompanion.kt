package app.orientation

/** OrientationController's companion (in no file; the controller names it, and nothing calls a member of it). */
class OrientationCompanion
