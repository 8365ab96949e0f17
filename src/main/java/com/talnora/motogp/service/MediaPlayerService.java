/*
 * Plays a commentary audio stream and keeps a custom notification with play-pause and stop buttons
 * in step with it. onStartCommand dispatches on the intent action. A start with a new URL resolves
 * that URL's redirect on Schedulers.io(), then shows the notification, sets its title, builds the
 * player on the redirect target and broadcasts intent_filter_audio_start. A start that repeats the
 * current URL stops the service. The notification buttons send play-pause and stop actions back
 * here. Callbacks broadcast the start at state 3 and tear down at state 4 or on error, and
 * stopPlayback cancels the notification and broadcasts intent_filter_audio_stop.
 */
package com.talnora.motogp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.y;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ab;
import com.google.android.exoplayer2.ac;
import com.google.android.exoplayer2.e;
import com.google.android.exoplayer2.i;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.s;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.j;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.f;
import com.google.android.exoplayer2.u;
import com.google.android.exoplayer2.upstream.l;
import com.google.android.exoplayer2.util.g;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.talnora.data.util.SslCompat;
import com.talnora.motogp.notification.NotificationHelper;
import com.talnora.motogp.util.AlarmScheduler;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.a.b.a_2;
import rx.b.d;
import rx.c_2;
import rx.d_2;
import rx.schedulers.Schedulers;

public class MediaPlayerService extends Service implements u.b_2 {

    private static final String TAG = "MediaPlayerService";

    private static final String NOTIFICATION_CHANNEL_ID = "com.fennovex.motogp.1001";
    /**
     * The same id is used for every notify and for the cancel in stopPlayback, so each repost
     * replaces the one notification and a stop removes it.
     */
    private static final int NOTIFICATION_ID = 35353535;

    /**
     * Both notification buttons use this value plus 3 as their request code. Their PendingIntents
     * stay distinct because the intents carry different actions, and FLAG_UPDATE_CURRENT refreshes
     * an existing match instead of adding a new one.
     */
    private static final int TIMING_LINKS_REQUEST_CODE = 100;
    /**
     * Null whenever nothing is playing: initializePlayer sets it, and both stopPlayback and the
     * ended-state branch clear it.
     */
    private ab player;
    private j mediaSource;
    /**
     * Holds the URL of the current start request. A later start with the same non-empty URL stops
     * the service, and the field is cleared on that stop and on a failed redirect lookup.
     */
    private String commentaryUrl;
    private g trackSelectionHelper;
    private Handler handler;
    /**
     * Built once by showNotification and reused, so icon and title edits to its contentView appear
     * on each repost. stopPlayback sets it to null so the next start builds a fresh one.
     */
    private Notification notification;
    private String commentaryTitle;
    /**
     * Absolute target of commentaryUrl's redirect, written by the redirect subscriber and read by
     * initializePlayer as the media URI.
     */
    private String redirectUrl;

    @Override
    public void a(ac timeLine, Object manifest, int reason) {
        Log.d(TAG, "onTimelineChanged");
    }

    @Override
    public void a(TrackGroupArray trackGroups, f trackSelections) {
        Log.d(TAG, "onTracksChanged");
    }

    @Override
    public void a(boolean isLoading) {
        Log.d(TAG, "onLoadingChanged.isLoading?" + isLoading);
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        Log.d(TAG, "onPlayerStateChanged:" + playbackState);
        // 3: ready, 4: ended
        if (playbackState == 3) {
            broadcastAudioStart();
        } else if (playbackState == 4){
            player.w();
            // Clearing player before stopSelf means the onDestroy that follows runs stopPlayback
            // without touching a player. Only the notification cancel and the stop broadcast are
            // left to do.
            player = null;
            trackSelectionHelper = null;
            stopSelf();
        }
    }

    @Override
    public void a() {
        // Do nothing
    }

    @Override
    public void a(s playbackParameters) {
        // Do nothing
    }

    @Override
    public void a(ExoPlaybackException error) {
        // Decoder detail is added only for a renderer error caused by a failed decoder
        // initialization. Every error type ends in the same log line and stopSelf, whose onDestroy
        // cleans up through stopPlayback.
        String errorString = "onPlayerError.type=" + error.type;
        if (error.type == ExoPlaybackException.TYPE_RENDERER) {
            Exception cause = error.b();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                        (MediaCodecRenderer.DecoderInitializationException) cause;
                // With no decoderName, the message distinguishes a decoder query failure, a
                // missing secure decoder and no decoder at all; otherwise it names the decoder.
                if (decoderInitializationException.decoderName == null) {
                    if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        errorString = errorString + ":Error querying decoders:";
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString = errorString + ":Error no secure decoder";
                    } else {
                        errorString = errorString + ":Error no decoder";
                    }
                } else {
                    errorString = errorString + "Error instantiating decoder:" + decoderInitializationException.decoderName;
                }
            }
        }
        else if (error.type == ExoPlaybackException.TYPE_SOURCE) {
            error.a();
        }

        Log.e(TAG, errorString);
        stopSelf();
    }

    @Override
    public void b(int repeatMode) {
        // Do nothing
    }

    @Override
    public void b(boolean isInTransition) {
        // Do nothing
    }

    @Override
    public void b_(int reason) {
        Log.d(TAG, "onPositionDiscontinuity");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        final String action = intent.getAction();

        // Read for every action, so ACTION_UPDATE_TITLE takes its new title from the same extra.
        // An intent without the extra sets the title to null, and updateNotificationTitle then
        // leaves the text unchanged.
        commentaryTitle = intent.getStringExtra("track_commentary_title");

        if ("com.fennovex.motogp.ACTION_START".equals(action)) {
            String url = intent.getStringExtra("track_commentary_url");
            // Start acts as a toggle: with A stored in commentaryUrl, starting A again clears it
            // and stops the service, while starting B replaces A.
            if (!TextUtils.isEmpty(url) && url.equals(commentaryUrl)) {
                commentaryUrl = null;
                stopSelf();
            } else {
                commentaryUrl = url;

                // An empty URL tears down playback and the notification but leaves the service
                // running.
                if (TextUtils.isEmpty(commentaryUrl)) {
                    stopPlayback();
                } else {
                    // The blocking HTTP lookup runs on Schedulers.io(). The String callback stores
                    // the redirect, the no-argument callback then starts playback, and the
                    // Throwable callback clears the URL and stops the service.
                    resolveRedirect(commentaryUrl)
                            .b(Schedulers.io())
                            .a(a_2.a())
                            .a(new d_2<String>() {
                                @Override
                                public void a(String redirectUrl) {
                                    MediaPlayerService.this.redirectUrl = redirectUrl;
                                }

                                @Override
                                public void a() {
                                    // Order matters here. updateNotificationTitle does nothing
                                    // until showNotification has built the notification, and
                                    // initializePlayer reads the redirectUrl stored by the String
                                    // callback.
                                    showNotification();
                                    updateNotificationTitle();
                                    initializePlayer();
                                    broadcastAudioStart();
                                }

                                @Override
                                public void a(Throwable error) {
                                    Log.e(TAG, "getRedirectUrl: "+error);
                                    commentaryUrl = null;
                                    stopSelf();
                                }
                            });
                }
            }
        }
        else if ("com.fennovex.motogp.ACTION_PLAY_PAUSE".equals(action)) {
            // Toggling needs a URL, a player and d() equal to 3; otherwise the press tears
            // everything down through stopPlayback.
            if (!TextUtils.isEmpty(commentaryUrl) && player!=null && player.d()==3) {
                // Trace: f() true gives a(false), the play icon and the stop broadcast; f() false
                // gives a(true), the pause icon and the start broadcast.
                boolean isResume = player.f();
                player.a(!isResume);
                if (isResume) {
                    showPlayIcon();
                    broadcastAudioStop();
                } else {
                    showPauseIcon();
                    broadcastAudioStart();
                }
            } else {
                stopPlayback();
            }
        }
        else if ("com.fennovex.motogp.ACTION_STOP".equals(action)) {
            stopPlayback();
        }
        else if ("com.fennovex.motogp.ACTION_UPDATE_TITLE".equals(action)) {
            updateNotificationTitle();
        }

        // With START_NOT_STICKY, the system does not recreate the service if the process is
        // killed, so a dropped stream stays stopped until a new start arrives.
        return START_NOT_STICKY;
    }

    /**
     * Makes a single request with redirect following turned off and returns the absolute URL from
     * its Location header. A relative Location such as /path is resolved against the original
     * URL's scheme and host. An IOException becomes an error value, and the connection is closed
     * in finally on both paths.
     */
    private c_2<String> resolveRedirect(final String url) {
        return c_2.a(new d<c_2<String>>() {
            @Override
            public c_2<String> call() {
                HttpURLConnection connection = null;
                try {
                    URL urlObj = new URL(url);
                    connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(urlObj.openConnection());
                    // Redirect following is off so the 3xx response itself is read; getHeaderField
                    // then sends the request.
                    connection.setInstanceFollowRedirects(false);
                    return c_2.b(new URL(urlObj, connection.getHeaderField("Location")).toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    return c_2.b(new Exception("Could not get the redirect url"));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task stops the service, and onDestroy then ends playback.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        stopPlayback();
        super.onDestroy();
    }

    /**
     * Posts the notification under NOTIFICATION_ID, building and caching it first if none exists.
     * Later calls repost the cached object, so contentView edits appear.
     */
    private void showNotification() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notification==null) {
            Intent intent = new Intent(this, MediaPlayerService.class);
            intent.setAction("com.fennovex.motogp.ACTION_PLAY_PAUSE");
            final PendingIntent playPausePendingIntent = PendingIntent.getService(this, TIMING_LINKS_REQUEST_CODE + 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            intent = new Intent(this, MediaPlayerService.class);
            intent.setAction("com.fennovex.motogp.ACTION_STOP");
            final PendingIntent stopPendingIntent = PendingIntent.getService(this, TIMING_LINKS_REQUEST_CODE + 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Using RemoteViews to bind custom layouts into Notification
            RemoteViews mediaControlsView = new RemoteViews(getPackageName(),
                    com.fennovex.officialmotogp.R.layout.legacy_notification_media_controls);
            mediaControlsView.setOnClickPendingIntent(com.fennovex.officialmotogp.R.id.notification_play_pause,
                    playPausePendingIntent);
            mediaControlsView.setOnClickPendingIntent(com.fennovex.officialmotogp.R.id.notification_stop,
                    stopPendingIntent);

            y.c_2 builder = new y.c_2(this, NOTIFICATION_CHANNEL_ID)
                    .a(AlarmScheduler.getSmallIcon())
                    .a(0L)
                    .a(false)
                    .b(true)
                    .a(mediaControlsView);

            // Notification channels exist only from API 26, so the channel is created and attached
            // there; older versions build the notification without one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = NotificationHelper.createNotificationChannel();
                builder.a(NOTIFICATION_CHANNEL_ID);

                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(channel);
                }
            }

            notification = builder.a();
        }
        if (mNotificationManager != null) {
            mNotificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    private void updateNotificationTitle() {
        // Needs both a non-empty title and a built notification; if either is missing, the
        // notification stays as it is.
        if (!TextUtils.isEmpty(commentaryTitle) && notification!=null) {
            notification.contentView.setTextViewText(com.fennovex.officialmotogp.R.id.notification_text, commentaryTitle);
            showNotification();
        }
    }

    /**
     * Cancels the notification, forgets the cached one, and stops and drops any player. It always
     * broadcasts intent_filter_audio_stop, even when nothing was playing.
     */
    private void stopPlayback() {
        android.support.v4.app.ab.a(this).a(NOTIFICATION_ID);
        notification = null;
        if (player != null) {
            player.q();
            player.a(false);
            player.w();
            player = null;
            trackSelectionHelper = null;
        }
        broadcastAudioStop();
    }

    private void initializePlayer() {
        // Below API 23, SslCompat.install runs before any connection is made.
        if (Build.VERSION.SDK_INT < 23) SslCompat.install(this);
        if (player != null) {
            player.w();
            player = null;
        }

        handler = new Handler();

        com.google.android.exoplayer2.upstream.j bandwidthMeter = new com.google.android.exoplayer2.upstream.j();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(
                new com.google.android.exoplayer2.trackselection.a_2.a_3(bandwidthMeter));
        trackSelectionHelper = new g(trackSelector);

        e loadControl = new e();
        final com.google.android.exoplayer2.g renderersFactory = new com.google.android.exoplayer2.g(this);
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        // CookieHandler.setDefault applies to every HttpURLConnection in the process.
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them.
        CookieHandler.setDefault(cookieManager);

        player = i.a(this, renderersFactory, trackSelector, loadControl);

        String userAgent = System.getProperty("http.agent");
        l dataSourceFactory = new l(this, userAgent);
        // The media source is built from redirectUrl, not commentaryUrl, so redirect resolution
        // must finish first.
        mediaSource = new j.a_2(dataSourceFactory).b(Uri.parse(redirectUrl));

        player.a(true);
        player.a(mediaSource);
    }

    private void broadcastAudioStart() {
        android.support.v4.a.d.a(this).a(new Intent("intent_filter_audio_start"));
    }

    private void broadcastAudioStop() {
        android.support.v4.a.d.a(this).a(new Intent("intent_filter_audio_stop"));
    }

    /**
     * Puts the play arrow on the play-pause button while paused and reposts the notification;
     * showPauseIcon does the same with the pause image while playing.
     */
    private void showPlayIcon() {
        notification.contentView.setImageViewResource(com.fennovex.officialmotogp.R.id.notification_play_pause,
                com.fennovex.officialmotogp.R.drawable.ic_play_arrow_grey600_24dp);
        showNotification();
    }

    private void showPauseIcon() {
        notification.contentView.setImageViewResource(com.fennovex.officialmotogp.R.id.notification_play_pause,
                com.fennovex.officialmotogp.R.drawable.ic_pause_grey600_24dp);
        showNotification();
    }

}
