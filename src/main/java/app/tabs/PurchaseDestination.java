/*
 * Purchase-flow screen in section 4, with the route name "ecommerce", whose title and path are
 * chosen by a step number and the subclass's section name. Both getters are final, so subclasses
 * only pass a step and implement getSection.
 */
package app.tabs;

import app.collections.StringFormatter;
import app.lists.CollectionUtils;
import java.util.List;

public abstract class PurchaseDestination extends BaseScreen {
    public final int step;

    public PurchaseDestination(int i) {
        // The section is always 4 whatever the argument; the argument becomes the step.
        super(4);
        this.step = i;
    }

    public abstract String getSection();

    @Override
    public final String getTitle() {
        // Step 0 selects confirmation, step 1 selects product, and any other value selects the
        // sign-in variant.
        switch (this.step) {
            case 0:
                return StringFormatter.joinThree("purchase - ", getSection(), "confirmation");
            case 1:
                return StringFormatter.joinThree("purchase - ", getSection(), " product");
            default:
                return StringFormatter.joinThree("purchase - ", getSection(), "sign in");
        }
    }

    @Override
    public final List getPathSegments() {
        switch (this.step) {
            case 0:
                // The base path [payment] is followed by the section and then the step word; step
                // 0 with section "videopass" gives [payment, videopass, confirmation].
                return CollectionUtils.plusElement(CollectionUtils.plusElement(super.getPathSegments(), getSection()), "confirmation");
            case 1:
                return CollectionUtils.plusElement(CollectionUtils.plusElement(super.getPathSegments(), getSection()), "product");
            default:
                return CollectionUtils.plusElement(CollectionUtils.plusElement(super.getPathSegments(), getSection()), "sing-in");
        }
    }
}
