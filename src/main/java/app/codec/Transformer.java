/*
 * Single-method contract that turns one resource holder into another under the given settings.
 */
package app.codec;

import app.options.Settings;

import app.resource.Holder;

public interface Transformer {
    Holder transform(Holder holder, Settings settings);
}
