/*
 * Supplies the KSerializer for WebViewModalData, obtained on every call from the serializer()
 * method of its companion object.
 */
package com.fennovex.officialmotogp.webview.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WebViewModalDataSerializerProvider {
    @NotNull
    public final KSerializer<WebViewModalData> serializer() {
        return WebViewModalData.Companion.serializer();
    }
}
