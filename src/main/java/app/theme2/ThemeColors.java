package app.theme2;

import kotlin.Pair;

import app.coroutine3.l0_2;
import app.coroutine3.m0_2;

import p1.o;

import p2.c0_2;
import p2.s_2;
import p2.y_2;

import r1.m2_2;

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
    public static final l0_2 SchemeLight;
    public static final l0_2 SchemeDark;
    public static final c0_2 GradientHeader;
    public static final c0_2 GradientBanner;
    public static final c0_2 GradientCard;

    static {
        // Colors are assigned before the brushes and schemes below; a blank final read before
        // assignment would not compile.
        ColorError = y_2.d(4293787648L);
        ColorWarning = y_2.d(4291821568L);
        // darkRed takes the same argument as ColorWarning and feeds both SchemeLight and
        // SchemeDark.
        long darkRed = y_2.d(4291821568L);
        ColorWhite = y_2.d(4294967295L);
        ColorBlack = y_2.d(4278190080L);
        ColorSurface = y_2.d(4279704609L);
        ColorPrimary = y_2.d(4280359454L);
        y_2.d(4279793650L);
        ColorSecondary = y_2.d(4279793650L);
        // ColorOutline is derived from ColorSurface with 0.7 via s_2.c, so it follows any
        // ColorSurface change.
        ColorOutline = s_2.c(ColorSurface, 0.7f);
        ColorTertiary = y_2.d(4282138692L);
        long offWhite = y_2.d(4294375158L);
        // ColorBackground and darkGray take the same argument; changing one leaves the other as
        // is.
        ColorBackground = y_2.d(4280690214L);
        ColorOnSurface = y_2.d(4284506208L);
        ColorSuccess = y_2.d(4290624957L);
        ColorInfo = y_2.d(4288651428L);
        ColorMuted = y_2.d(4292533216L);
        ColorDivider = y_2.d(4293783021L);
        long lightGray = y_2.d(4292796126L);
        long paleGray = y_2.d(4293651435L);
        // ColorScrim is built with y_2.c from an int, unlike the others built with y_2.d from a
        // long.
        ColorScrim = y_2.c(0);
        ColorShadow = y_2.d(3422552064L);
        long midGray = y_2.d(4287137928L);
        ColorHighlight = y_2.d(4294948864L);
        ColorAccent = y_2.d(4294309365L);

        // Brushes built with lj.d_2.b pass 0, 0 and 14 after the color list; those built with g
        // take only the list.
        BrushPrimary = lj.d_2.b(fh0.b_2.M(
                new s_2[]{
                        new s_2(ColorError),
                        new s_2(s_2.c(ColorError, 0.0f))
                }), 0.0f, 0.0f, 14);

        lj.d_2.g(fh0.b_2.M(
                new s_2[]{
                        new s_2(ColorSurface),
                        new s_2(s_2.c(ColorSurface, 0.0f))
                }));

        // Same two stops as BrushSurface in reverse order, and built with g rather than b.
        BrushSecondary = lj.d_2.g(fh0.b_2.M(
                new s_2[]{
                        new s_2(s_2.c(ColorSurface, 0.0f)),
                        new s_2(ColorSurface)
                }));

        BrushSurface = lj.d_2.b(fh0.b_2.M(
                new s_2[]{
                        new s_2(ColorSurface),
                        new s_2(s_2.c(ColorSurface, 0.0f))
                }), 0.0f, 0.0f, 14);

        BrushOutline = lj.d_2.b(fh0.b_2.M(
                new s_2[]{
                        new s_2(s_2.c(ColorSurface, 0.3f)),
                        new s_2(ColorSurface)
                }), 0.0f, 0.0f, 14);

        BrushDark = lj.d_2.g(fh0.b_2.M(
                new s_2[]{
                        new s_2(y_2.c(16777215)),
                        new s_2(y_2.d(4278190080L))
                }));

        // Three stops: ColorBlack through s_2.c with 0.9, then with 0.0, then plain ColorBlack.
        BrushDarker = lj.d_2.g(fh0.b_2.M(
                new s_2[]{
                        new s_2(s_2.c(ColorBlack, 0.9f)),
                        new s_2(s_2.c(ColorBlack, 0.0f)),
                        new s_2(ColorBlack)
                }));

        BrushLight = lj.d_2.b(fh0.b_2.M(
                new s_2[]{
                        new s_2(ColorBlack),
                        new s_2(y_2.d(4282664004L))
                }), 0.0f, 0.0f, 14);

        BrushMuted = lj.d_2.b(fh0.b_2.M(
                new s_2[]{
                        new s_2(ColorWarning),
                        new s_2(y_2.d(4283039744L))
                }), 0.0f, 0.0f, 14);

        long darkGray = y_2.d(4280690214L);
        long charcoal = y_2.d(4282664004L);
        long silver = y_2.d(4291217094L);

        m2_2 colorSchemeLocal = m0_2.a;

        // l0_2 takes these 48 values by position, so inserting or reordering one shifts every
        // later argument.
        SchemeLight = new l0_2(
                ColorError, ColorWhite, o.q, o.g, o.c, ColorWhite, ColorBlack, o.u, o.j, o.D, o.m, o.E, o.n,
                ColorBlack, ColorWhite, darkGray, ColorWhite, o.C, silver, ColorSurface, o.d, o.b, darkRed,
                o.e, o.a, o.f, midGray, lightGray, o.t, o.x, o.B, ColorBlack, charcoal, o.y, o.z, o.A, o.r,
                o.s, o.h, o.i, o.v, o.w, o.k, o.l, o.F, o.G, o.o, o.p);

        // SchemeDark goes through m0_2.e with 15 colors; the trailing argument is an int, not a
        // color.
        SchemeDark = m0_2.e(ColorError, ColorWhite, ColorBlack, ColorWhite, y_2.d(4294572537L), ColorBlack, ColorWhite, ColorBlack, ColorOnSurface, ColorSurface, darkRed, midGray, lightGray, offWhite, paleGray, 867311516);

        lj.d_2.g(fh0.b_2.M(new s_2[]{
                new s_2(y_2.c(16777215)),
                new s_2(y_2.d(4278190080L))
        }));

        // Stops are offset and color pairs in ascending order; 0 and 0.672 share one color, so the
        // change happens over the last 0.328.
        GradientHeader = lj.d_2.h(new Pair[]{
                new Pair(Float.valueOf(0.0f), new s_2(s_2.c(ColorBlack, 0.06f))),
                new Pair(Float.valueOf(0.672f), new s_2(s_2.c(ColorBlack, 0.06f))),
                new Pair(Float.valueOf(1.0f), new s_2(ColorBlack))
        });

        // Runs from ColorScrim at 0 to ColorBlack at 0.3943.
        GradientBanner = lj.d_2.h(new Pair[]{
                new Pair(Float.valueOf(0.0f), new s_2(ColorScrim)),
                new Pair(Float.valueOf(0.3943f), new s_2(ColorBlack))
        });

        // GradientCard starts at offset 0.6 and is built with c, passing 0, 0 and 14 like the b
        // brushes.
        GradientCard = lj.d_2.c(new Pair[]{
                new Pair(Float.valueOf(0.6f), new s_2(ColorSurface)),
                new Pair(Float.valueOf(1.0f), new s_2(ColorBlack))
        }, 0.0f, 0.0f, 14);
    }
}
