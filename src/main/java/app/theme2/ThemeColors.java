/*
 * Defines the app palette at class load: ARGB longs from ColorKt.Color, brushes built from them
 * through ComposeJava gradients, two material3 color schemes and three gradients with explicit
 * stops. Colors are kept as raw longs and wrapped by ComposeJava.colorOf wherever a brush needs
 * them. Each blank final is assigned once in the static block, and several derive from earlier
 * ones, so the assignment order matters. The three Color fields with initializers run before the
 * block because they come earlier in the source.
 */
package app.theme2;

import kotlin.Pair;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import composejava.ComposeJava;

public abstract class ThemeColors {
    public static final long ColorError;
    public static final long ColorWarning;
    public static final long ColorWhite;
    public static final long ColorBlack;
    public static final long ColorSurface;
    public static final long ColorPrimary;
    public static final long ColorSecondary;
    public static final long ColorOutline;
    public static final long ColorTertiary;
    public static final long ColorBackground;
    public static final long ColorOnSurface;
    public static final long ColorSuccess;
    public static final long ColorInfo;
    public static final long ColorMuted;
    public static final long ColorDivider;
    public static final long ColorScrim;
    public static final long ColorShadow;
    public static final long ColorHighlight;
    public static final long ColorAccent;
    /**
     * These are blank finals filled in the static block; reading one from another class runs that
     * block first.
     */
    public static final Brush BrushPrimary;
    public static final Brush BrushSecondary;
    public static final Brush BrushSurface;
    public static final Brush BrushOutline;
    public static final Brush BrushDark;
    public static final Brush BrushDarker;
    public static final Brush BrushLight;
    public static final Brush BrushMuted;
    public static final ColorScheme SchemeLight;
    public static final ColorScheme SchemeDark;
    public static final Brush GradientHeader;
    public static final Brush GradientBanner;
    public static final Brush GradientCard;
    /** A pass wall's offer card (app/callbacks/BravaTorComponents): its background and the best value's outline. */
    public static final Color OptionBackground = ComposeJava.colorOf(ColorKt.Color(4280950077L));
    /**
     * Built at field initialization before the static block, so it must not depend on the long
     * fields, which are still unassigned when it runs.
     */
    public static final Color OptionBorder = ComposeJava.colorOf(ColorKt.Color(4294954560L));
    /** A row of the lite live timing (app/dorrolin/TimingItemContent): its background. */
    public static final Color TimingRowBackground = ComposeJava.colorOf(ColorKt.Color(4279900698L));

    static {
        ColorError = ColorKt.Color(4293787648L);
        ColorWarning = ColorKt.Color(4291821568L);
        // darkRed comes from the same literal as ColorWarning but is a separate local. Both
        // schemes take darkRed, so changing ColorWarning alone leaves them as they are.
        long darkRed = ColorKt.Color(4291821568L);
        ColorWhite = ColorKt.Color(4294967295L);
        ColorBlack = ColorKt.Color(4278190080L);
        ColorSurface = ColorKt.Color(4279704609L);
        ColorPrimary = ColorKt.Color(4280359454L);
        ColorKt.Color(4279793650L);
        ColorSecondary = ColorKt.Color(4279793650L);
        // Derived from ColorSurface, so it must stay below that assignment; definite-assignment
        // rules reject reading the blank final earlier.
        ColorOutline = ComposeJava.copy(ColorSurface, 0.7f);
        ColorTertiary = ColorKt.Color(4282138692L);
        long offWhite = ColorKt.Color(4294375158L);
        ColorBackground = ColorKt.Color(4280690214L);
        ColorOnSurface = ColorKt.Color(4284506208L);
        ColorSuccess = ColorKt.Color(4290624957L);
        ColorInfo = ColorKt.Color(4288651428L);
        ColorMuted = ColorKt.Color(4292533216L);
        ColorDivider = ColorKt.Color(4293783021L);
        long lightGray = ColorKt.Color(4292796126L);
        long paleGray = ColorKt.Color(4293651435L);
        ColorScrim = ColorKt.Color(0);
        ColorShadow = ColorKt.Color(3422552064L);
        long midGray = ColorKt.Color(4287137928L);
        ColorHighlight = ColorKt.Color(4294948864L);
        ColorAccent = ColorKt.Color(4294309365L);

        // With no explicit stops the two colors are spread evenly, running from ColorError to its
        // 0.0f copy.
        BrushPrimary = ComposeJava.horizontalGradient(kotlin.collections.CollectionsKt.listOf(
                new Color[]{
                        ComposeJava.colorOf(ColorError),
                        ComposeJava.colorOf(ComposeJava.copy(ColorError, 0.0f))
                }));

        ComposeJava.verticalGradient(kotlin.collections.CollectionsKt.listOf(
                new Color[]{
                        ComposeJava.colorOf(ColorSurface),
                        ComposeJava.colorOf(ComposeJava.copy(ColorSurface, 0.0f))
                }));

        // Same pair as BrushSurface in reverse order, passed through verticalGradient rather than
        // horizontalGradient.
        BrushSecondary = ComposeJava.verticalGradient(kotlin.collections.CollectionsKt.listOf(
                new Color[]{
                        ComposeJava.colorOf(ComposeJava.copy(ColorSurface, 0.0f)),
                        ComposeJava.colorOf(ColorSurface)
                }));

        BrushSurface = ComposeJava.horizontalGradient(kotlin.collections.CollectionsKt.listOf(
                new Color[]{
                        ComposeJava.colorOf(ColorSurface),
                        ComposeJava.colorOf(ComposeJava.copy(ColorSurface, 0.0f))
                }));

        // Starts from a 0.3f copy of ColorSurface instead of the 0.0f copy used by the brushes
        // above.
        BrushOutline = ComposeJava.horizontalGradient(kotlin.collections.CollectionsKt.listOf(
                new Color[]{
                        ComposeJava.colorOf(ComposeJava.copy(ColorSurface, 0.3f)),
                        ComposeJava.colorOf(ColorSurface)
                }));

        BrushDark = ComposeJava.verticalGradient(kotlin.collections.CollectionsKt.listOf(
                new Color[]{
                        ComposeJava.colorOf(ColorKt.Color(16777215)),
                        ComposeJava.colorOf(ColorKt.Color(4278190080L))
                }));

        // Three colors without stops are spread at 0, 0.5 and 1: the 0.9f black copy, then the
        // 0.0f copy, then full ColorBlack.
        BrushDarker = ComposeJava.verticalGradient(kotlin.collections.CollectionsKt.listOf(
                new Color[]{
                        ComposeJava.colorOf(ComposeJava.copy(ColorBlack, 0.9f)),
                        ComposeJava.colorOf(ComposeJava.copy(ColorBlack, 0.0f)),
                        ComposeJava.colorOf(ColorBlack)
                }));

        // Its second color repeats the literal later stored in charcoal; the two are not linked.
        BrushLight = ComposeJava.horizontalGradient(kotlin.collections.CollectionsKt.listOf(
                new Color[]{
                        ComposeJava.colorOf(ColorBlack),
                        ComposeJava.colorOf(ColorKt.Color(4282664004L))
                }));

        BrushMuted = ComposeJava.horizontalGradient(kotlin.collections.CollectionsKt.listOf(
                new Color[]{
                        ComposeJava.colorOf(ColorWarning),
                        ComposeJava.colorOf(ColorKt.Color(4283039744L))
                }));

        // darkGray repeats ColorBackground's literal. These three locals feed the scheme builders
        // below, whose color arguments are positional, so moving one argument changes which slot
        // it fills.
        long darkGray = ColorKt.Color(4280690214L);
        long charcoal = ColorKt.Color(4282664004L);
        long silver = ColorKt.Color(4291217094L);

        ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();

        // The dark scheme: the slots not given keep material3's dark defaults.
        SchemeLight = ComposeJava.darkColorScheme(
                ColorError, ColorWhite, ColorWhite, ColorBlack, ColorBlack, ColorWhite, darkGray, ColorWhite, silver,
                ColorSurface, darkRed, midGray, lightGray, ColorBlack, charcoal);

        // SchemeDark sets the same 15 slots on the light defaults.
        SchemeDark = ComposeJava.lightColorScheme(ColorError, ColorWhite, ColorBlack, ColorWhite, ColorKt.Color(4294572537L), ColorBlack, ColorWhite, ColorBlack, ColorOnSurface, ColorSurface, darkRed, midGray, lightGray, offWhite, paleGray);

        ComposeJava.verticalGradient(kotlin.collections.CollectionsKt.listOf(new Color[]{
                ComposeJava.colorOf(ColorKt.Color(16777215)),
                ComposeJava.colorOf(ColorKt.Color(4278190080L))
        }));

        // Stops are fractions of the brush length: the 0.06f black copy holds flat from 0 to
        // 0.672, then blends into ColorBlack by 1.0.
        GradientHeader = ComposeJava.verticalGradient(new Pair[]{
                new Pair(Float.valueOf(0.0f), ComposeJava.colorOf(ComposeJava.copy(ColorBlack, 0.06f))),
                new Pair(Float.valueOf(0.672f), ComposeJava.colorOf(ComposeJava.copy(ColorBlack, 0.06f))),
                new Pair(Float.valueOf(1.0f), ComposeJava.colorOf(ColorBlack))
        });

        // ColorScrim at 0 blends into ColorBlack by 0.3943, and the last color holds past that
        // stop.
        GradientBanner = ComposeJava.verticalGradient(new Pair[]{
                new Pair(Float.valueOf(0.0f), ComposeJava.colorOf(ColorScrim)),
                new Pair(Float.valueOf(0.3943f), ComposeJava.colorOf(ColorBlack))
        });

        // ColorSurface holds from 0 up to the first stop at 0.6, then blends into ColorBlack at
        // 1.0.
        GradientCard = ComposeJava.horizontalGradient(new Pair[]{
                new Pair(Float.valueOf(0.6f), ComposeJava.colorOf(ColorSurface)),
                new Pair(Float.valueOf(1.0f), ComposeJava.colorOf(ColorBlack))
        });
    }
}
