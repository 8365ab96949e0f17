/*
 * Extends the platform text view so its typeface is chosen either from four bundled font resources
 * by a numeric type, or by name from the app's assets. Every constructor passes its XML attribute
 * set to initAttributes. That method applies the fontType attribute first and then lets a
 * non-empty fontName override it. The two setFont overloads do the same two things at runtime.
 * Loading is delegated to FontLoader, given either a font resource id or the asset manager plus a
 * name.
 */
package com.fennovex.dornauilibrary;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewCustomFont extends TextView {

  /**
   * Resource ids used by setTypefaceByType; codes 10 to 13 map to these four in declaration order.
   */
  private static final int regularFontId = R.font.source_sans_pro_regular;
  private static final int boldFontId = R.font.source_sans_pro_bold;
  private static final int italicFontId = R.font.source_sans_pro_italic;
  private static final int semiboldFontId = R.font.source_sans_pro_semibold;

  public TextViewCustomFont(final Context context) {
    super(context);
    initAttributes(null);
  }

  public TextViewCustomFont(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initAttributes(attrs);
  }

  public TextViewCustomFont(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP) public TextViewCustomFont(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initAttributes(attrs);
  }

  public void setFont(final String fontName) {
    setTypefaceByName(fontName);
  }

  public void setFont(final int fontType) {
    setTypefaceByType(fontType);
  }

  private void initAttributes(final AttributeSet attributeSet) {
    // In the layout editor preview no attributes are read and the view keeps its default typeface.
    if (!isInEditMode()) {
      final TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.TextViewCustomFont);

      // A missing fontType attribute yields -1, which setTypefaceByType treats as no change. The
      // name is applied second, so XML that gives fontType 11 and a fontName ends with the named
      // font.
      setTypefaceByType(typedArray.getInteger(R.styleable.TextViewCustomFont_fontType, -1));
      final String fontName = typedArray.getString(R.styleable.TextViewCustomFont_fontName);
      if (fontName != null && !fontName.isEmpty()) {
        setTypefaceByName(fontName);
      }

      // Recycling comes after both reads because the TypedArray must not be used once recycled.
      typedArray.recycle();
    }
  }

  /**
   * Only codes 10 to 13 change the typeface; for example, 12 loads the italic resource. -1 returns
   * early and any other value falls to the default branch, so the current typeface stays
   * unchanged.
   */
  private void setTypefaceByType(final int fontType) {
    if (fontType == -1) return;

    // 10 = regular, 11 = bold, 12 = italic, 13 = semibold
    switch (fontType) {
      case 10:
        setTypeface(FontLoader.load(getContext(), regularFontId));
        break;
      case 11:
        setTypeface(FontLoader.load(getContext(), boldFontId));
        break;
      case 12:
        setTypeface(FontLoader.load(getContext(), italicFontId));
        break;
      case 13:
        setTypeface(FontLoader.load(getContext(), semiboldFontId));
        break;
      default:
        break;
    }
  }

  private void setTypefaceByName(final String fontName) {
    setTypeface(FontLoader.load(getContext().getAssets(), fontName));
  }
}
