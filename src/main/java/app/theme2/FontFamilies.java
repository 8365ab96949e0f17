package app.theme2;

import com.fennovex.officialmotogp.R;

import ye0.l_2;

import x3.a0_2;
import x3.n;
import x3.u_2;

public abstract class FontFamilies {
    public static final n DisplayFont;
    public static final n TextFont;
    public static final n SfProTextFont;

    static {
        // Each entry pairs a font resource with a weight; the last argument is 12 for upright
        // resources and 8 for those named italic.
        a0_2[] array = new a0_2[3];
        // Weight objects are read once here and reused across all three families.
        u_2 bold = u_2.I;
        array[0] = l4.a_2.a(R.font.motogp_display_bold, bold, 12);
        u_2 medium = u_2.G;
        array[1] = l4.a_2.a(R.font.motogp_display_bold, medium, 12);
        u_2 light = u_2.f;
        array[2] = l4.a_2.a(R.font.motogp_display_light, light, 12);
        DisplayFont = new n(l_2.P(array));
        a0_2[] array2 = new a0_2[8];
        array2[0] = l4.a_2.a(R.font.motogp_text_bold, bold, 12);
        array2[1] = l4.a_2.a(R.font.motogp_text_bold_italic, bold, 8);
        array2[2] = l4.a_2.a(R.font.motogp_text_medium, medium, 12);
        array2[3] = l4.a_2.a(R.font.motogp_text_medium_italic, bold, 8);
        u_2 regular = u_2.F;
        array2[4] = l4.a_2.a(R.font.motogp_text_regular, regular, 12);
        array2[5] = l4.a_2.a(R.font.motogp_text_italic, regular, 8);
        array2[6] = l4.a_2.a(R.font.motogp_text_light, light, 12);
        array2[7] = l4.a_2.a(R.font.motogp_text_light_italic, light, 8);
        TextFont = new n(l_2.P(array2));
        // Each array size must equal the number of filled slots; an unfilled slot would stay null
        // inside the family.
        a0_2[] array3 = new a0_2[12];
        array3[0] = l4.a_2.a(R.font.sf_pro_text_bold, bold, 12);
        array3[1] = l4.a_2.a(R.font.sf_pro_text_bold_italic, bold, 8);
        array3[2] = l4.a_2.a(R.font.sf_pro_text_medium, medium, 12);
        array3[3] = l4.a_2.a(R.font.sf_pro_text_medium_italic, bold, 8);
        array3[4] = l4.a_2.a(R.font.sf_pro_text_regular, regular, 12);
        array3[5] = l4.a_2.a(R.font.sf_pro_text_regular_italic, regular, 8);
        array3[6] = l4.a_2.a(R.font.sf_pro_text_light, light, 12);
        array3[7] = l4.a_2.a(R.font.sf_pro_text_light_italic, light, 8);
        u_2 heavy = u_2.J;
        array3[8] = l4.a_2.a(R.font.sf_pro_text_heavy, heavy, 12);
        array3[9] = l4.a_2.a(R.font.sf_pro_text_heavy_italic, heavy, 8);
        u_2 semiBold = u_2.H;
        array3[10] = l4.a_2.a(R.font.sf_pro_text_semi_bold, semiBold, 12);
        array3[11] = l4.a_2.a(R.font.sf_pro_text_semi_bold_italic, semiBold, 8);
        SfProTextFont = new n(l_2.P(array3));
    }
}
