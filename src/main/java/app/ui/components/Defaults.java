package app.ui.components;

import p2.y_2;

import app.codec2.m0_2;

import x3.u_2;

public abstract class Defaults {
    public static final long ColorLight = y_2.d(4280821800L);
    public static final long ColorWarning = y_2.d(2149062680L);
    public static final long ColorError = y_2.d(4293980400L);
    public static final long ColorGray = y_2.d(4284308829L);
    public static final long ColorBlue = y_2.d(4286611327L);
    public static final long ColorOrange = y_2.d(4282400832L);
    /**
     * ColorDefault and ColorFallback alias ColorGray, so changing ColorGray changes all three.
     */
    public static final long ColorDefault = ColorGray;
    public static final long ColorFallback = ColorDefault;
    /**
     * The three text styles differ only in size and weight: 16 for titles, 14 for body and label.
     */
    public static final m0_2 TitleStyle = new m0_2(
            0L, z20.b_2.x(16), u_2.d, null, null, 0L, 0, 0L, null, 16777209);
    public static final m0_2 BodyStyle = new m0_2(
            0L, z20.b_2.x(14), u_2.b, null, null, 0L, 0, 0L, null, 16777209);
    public static final m0_2 LabelStyle = new m0_2(
            0L, z20.b_2.x(14), u_2.e, null, null, 0L, 0, 0L, null, 16777209);
}
