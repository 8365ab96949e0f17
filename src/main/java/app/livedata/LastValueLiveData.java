/*
 * SerialLiveData that stores the argument of every i and k call in lastValue before passing it on
 * to the queueing logic.
 */
package app.livedata;

public final class LastValueLiveData<T> extends SerialLiveData<T> {
    public T lastValue;

    @Override
    public final void i(T v) {
        this.lastValue = v;
        super.i(v);
    }

    @Override
    public final void k(T v) {
        this.lastValue = v;
        super.k(v);
    }
}
