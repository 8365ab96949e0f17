package app.orientation

/** The orientation buckets that OrientationListener maps the sensor's angle to (in no file; written from it). */
enum class ScreenOrientation { PORTRAIT, LANDSCAPE, REVERSE_PORTRAIT, REVERSE_LANDSCAPE, UNKNOWN }
