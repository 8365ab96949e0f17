package app.livedata

/** The players' sound state, which the ads that they present follow. */
object BooleanEvents {
    /** Whether the players are muted; unset until a player is muted or unmuted. */
    val trueEvents = SoundState()

    class SoundState {
        @Volatile
        private var muted: Boolean? = null

        fun value(): Boolean? = muted

        fun set(muted: Boolean) {
            this.muted = muted
        }
    }
}
