/*
 * Makes one LokaliseResources from the given Context when constructed and holds it in a final
 * field.
 */
package app.network2;

import android.content.Context;

import com.lokalise.sdk.LokaliseResources;

public final class LokaliseResourcesHolder {
    public final LokaliseResources resources;

    public LokaliseResourcesHolder(Context context) {
        this.resources = new LokaliseResources(context);
    }
}
