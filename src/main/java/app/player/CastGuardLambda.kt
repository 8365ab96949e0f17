package app.player

class CastGuardLambda : Function2<Any?, Any?, Any?> {

    // Every argument is rejected: null with a NullPointerException, anything else with a ClassCastException.
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        if (obj == null) {
            (obj2 as Number).toInt()
            throw NullPointerException("videoToPlayCandidate")
        }
        throw ClassCastException()
    }
}
