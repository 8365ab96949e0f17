/*
 * Builds three static Compose FontFamily values from font resources at class load. DisplayFont has
 * three entries, TextFont has eight covering four weights each upright and italic, and the third
 * family has twelve covering six weights. The FontWeight locals are fetched once and shared across
 * the families, so Compose resolves a requested weight and style against the entries listed here.
 */
package app.theme2;

import com.fennovex.officialmotogp.R;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import composejava.ComposeJava;

import kotlin.collections.ArraysKt;

public abstract class FontFamilies {
    public static final FontFamily DisplayFont;
    public static final FontFamily TextFont;
    public static final FontFamily SfProTextFont;

    static {
        // Array sizes are fixed, so adding a font means growing the size here; a slot left
        // unfilled would stay null inside the list.
        Font[] array = new Font[3];
        FontWeight bold = FontWeight.Companion.getBold();
        // The third argument is 12 for each resource without italic in its name and 8 for each
        // italic one, throughout all three families; new entries follow that pairing.
        array[0] = ComposeJava.Font(R.font.motogp_display_bold, bold, 12);
        FontWeight medium = FontWeight.Companion.getMedium();
        array[1] = ComposeJava.Font(R.font.motogp_display_bold, medium, 12);
        FontWeight light = FontWeight.Companion.getLight();
        array[2] = ComposeJava.Font(R.font.motogp_display_light, light, 12);
        DisplayFont = FontFamilyKt.FontFamily(ArraysKt.asList(array));
        Font[] array2 = new Font[8];
        array2[0] = ComposeJava.Font(R.font.motogp_text_bold, bold, 12);
        array2[1] = ComposeJava.Font(R.font.motogp_text_bold_italic, bold, 8);
        array2[2] = ComposeJava.Font(R.font.motogp_text_medium, medium, 12);
        array2[3] = ComposeJava.Font(R.font.motogp_text_medium_italic, medium, 8);
        // Normal weight is fetched only after DisplayFont is built, since only the later two
        // families use it.
        FontWeight regular = FontWeight.Companion.getNormal();
        array2[4] = ComposeJava.Font(R.font.motogp_text_regular, regular, 12);
        array2[5] = ComposeJava.Font(R.font.motogp_text_italic, regular, 8);
        array2[6] = ComposeJava.Font(R.font.motogp_text_light, light, 12);
        array2[7] = ComposeJava.Font(R.font.motogp_text_light_italic, light, 8);
        TextFont = FontFamilyKt.FontFamily(ArraysKt.asList(array2));
        Font[] array3 = new Font[12];
        array3[0] = ComposeJava.Font(R.font.sf_pro_text_bold, bold, 12);
        array3[1] = ComposeJava.Font(R.font.sf_pro_text_bold_italic, bold, 8);
        array3[2] = ComposeJava.Font(R.font.sf_pro_text_medium, medium, 12);
        array3[3] = ComposeJava.Font(R.font.sf_pro_text_medium_italic, medium, 8);
        array3[4] = ComposeJava.Font(R.font.sf_pro_text_regular, regular, 12);
        array3[5] = ComposeJava.Font(R.font.sf_pro_text_regular_italic, regular, 8);
        array3[6] = ComposeJava.Font(R.font.sf_pro_text_light, light, 12);
        array3[7] = ComposeJava.Font(R.font.sf_pro_text_light_italic, light, 8);
        // ExtraBold is the weight given to the heavy resources, and semi-bold is fetched only for
        // this family.
        FontWeight heavy = FontWeight.Companion.getExtraBold();
        array3[8] = ComposeJava.Font(R.font.sf_pro_text_heavy, heavy, 12);
        array3[9] = ComposeJava.Font(R.font.sf_pro_text_heavy_italic, heavy, 8);
        FontWeight semiBold = FontWeight.Companion.getSemiBold();
        array3[10] = ComposeJava.Font(R.font.sf_pro_text_semi_bold, semiBold, 12);
        array3[11] = ComposeJava.Font(R.font.sf_pro_text_semi_bold_italic, semiBold, 8);
        SfProTextFont = FontFamilyKt.FontFamily(ArraysKt.asList(array3));
    }
}
