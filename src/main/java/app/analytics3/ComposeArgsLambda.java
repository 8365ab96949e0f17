/*
 * Captures the arguments of one of three composable calls and replays that call each time it is
 * invoked with a composer. Each constructor fixes kind to 0, 1 or 2 and stores its arguments in
 * the shared untyped fields. invoke casts those fields back to the types that kind's target
 * expects, so a kind and the types stored in its fields must stay in step. The int second argument
 * is unboxed but otherwise ignored.
 */
package app.analytics3;

import app.util2.AppUtils;

import app.collections2.RaceComposables;
import app.collections3.GpEntity;
import app.ui.broadcast.ScheduleComposables;

import i2.s_2;

import java.time.OffsetDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.functions.n;

import r1.f_2;
import r1.l_2;


public final class ComposeArgsLambda implements n {
    /**
     * Chooses the branch in invoke: 0 for the consent panel, 1 for the day tabs and 2 for the race
     * card. Only the constructors set it.
     */
    public final int kind;
    public final Object value;
    public final boolean flag;
    public final Object extra;
    public final Object content;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeArgsLambda(boolean flag, String value, Object extra, Function0 content, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.flag = flag;
        this.value = value;
        this.extra = extra;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1 puts the list in value, the date-time in extra and the Function1 in content, and
     * invoke reads them back from those same slots.
     */
    public ComposeArgsLambda(List list, OffsetDateTime offset, boolean flag, Function1 function1, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.value = list;
        this.extra = offset;
        this.flag = flag;
        this.content = function1;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composerObj = (l_2) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                String str = (String) this.value;
                Function0 function = (Function0) this.content;
                // The stored changed flags get their lowest bit set before going through f_2.G,
                // while the default flags pass through unchanged.
                int changed = f_2.G(this.changedFlags | 1);
                AppUtils.ConsentPanelComposable(this.flag, str, this.extra, function, composerObj, changed, this.defaultFlags);
                break;
            case 1:
                ScheduleComposables.DayTabs((List) this.value, (OffsetDateTime) this.extra,
                        this.flag, (Function1) this.content,
                        composerObj, f_2.G(this.changedFlags | 1),
                        this.defaultFlags);
                break;
            // Reached by kind 2, the value set by the third constructor.
            default:
                RaceComposables.RaceCard((s_2) this.value, this.flag, (GpEntity) this.extra,
                        (Function0) this.content, composerObj,
                        f_2.G(this.changedFlags | 1),
                        this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    public ComposeArgsLambda(s_2 value, boolean flag, GpEntity gpEntity, Function0 content, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.value = value;
        this.flag = flag;
        this.extra = gpEntity;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
