/*
 * Answers a yes/no question about one GpEntity, chosen by kind. Kind 0 asks whether its promo data
 * has an attachment, kind 1 whether the flag URL or the small date is non-blank, and any other
 * kind whether the number or the promo label is non-blank.
 */
package app.collections2;

import app.collections3.GpEntity;
import app.text.StringExtensions;

import kotlin.jvm.functions.Function0;

public final class BlogStateCheck implements Function0 {
    public final int kind;
    public final GpEntity owner;

    public BlogStateCheck(GpEntity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // kind selects which of the entity's values must be present
        switch (kind) {
            case 0:
                return owner.promoData.attachment != null;
            case 1: {
                GpEntity entity = owner;
                // Either value alone is enough; only when both are blank is the answer false.
                return !StringExtensions.isBlank(entity.flagUrl) || !StringExtensions.isBlank(entity.dateSmall);
            }
            default: {
                GpEntity entity = owner;
                return !StringExtensions.isBlank(entity.number) || !StringExtensions.isBlank(entity.promoData.getLabel());
            }
        }
    }
}
