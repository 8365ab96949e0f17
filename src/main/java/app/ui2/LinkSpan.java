/*
 * Each click asks the model for a StyledText; when one is returned, its style is applied to its
 * text.
 */
package app.ui2;

import android.text.style.ClickableSpan;
import android.view.View;

import app.content.StyledText;

import app.codec2.m_2;

// Clickable span that runs the model's click handler, if any
public final class LinkSpan extends ClickableSpan {
    public final m_2 model;

    public LinkSpan(m_2 focusState) {
        this.model = focusState;
    }

    @Override
    public final void onClick(View view) {
        StyledText clickCallback = this.model.a();
        // A null result means there is no handler, so the click does nothing.
        if (clickCallback != null) {
            clickCallback.style.apply(clickCallback.text);
        }
    }
}
