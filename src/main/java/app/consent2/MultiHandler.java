package app.consent2;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util7.SafetyUtil;
import logging.Logger;
import storage.FileStore;

/**
 * The in-app SDK's settings, in five layers that later ones override: 0 built-in (empty), 1 the
 * client configuration given at start, 2 what the SDK keeps for itself (anonymous id, affinity
 * id, last app version), 3 the configuration the server sent ("__updated" holds when it was
 * stored), 4 overrides. Layers 1 to 4 are kept in the file "Melvalor-config".
 */
public final class MultiHandler {
    public final JSONObject[] layers = new JSONObject[5];
    /** The install's anonymous id, made once and kept in layer 2 as "__anonId". */
    public volatile String anonymousId;

    public MultiHandler() {
        for (int i = 0; i < layers.length; i++) {
            layers[i] = new JSONObject();
        }
        String saved = FileStore.readFromFile("Melvalor-config");
        if (saved != null) {
            try {
                JSONArray stored = new JSONArray(saved);
                for (int i = 1; i < layers.length && i < stored.length(); i++) {
                    JSONObject layer = stored.optJSONObject(i);
                    if (layer != null) {
                        layers[i] = layer;
                    }
                }
            } catch (Exception e) {
                Logger.log(2000, "Config", e, "Ignoring unreadable saved config");
            }
        }
        anonymousId = layers[2].optString("__anonId", null);
        if (anonymousId == null || anonymousId.isEmpty()) {
            anonymousId = UUID.randomUUID().toString();
            putQuietly(layers[2], "__anonId", anonymousId);
            saveConfig();
        }
    }

    /** The value of the highest layer that holds key as an instance of type, else null. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T findValue(String key, Class<T> type, boolean mainThreadOnly) {
        if (mainThreadOnly) {
            SafetyUtil.assertMainThread();
        }
        for (int i = layers.length - 1; i >= 0; i--) {
            Object value = layers[i].opt(key);
            if (type.isInstance(value)) {
                return (T) value;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getValueAt(Class<T> type, String key, int layer, boolean mainThreadOnly) {
        if (mainThreadOnly) {
            SafetyUtil.assertMainThread();
        }
        Object value = layers[layer].opt(key);
        return type.isInstance(value) ? (T) value : null;
    }

    public Boolean getBoolean(String key) {
        return findValue(key, Boolean.class, true);
    }

    public Integer getInteger(String key) {
        Number value = findValue(key, Number.class, true);
        return value == null ? null : value.intValue();
    }

    public Double getDouble(String key) {
        Number value = findValue(key, Number.class, true);
        return value == null ? null : value.doubleValue();
    }

    public synchronized boolean isLayerEmpty(int layer) {
        return layers[layer].length() == 0;
    }

    /** Adds the keys of values to the layer. */
    public synchronized void setLayer(JSONObject values, int layer) {
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            putQuietly(layers[layer], key, values.opt(key));
        }
        stored(layer);
    }

    /** Puts values in place of the layer. */
    public synchronized void replaceLayer(JSONObject values, int layer) {
        JSONObject copy = new JSONObject();
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            putQuietly(copy, key, values.opt(key));
        }
        layers[layer] = copy;
        stored(layer);
    }

    /** Makes the server configuration count as stale, so that the next check fetches it. */
    public synchronized void resetUpdatedTimestamp() {
        layers[3].remove("__updated");
        saveConfig();
    }

    public synchronized void saveConfig() {
        JSONArray stored = new JSONArray();
        for (int i = 0; i < layers.length; i++) {
            stored.put(i == 0 ? new JSONObject() : layers[i]);
        }
        FileStore.writeToFile("Melvalor-config", stored.toString());
    }

    private void stored(int layer) {
        if (layer == 3) {
            putQuietly(layers[3], "__updated", System.currentTimeMillis());
        }
        saveConfig();
    }

    private static void putQuietly(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            Logger.log(2000, "Config", e, "Unable to store ", key);
        }
    }
}
