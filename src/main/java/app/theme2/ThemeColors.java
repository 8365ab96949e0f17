package app.theme2;

import kotlin.Pair;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.ColorKt;
import composejava.ComposeJava;

import p1.o;

import p2.c0_2;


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
    public static final c0_2 BrushPrimary;
    public static final c0_2 BrushSecondary;
    public static final c0_2 BrushSurface;
    public static final c0_2 BrushOutline;
    public static final c0_2 BrushDark;
    public static final c0_2 BrushDarker;
    public static final c0_2 BrushLight;
    public static final c0_2 BrushMuted;
    public static final ColorScheme SchemeLight;
    public static final ColorScheme SchemeDark;
    public static final c0_2 GradientHeader;
    public static final c0_2 GradientBanner;
    public static final c0_2 GradientCard;

    static {
        // Colors are assigned before the brushes and schemes below; a blank final read before
        // assignment would not compile.
        ColorError = ColorKt.Color(4293787648L);
        ColorWarning = ColorKt.Color(4291821568L);
        // darkRed takes the same argument as ColorWarning and feeds both SchemeLight and
        // SchemeDark.
        long darkRed = ColorKt.Color(4291821568L);
        ColorWhite = ColorKt.Color(4294967295L);
        ColorBlack = ColorKt.Color(4278190080L);
        ColorSurface = ColorKt.Color(4279704609L);
        ColorPrimary = ColorKt.Color(4280359454L);
        ColorKt.Color(4279793650L);
        ColorSecondary = ColorKt.Color(4279793650L);
        // ColorOutline is derived from ColorSurface with 0.7 via ComposeJava.DarkGray, so it follows any
        // ColorSurface change.
        ColorOutline = ComposeJava.copy(ColorSurface, 0.7f);
        ColorTertiary = ColorKt.Color(4282138692L);
        long offWhite = ColorKt.Color(4294375158L);
        // ColorBackground and darkGray take the same argument; changing one leaves the other as
        // is.
        ColorBackground = ColorKt.Color(4280690214L);
        ColorOnSurface = ColorKt.Color(4284506208L);
        ColorSuccess = ColorKt.Color(4290624957L);
        ColorInfo = ColorKt.Color(4288651428L);
        ColorMuted = ColorKt.Color(4292533216L);
        ColorDivider = ColorKt.Color(4293783021L);
        long lightGray = ColorKt.Color(4292796126L);
        long paleGray = ColorKt.Color(4293651435L);
        // ColorScrim is built with p2.y_2.c from an int, unlike the others built with p2.y_2.d from a
        // long.
        ColorScrim = ColorKt.Color(0);
        ColorShadow = ColorKt.Color(3422552064L);
        long midGray = ColorKt.Color(4287137928L);
        ColorHighlight = ColorKt.Color(4294948864L);
        ColorAccent = ColorKt.Color(4294309365L);

        // Brushes built with lj.d_2.b pass 0, 0 and 14 after the color list; those built with g
        // take only the list.
        BrushPrimary = lj.d_2.b(fh0.b_2.M(
                new p2.s_2[]{
                        new p2.s_2(ColorError),
                        new p2.s_2(ComposeJava.copy(ColorError, 0.0f))
                }), 0.0f, 0.0f, 14);

        lj.d_2.g(fh0.b_2.M(
                new p2.s_2[]{
                        new p2.s_2(ColorSurface),
                        new p2.s_2(ComposeJava.copy(ColorSurface, 0.0f))
                }));

        // Same two stops as BrushSurface in reverse order, and built with g rather than b.
        BrushSecondary = lj.d_2.g(fh0.b_2.M(
                new p2.s_2[]{
                        new p2.s_2(ComposeJava.copy(ColorSurface, 0.0f)),
                        new p2.s_2(ColorSurface)
                }));

        BrushSurface = lj.d_2.b(fh0.b_2.M(
                new p2.s_2[]{
                        new p2.s_2(ColorSurface),
                        new p2.s_2(ComposeJava.copy(ColorSurface, 0.0f))
                }), 0.0f, 0.0f, 14);

        BrushOutline = lj.d_2.b(fh0.b_2.M(
                new p2.s_2[]{
                        new p2.s_2(ComposeJava.copy(ColorSurface, 0.3f)),
                        new p2.s_2(ColorSurface)
                }), 0.0f, 0.0f, 14);

        BrushDark = lj.d_2.g(fh0.b_2.M(
                new p2.s_2[]{
                        new p2.s_2(ColorKt.Color(16777215)),
                        new p2.s_2(ColorKt.Color(4278190080L))
                }));

        // Three stops: ColorBlack through ComposeJava.DarkGray with 0.9, then with 0.0, then plain ColorBlack.
        BrushDarker = lj.d_2.g(fh0.b_2.M(
                new p2.s_2[]{
                        new p2.s_2(ComposeJava.copy(ColorBlack, 0.9f)),
                        new p2.s_2(ComposeJava.copy(ColorBlack, 0.0f)),
                        new p2.s_2(ColorBlack)
                }));

        BrushLight = lj.d_2.b(fh0.b_2.M(
                new p2.s_2[]{
                        new p2.s_2(ColorBlack),
                        new p2.s_2(ColorKt.Color(4282664004L))
                }), 0.0f, 0.0f, 14);

        BrushMuted = lj.d_2.b(fh0.b_2.M(
                new p2.s_2[]{
                        new p2.s_2(ColorWarning),
                        new p2.s_2(ColorKt.Color(4283039744L))
                }), 0.0f, 0.0f, 14);

        long darkGray = ColorKt.Color(4280690214L);
        long charcoal = ColorKt.Color(4282664004L);
        long silver = ColorKt.Color(4291217094L);

        ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();

        // ColorScheme takes these 48 values by position, so inserting or reordering one shifts every
        // later argument.
        SchemeLight = new ColorScheme(
                ColorError, ColorWhite, o.q, o.g, o.c, ColorWhite, ColorBlack, o.u, o.j, o.D, o.m, o.E, o.n,
                ColorBlack, ColorWhite, darkGray, ColorWhite, o.C, silver, ColorSurface, o.d, o.b, darkRed,
                o.e, o.a, o.f, midGray, lightGray, o.t, o.x, o.B, ColorBlack, charcoal, o.y, o.z, o.A, o.r,
                o.s, o.h, o.i, o.v, o.w, o.k, o.l, o.F, o.G, o.o, o.p);

        // SchemeDark goes through ColorSchemeKt.e with 15 colors; the trailing argument is an int, not a
        // color.
        SchemeDark = ColorSchemeKt.e(ColorError, ColorWhite, ColorBlack, ColorWhite, ColorKt.Color(4294572537L), ColorBlack, ColorWhite, ColorBlack, ColorOnSurface, ColorSurface, darkRed, midGray, lightGray, offWhite, paleGray, 867311516);

        lj.d_2.g(fh0.b_2.M(new p2.s_2[]{
                new p2.s_2(ColorKt.Color(16777215)),
                new p2.s_2(ColorKt.Color(4278190080L))
        }));

        // Stops are offset and color pairs in ascending order; 0 and 0.672 share one color, so the
        // change happens over the last 0.328.
        GradientHeader = lj.d_2.h(new Pair[]{
                new Pair(Float.valueOf(0.0f), new p2.s_2(ComposeJava.copy(ColorBlack, 0.06f))),
                new Pair(Float.valueOf(0.672f), new p2.s_2(ComposeJava.copy(ColorBlack, 0.06f))),
                new Pair(Float.valueOf(1.0f), new p2.s_2(ColorBlack))
        });

        // Runs from ColorScrim at 0 to ColorBlack at 0.3943.
        GradientBanner = lj.d_2.h(new Pair[]{
                new Pair(Float.valueOf(0.0f), new p2.s_2(ColorScrim)),
                new Pair(Float.valueOf(0.3943f), new p2.s_2(ColorBlack))
        });

        // GradientCard starts at offset 0.6 and is built with c, passing 0, 0 and 14 like the b
        // brushes.
        GradientCard = lj.d_2.c(new Pair[]{
                new Pair(Float.valueOf(0.6f), new p2.s_2(ColorSurface)),
                new Pair(Float.valueOf(1.0f), new p2.s_2(ColorBlack))
        }, 0.0f, 0.0f, 14);
    }
}
