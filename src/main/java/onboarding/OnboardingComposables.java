package onboarding;

import app.account.ComposeSlotLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


/**
 * Holders are built once, during class initialization. Indexes 19, 20 and 21 go to
 * ComposeSlotLambda to match the field names.
 */
public abstract class OnboardingComposables {
    public static final ComposableLambda lambda19;
    public static final ComposableLambda lambda20;
    public static final ComposableLambda lambda21;

    static {
        ComposeSlotLambda slotLambda19 = new ComposeSlotLambda(19);
        lambda19 = ComposableLambdaKt.composableLambdaInstance(-1928611937, false, slotLambda19);
        ComposeSlotLambda slotLambda20 = new ComposeSlotLambda(20);
        lambda20 = ComposableLambdaKt.composableLambdaInstance(-1914312184, false, slotLambda20);
        ComposeSlotLambda slotLambda21 = new ComposeSlotLambda(21);
        lambda21 = ComposableLambdaKt.composableLambdaInstance(-688066393, false, slotLambda21);
    }
}
