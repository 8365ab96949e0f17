/*
 * Starts a banner ad load for a request and hands the given callback to whichever load path runs;
 * an AdLoader instance only carries a u_2 config.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.common.api.internal.d2_2;
import com.google.android.gms.internal.ads.zzbie;
import com.google.android.gms.internal.ads.zzbkc;
import com.google.android.gms.internal.ads.zzbzg;

import fg0.u_2;

import hy.p2_2;
import hy.s_2;

import yx.h_2;

public final class AdLoader {
    public final u_2 config;

    public AdLoader(u_2 config) {
        this.config = config;
    }

    /**
     * zzbie.zza(context) runs before either flag is read. Only when both flags are true is the
     * work queued on the ly.b_2.b executor as a d2_2 task, returning at once; otherwise control
     * falls through to the direct banner path.
     */
    public static void loadAd(Context context, h_2 adRequest, AdLoadCallback loadCallback) {
        zzbie.zza(context);
        if (((Boolean) zzbkc.zzj.zze()).booleanValue()) {
            if (((Boolean) s_2.e.c.zzd(zzbie.zzmB)).booleanValue()) {
                ly.b_2.b.execute(new d2_2(context, adRequest, loadCallback, 21, false));
                return;
            }
        }
        p2_2 adSize = adRequest.a;
        yx.b_2 format = yx.b_2.BANNER;
        // The format is fixed to BANNER, the size comes from the request's field a, and the last
        // argument is null.
        zzbzg loader = new zzbzg(context, format, adSize, null);
        loader.zzb(loadCallback);
    }
}
