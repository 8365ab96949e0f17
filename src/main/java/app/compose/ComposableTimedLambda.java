/*
 * invoke casts obj to the composer and hands count, title, subtitle and both millisecond bounds to
 * TimedContent, with flags from r1.f_2.G(1). obj2 must be a Number but is otherwise unused.
 */
package app.compose;

import app.timed.TimedContentKt;

import kotlin.Unit;

import app.functions.n;

import r1.l_2;

public final class ComposableTimedLambda implements n {
    public final int count;
    public final long endMillis;
    public final long startMillis;
    public final String subtitle;
    public final String title;

    /**
     * The last int is not stored.
     */
    public ComposableTimedLambda(int i, String str, String str2, long j, long j2, int i2) {
        this.count = i;
        this.title = str;
        this.subtitle = str2;
        this.startMillis = j;
        this.endMillis = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = r1.f_2.G(1);
        TimedContentKt.TimedContent(this.count, this.title, this.subtitle, this.startMillis, this.endMillis, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
