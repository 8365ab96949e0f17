/*
 * Maps text to text during composition, given the current composer.
 */
package app.ui6;

import androidx.compose.runtime.Composer;

public interface TextTransform {
    String transform(String text, Composer composer);
}
