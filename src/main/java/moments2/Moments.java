/*
 * Value object for the wsc_moments_listing route, made of a title and a list of labels, that
 * supplies toolbar info, analytics params and value equality. The constructor's bit mask picks
 * defaults, and getParams sends the labels as one encoded string. The dark status bar flag is
 * false in every method.
 */
package moments2;

import app.modal.feature.ScreenConfig;
import app.modal.feature.ToolbarAnalytics;
import app.modal.feature.ToolbarInfo;

import collect.EmptyList;
import collect.MapBuilder;

import errors.ErrorHandling;

import hashing.Hashing;

import java.util.List;
import java.util.Map;

import json.JsonCodec;

import kotlin.Pair;

import serializers.ListCodec;
import serializers.StringCodec;

import titles.TitleFactory;

import tracking.ErrorTracker;

public final class Moments implements ToolbarAnalytics {

    public final String title;
    public final List<String> labels;
    public final ScreenConfig request;

    /**
     * Bit 1 replaces the title with an empty string and bit 2 replaces the list with an empty
     * list; mask 3 ignores both arguments and mask 0 keeps both.
     */
    public Moments(String str, List list, int i) {
        if ((i & 1) != 0) {
            str = "";
        }
        List list2 = (i & 2) != 0 ? EmptyList.INSTANCE : list;
        this.title = str;
        this.labels = list2;
        // Built once here, so the toolbar info always reflects the title given at construction.
        this.request = new ScreenConfig(TitleFactory.createWithTitle(str), null, null, null, null, null, null, 1022);
    }

    @Override
    public final boolean getIsDarkStatusBar() {
        return false;
    }

    @Override
    public final ToolbarInfo getInfo() {
        return this.request;
    }

    @Override
    public final Map<String, String> getParams() {
        Pair pair = new Pair("wsc_title", this.title);
        List<String> list = this.labels;
        String str;
        try {
            // Labels are encoded as a list of strings; on failure, STRING_ENCODE_DECODE is
            // reported and wsc_labels is an empty string instead of an exception.
            str = JsonCodec.DEFAULT.encode(list, new ListCodec(StringCodec.INSTANCE, 0));
        } catch (Exception unused) {
            ErrorTracker.INSTANCE.report("STRING_ENCODE_DECODE");
            ErrorHandling.notifyHandled();
            str = "";
        }
        return MapBuilder.mapOf(pair, new Pair("wsc_labels", str));
    }

    @Override
    public final String getRoute() {
        return "wsc_moments_listing";
    }

    @Override
    public final boolean equals(Object obj) {
        // Title and labels decide equality, matching hashCode; the constant flag never differs.
        if (this != obj) {
            if (obj instanceof Moments) {
                Moments moments = (Moments) obj;
                if (this.title.equals(moments.title) && this.labels.equals(moments.labels)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The title hash times 31 is combined with labels by Hashing.combine, then
        // Boolean.hashCode(false) is added for the constant flag.
        int hash = Hashing.combine(this.title.hashCode() * 31, 31, this.labels);
        return Boolean.hashCode(false) + hash;
    }

    @Override
    public final String toString() {
        String str = this.title;
        List<String> list = this.labels;
        return "Moments(title=" + str + ", labels=" + list + ", isDarkStatusBar=" + false + ")";
    }
}
