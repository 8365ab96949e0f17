package animations

/** How the player controls open or close (in no file; the control view takes none and ignores what it is given). */
class ControllerAnimations
