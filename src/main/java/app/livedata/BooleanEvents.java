/*
 * Holds a shared SerialLiveData that is handed Boolean.TRUE once, when the class initializes.
 */
package app.livedata;

public abstract class BooleanEvents {
    public static final SerialLiveData<Boolean> trueEvents;

    static {
        SerialLiveData<Boolean> serialLiveData = new SerialLiveData<>();
        serialLiveData.i(Boolean.TRUE);
        trueEvents = serialLiveData;
        LastValueLiveData lastValueLiveData = new LastValueLiveData();
        lastValueLiveData.i(Boolean.FALSE);
    }
}
