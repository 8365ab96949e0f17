/*
 * Adapts a two-argument call into one of four composables. Each composable takes the same three
 * strings in order, the composer, and flags from r1.f_2.G(1); classId picks which one runs.
 */
package app.compose;

import app.labels.LabelGroupKt;
import app.quote.QuoteCardKt;
import app.text.TextRowsKt;
import renritra.RenriTraScreenKt;

import kotlin.Unit;

import app.functions.n;

import r1.l_2;

public final class ComposableTextLambda implements n {
    // Selects which merged lambda body runs.
    public final int classId;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    /**
     * Only the last int becomes classId; the second int is not kept.
     */
    public ComposableTextLambda(String str, int i, String str2, String str3, int i2) {
        this.classId = i2;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        l_2 composer2 = (l_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                int changedFlags = r1.f_2.G(1);
                TextRowsKt.ThreeTextRow(this.firstText, this.secondText, this.thirdText, composer2, changedFlags);
                break;
            case 1:
                int changedFlags2 = r1.f_2.G(1);
                QuoteCardKt.QuoteCard(this.firstText, this.secondText, this.thirdText, composer2, changedFlags2);
                break;
            case 2:
                int changedFlags3 = r1.f_2.G(1);
                RenriTraScreenKt.labelRow(this.firstText, this.secondText, this.thirdText, composer2, changedFlags3);
                break;
            // Any classId other than 0, 1 or 2, negatives included, renders LabelGroup.
            default:
                int changedFlags4 = r1.f_2.G(1);
                LabelGroupKt.LabelGroup(this.firstText, this.secondText, this.thirdText, composer2, changedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
