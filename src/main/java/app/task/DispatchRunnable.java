/*
 * Packs many different deferred actions into one Runnable type. Each constructor stores its
 * argument in target and fixes a kind code, and run() switches on that code to cast target back
 * and act on it. Many cases make a single call on the target; others carry their own logic, such
 * as guarded signal collection, lazy advertising-ID setup, reflective method lookup, track
 * preparation, a blocking report loop, spinner frame timing and consent revalidation. Video
 * preloading (kind 18) polls: preload() checks buffering and, while unfinished, posts a fresh
 * DispatchRunnable for the same stream after a configured delay.
 */
package app.task;

import android.content.Context;
import android.os.Binder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.util.n_2;
import com.google.android.gms.internal.ads.af;
import com.google.android.gms.internal.ads.ag;
import com.google.android.gms.internal.ads.b9;
import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.bq;
import com.google.android.gms.internal.ads.d7_2;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.ads.kg;
import com.google.android.gms.internal.ads.ng;
import com.google.android.gms.internal.ads.o7_2;
import com.google.android.gms.internal.ads.og;
import com.google.android.gms.internal.ads.p7_2;
import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.s9;
import com.google.android.gms.internal.ads.vp;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.y_2;
import com.google.android.gms.internal.ads.yg;
import com.google.android.gms.internal.ads.ze;
import com.google.android.gms.internal.ads.zf;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import util.BackgroundJob;
import util.Log2;

import ads.AdEventDispatcher;
import ads.AdLoader;
import ads.AdRefresher;
import ads.AdSettings;
import ads.AdStateListener;
import ads.ArtistSortHandler;
import ads.ComposerAlbumSortHandler;
import ads.DecodingException;
import ads.DurationInfo;
import ads.FlagKeys;
import ads.Flusher;
import ads.FormatGroup;
import ads.FormatGroupArray;
import ads.Gate;
import ads.InitTracker;
import ads.LoadFailure;
import ads.PendingAction;
import ads.SignalCollector;
import ads.SourceInfoListener;
import ads.StateMachine;
import ads.TrackFormat;
import ads.UpdateThrottle;
import ads.VideoStream;

import core.AppGlobals;

import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import tasks.BackgroundTask;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class DispatchRunnable implements Runnable {
    /** Selects which action {@link #run()} performs on {@link #target}. */
    public final int kind;
    /**
     * The object run() acts on, cast back according to kind; for kind 27 it holds a WeakReference
     * rather than the source itself.
     */
    public final Object target;

    /**
     * Each constructor pairs one argument type with a fixed kind code, so the cast in run()
     * matches what was stored as long as the codes stay in step with the switch cases.
     */
    public DispatchRunnable(com.google.android.gms.ads.internal.overlay.b_2 overlay) {
        this.kind = 0;
        this.target = overlay;
    }

    public DispatchRunnable(n_2 settings) {
        this.kind = 2;
        this.target = settings;
    }

    public DispatchRunnable(y_2 reflectionTask) {
        this.kind = 7;
        this.target = reflectionTask;
    }

    public DispatchRunnable(w1_2 period) {
        this.kind = 10;
        this.target = period;
    }

    public DispatchRunnable(d7_2 failureNotifier) {
        this.kind = 12;
        this.target = failureNotifier;
    }

    public DispatchRunnable(k7_2 csiReporter) {
        this.kind = 13;
        this.target = csiReporter;
    }

    public DispatchRunnable(o7_2 ignoredTarget) {
        this.kind = 9;
        this.target = ignoredTarget;
    }

    public DispatchRunnable(s9 binderHolder) {
        this.kind = 14;
        this.target = binderHolder;
    }

    public DispatchRunnable(ze spinnerView) {
        this.kind = 17;
        this.target = spinnerView;
    }

    public DispatchRunnable(af surfaceView) {
        this.kind = 16;
        this.target = surfaceView;
    }

    public DispatchRunnable(zf consentCheck) {
        this.kind = 21;
        this.target = consentCheck;
    }

    public DispatchRunnable(ag scheduler) {
        this.kind = 22;
        this.target = scheduler;
    }

    public DispatchRunnable(kg eventSource) {
        this.kind = 27;
        // Wrapped weakly so a queued runnable does not keep the event source reachable; run() does
        // nothing if it has been collected by then.
        this.target = new WeakReference<>(eventSource);
    }

    public DispatchRunnable(yg container) {
        this.kind = 29;
        this.target = container;
    }

    public DispatchRunnable(String errorValue) {
        this.kind = 19;
        this.target = errorValue;
    }

    public DispatchRunnable(IObjectWrapper handle) {
        this.kind = 20;
        this.target = handle;
    }

    public DispatchRunnable(BackgroundJob job) {
        this.kind = 1;
        this.target = job;
    }

    public DispatchRunnable(SignalCollector collector) {
        this.kind = 4;
        this.target = collector;
    }

    public DispatchRunnable(ArtistSortHandler sortHandler) {
        this.kind = 5;
        this.target = sortHandler;
    }

    public DispatchRunnable(ComposerAlbumSortHandler albumSortHandler) {
        this.kind = 6;
        this.target = albumSortHandler;
    }

    public DispatchRunnable(Flusher flusher) {
        this.kind = 8;
        this.target = flusher;
    }

    public DispatchRunnable(StateMachine stateMachine) {
        this.kind = 11;
        this.target = stateMachine;
    }

    public DispatchRunnable(PendingAction action) {
        this.kind = 15;
        this.target = action;
    }

    public DispatchRunnable(VideoStream videoStream) {
        this.kind = 18;
        this.target = videoStream;
    }

    public DispatchRunnable(AdLoader adLoader) {
        this.kind = 23;
        this.target = adLoader;
    }

    public DispatchRunnable(UpdateThrottle throttle) {
        this.kind = 25;
        this.target = throttle;
    }

    public DispatchRunnable(InitTracker initTracker) {
        this.kind = 26;
        this.target = initTracker;
    }

    public DispatchRunnable(AdRefresher refresher) {
        this.kind = 28;
        this.target = refresher;
    }

    public DispatchRunnable(AdEventDispatcher dispatcher) {
        this.kind = 24;
        this.target = dispatcher;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((com.google.android.gms.ads.internal.overlay.b_2) this.target).g5();
                return;
            case 1:
                // Fails fast with a NullPointerException before the cast and call if no job was
                // supplied.
                Objects.requireNonNull(this.target);
                ((BackgroundJob) this.target).execute();
                return;
            case 2:
                ((n_2) this.target).r();
                return;
            case 4:
                SignalCollector collector = (SignalCollector) this.target;
                // The running flag, set and cleared under the collector's lock, makes an
                // overlapping run return at once instead of collecting twice in parallel; collect
                // itself runs outside the lock.
                synchronized (collector.lock) {
                    if (collector.running) {
                        return;
                    } else {
                        collector.running = true;
                    }
                }
                try {
                    SignalCollector.collect(collector);
                } catch (Exception e) {
                    // An Exception from collect is reported rather than thrown, so the flag below
                    // is still reset and later runs can collect again.
                    collector.errorReporter.report(2023, -1L, e);
                }
                synchronized (collector.lock) {
                    collector.running = false;
                }
                return;
            case 5:
                ArtistSortHandler sortHandler = (ArtistSortHandler) this.target;
                Objects.requireNonNull(sortHandler);
                try {
                    // The client is created only once, and only when advertising IDs are enabled;
                    // later runs with a client already set do nothing.
                    if (sortHandler.adIdClient == null && sortHandler.adIdEnabled) {
                        AdvertisingIdClient advertisingIdClient = new AdvertisingIdClient(sortHandler.context);
                        advertisingIdClient.start();
                        sortHandler.adIdClient = advertisingIdClient;
                    }
                } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException ignored) {
                    // On any of these start-up failures the client stays null, so a later run of
                    // this kind tries again.
                    sortHandler.adIdClient = null;
                }
                return;
            case 6:
                ComposerAlbumSortHandler albumSortHandler = (ComposerAlbumSortHandler) this.target;
                albumSortHandler.process();
                return;
            case 7:
                y_2 reflectionTask = (y_2) this.target;
                try {
                    ArtistSortHandler owner = reflectionTask.a;
                    // Both the class name and the method name come from a(...) applied to the
                    // owner's key, with b and c respectively; the Method found, taking parameter
                    // types e, is stored in d.
                    Class loadedClass = owner.classLoader.loadClass(reflectionTask.a(owner.key, reflectionTask.b));
                    if (loadedClass != null) {
                        reflectionTask.d = loadedClass.getMethod(reflectionTask.a(reflectionTask.a.key, reflectionTask.c), reflectionTask.e);
                    }
                    return;
                } catch (DecodingException | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException ignored) {
                    // Lookup failures are swallowed and leave d untouched; callers see only that f
                    // was counted down.
                    return;
                } finally {
                    // Counting down in finally means f is released on success and on every caught
                    // failure alike.
                    reflectionTask.f.countDown();
                }
            case 8:
                ((Flusher) this.target).flush();
                return;
            case 9:
                break;
            case 10:
                w1_2 period = (w1_2) this.target;
                // Preparation proceeds only once: r is set true at the end, so later runs fall
                // through to the outer return.
                if (!period.F && !period.r && period.p != null && period.q) {
                    int size = period.n.size();
                    for (int index = 0; index < size; index++) {
                        // If any entry in n has no format from g() yet, nothing changes and a
                        // later run must try again.
                        if (period.n.valueAt(index).g() == null) {
                            return;
                        }
                    }
                    Gate gate = period.j;
                    synchronized (gate) {
                        // The gate is closed under its own monitor before the per-track arrays are
                        // rebuilt.
                        gate.open = false;
                    }
                    FormatGroup[] groups = new FormatGroup[size];
                    period.y = new boolean[size];
                    period.x = new boolean[size];
                    period.w = period.p.v();
                    for (int index = 0; index < size; index++) {
                        TrackFormat format = period.n.valueAt(index).g();
                        groups[index] = new FormatGroup(new TrackFormat[]{format});
                        String mimeType = format.mimeType;
                        boolean isMedia = true;
                        // A track counts as media when bq.f or bq.c accepts its mime type; z
                        // accumulates with OR. With three tracks where only the first and third
                        // are accepted, y becomes {true, false, true} and z becomes true.
                        if (!bq.f(mimeType) && !bq.c(mimeType)) {
                            isMedia = false;
                        }
                        period.y[index] = isMedia;
                        period.z = isMedia | period.z;
                    }
                    period.v = new FormatGroupArray(groups);
                    period.r = true;
                    SourceInfoListener sourceListener = period.f;
                    // The duration is read into w from p before p.zza() runs, and that stored
                    // value is what the listener receives.
                    long durationUs = period.w;
                    period.p.zza();
                    sourceListener.onSourceInfo(new DurationInfo(durationUs), null);
                    // Last step: o is handed the now-prepared period, after r, v and the listener
                    // update are in place.
                    period.o.b(period);
                    return;
                }
                return;
            case 11:
                ((StateMachine) this.target).setState(3);
                return;
            case 12:
                d7_2 failureNotifier = (d7_2) this.target;
                if (failureNotifier.a.a != null) {
                    try {
                        // Notification happens only when a listener is set; a RemoteException is
                        // logged and swallowed rather than propagated.
                        failureNotifier.a.a.D(1);
                        return;
                    } catch (RemoteException e) {
                        Log2.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 13:
                k7_2 csiReporter = (k7_2) this.target;
                Objects.requireNonNull(csiReporter);
                // This loop never ends on its own: take() blocks until an event is queued, and
                // only an interrupt makes the method return.
                while (true) {
                    p7_2 event;
                    vp payload;
                    try {
                        event = csiReporter.a.take();
                        payload = event.b();
                    } catch (InterruptedException e) {
                        Log2.warn("CsiReporter:reporter interrupted", e);
                        return;
                    }
                    // Events whose payload b is empty are consumed but not sent.
                    if (!TextUtils.isEmpty((String) payload.b)) {
                        LinkedHashMap<String, String> defaults = csiReporter.b;
                        Map<String, String> params;
                        // The event's parameters are read under its own lock c; the
                        // getCsiReporter() result inside is discarded. They are then merged with
                        // the reporter's defaults by a(...) and sent with the payload through
                        // b(...).
                        synchronized (event.c) {
                            AppGlobals.instance.runtime.getCsiReporter();
                            params = event.b;
                        }
                        csiReporter.b(csiReporter.a(defaults, params), payload);
                    }
                }
            case 14:
                s9 binderHolder = (s9) this.target;
                if (binderHolder.a != null) {
                    binderHolder.a.p();
                    // Pushes any Binder calls pending on this thread to the kernel driver right
                    // after p(), rather than leaving them queued.
                    Binder.flushPendingCommands();
                    return;
                }
                return;
            case 15:
                ((PendingAction) this.target).perform();
                return;
            case 16:
                af surfaceView = (af) this.target;
                surfaceView.c("surfaceCreated", new String[0]);
                return;
            case 17:
                af spinnerView = (af) this.target;
                // The view q is removed from b only when h is set and q is still attached to a
                // parent.
                if (spinnerView.h && spinnerView.q.getParent() != null) {
                    spinnerView.b.removeView(spinnerView.q);
                }
                if (spinnerView.p != null) {
                    AppGlobals globals = AppGlobals.instance;
                    // The frame grab is timed with the shared elapsed-realtime clock so its cost
                    // can be compared against threshold f.
                    long grabStart = globals.clock.elapsedRealtime();
                    if (spinnerView.g.getBitmap(spinnerView.p) != null) {
                        spinnerView.r = true;
                    }
                    long grabDuration = globals.clock.elapsedRealtime() - grabStart;
                    if (Log2.isDebugEnabled()) {
                        StringBuilder sb = new StringBuilder(46);
                        sb.append("Spinner frame grab took ");
                        sb.append(grabDuration);
                        sb.append("ms");
                        Log2.debug(sb.toString());
                    }
                    // Example: with f at 5 and a grab taking 12 ms, the spinner is suspended.
                    // Clearing p stops later runs from grabbing, since the block is skipped when p
                    // is null, and the duration is recorded as spinner_jank when a CSI event is
                    // attached.
                    if (grabDuration > spinnerView.f) {
                        Log2.info("Spinner frame grab crossed jank threshold! Suspending spinner.");
                        spinnerView.k = false;
                        spinnerView.p = null;
                        p7_2 csiEvent = spinnerView.d;
                        if (csiEvent != null) {
                            csiEvent.c("spinner_jank", Long.toString(grabDuration));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 18:
                preload();
                return;
            case 19:
                String errorValue = (String) this.target;
                k7_2 reporter = AppGlobals.instance.runtime.getCsiReporter();
                // Each error value is reported only if it is not already in g; the report carries
                // the SDK version and the value under "ue", merged with the reporter's defaults.
                if (!reporter.g.contains(errorValue)) {
                    LinkedHashMap<String, String> eventParams = new LinkedHashMap<>();
                    eventParams.put("sdkVersion", reporter.f);
                    eventParams.put("ue", errorValue);
                    reporter.b(reporter.a(reporter.b, eventParams), null);
                    return;
                }
                return;
            case 20:
                AppGlobals.instance.viewTracker.track((IObjectWrapper) this.target);
                return;
            case 21:
                zf consentCheck = (zf) this.target;
                Objects.requireNonNull(consentCheck);
                AppGlobals appGlobals = AppGlobals.instance;
                n_2 settings = (n_2) appGlobals.runtime.getSettings();
                // Settings are read through n() first, and the flag w is then copied under the
                // settings lock a.
                settings.n();
                boolean enabled;
                synchronized (settings.a) {
                    enabled = settings.w;
                }
                if (enabled) {
                    n_2 currentSettings = (n_2) appGlobals.runtime.getSettings();
                    currentSettings.n();
                    String storedValue;
                    synchronized (currentSettings.a) {
                        storedValue = currentSettings.x;
                    }
                    // When the feature is enabled and the validator rejects the stored value x for
                    // this check's a and b.a, the flag is cleared with k(false) and the stored
                    // value is reset to an empty string with m("").
                    if (!appGlobals.validator.isValid(consentCheck.a, storedValue, consentCheck.b.a)) {
                        ((n_2) appGlobals.runtime.getSettings()).k(false);
                        ((n_2) appGlobals.runtime.getSettings()).m("");
                        return;
                    }
                    return;
                }
                return;
            case 22:
                ag scheduler = (ag) this.target;
                // The actual work is wrapped in a BackgroundTask and runs on the scheduler's
                // executor b, not on the thread running this runnable.
                scheduler.b.execute(new BackgroundTask(scheduler));
                return;
            case 23:
                AdLoader adLoader = (AdLoader) this.target;
                b9 loadListener = adLoader.config.loadListener;
                if (loadListener != null) {
                    try {
                        q5_2 adRequest = adLoader.request.build();
                        // The built request goes to the listener together with the loader's
                        // context wrapped as an ObjectWrapper; a RemoteException is logged and the
                        // run ends normally.
                        loadListener.k2(adRequest, new ObjectWrapper<>(adLoader.context));
                    } catch (RemoteException e) {
                        Log2.error("RemoteException when notifyAdLoad is called", e);
                    }
                }
                return;
            case 24:
                ((AdEventDispatcher) this.target).dispatch(new LoadFailure(3));
                return;
            case 25:
                ((UpdateThrottle) this.target).pending = false;
                return;
            case 26:
                InitTracker initTracker = (InitTracker) this.target;
                // Completing under the tracker's monitor, and only when not yet done, makes the
                // result resolve to TRUE at most once even if several runs race.
                synchronized (initTracker) {
                    if (!initTracker.result.isDone()) {
                        initTracker.result.complete(Boolean.TRUE);
                    }
                }
                return;
            case 27:
                og eventSource = (kg) ((WeakReference) this.target).get();
                if (eventSource != null) {
                    // Delivers onEvent to the source's AdStateListener listeners through i0.
                    eventSource.i0((ng<AdStateListener>) AdStateListener::onEvent);
                    return;
                }
                return;
            case 28:
                ((AdRefresher) this.target).refresh();
                return;
            default:
                yg container = (yg) this.target;
                // The spacer view is created once: full parent width and zero height.
                if (container.f == null) {
                    Context context = container.c.getContext();
                    container.f = new View(context);
                    container.f.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
                }
                // The spacer is added to c only if c is not already its parent, so repeated runs
                // do not add it twice.
                if (container.c != container.f.getParent()) {
                    container.c.addView(container.f);
                    return;
                }
                return;
        }
    }

    /**
     * One polling step of a video preload. It ends in one of three ways: failure cleanup, finished
     * (registry entry removed), or a delayed repost of itself.
     */
    private final void preload() {
        VideoStream videoStream = (VideoStream) this.target;
        String key = VideoStream.cacheKeyFor(videoStream.url);
        String reason = "error";
        AdSettings adSettings;
        boolean done;
        try {
            adSettings = AdSettings.instance;
            // The flags are read on every poll. The timeout flag is in seconds: a value of 10
            // gives 10000 ms. A missing or mistyped flag throws and lands in the failure path with
            // reason "error".
            long timeoutMs = ((Long) adSettings.flags.get(FlagKeys.preloadTimeoutSeconds)).longValue() * 1000;
            int minBufferedSegments = ((Integer) adSettings.flags.get(FlagKeys.preloadMinBufferedSegments)).intValue();
            boolean detailedStats = ((Boolean) adSettings.flags.get(FlagKeys.preloadDetailedStats)).booleanValue();
            synchronized (videoStream) {
                // The checks run in a fixed order under the stream's lock: elapsed time since
                // startTime, then external abort, then stop, then player state. A stopped stream
                // counts as finished even when the player is no longer active.
                if (AppGlobals.instance.clock.currentTimeMillis() - videoStream.startTime > timeoutMs) {
                    reason = "downloadTimeout";
                    throw new IOException(new StringBuilder(47).append("Timeout reached. Limit: ").append(timeoutMs).append(" ms").toString());
                } else if (videoStream.aborted) {
                    reason = "externalAbort";
                    throw new IOException("Abort requested before buffering finished. ");
                } else if (videoStream.stopped) {
                    done = true;
                } else if (videoStream.player.isActive()) {
                    long totalBytes = videoStream.player.getTotalBytes();
                    if (totalBytes > 0) {
                        long loadedBytes = videoStream.player.getBytesLoaded();
                        // Progress is reported only when the loaded byte count changed since the
                        // last report. The three detailed figures are -1 unless detailed stats are
                        // enabled.
                        if (loadedBytes != videoStream.lastReportedBytes) {
                            boolean started = loadedBytes > 0;
                            videoStream.reportProgress(videoStream.url, key, loadedBytes, totalBytes, started, detailedStats ? videoStream.player.getTransferDuration() : -1, detailedStats ? videoStream.player.getConnectDuration() : -1, detailedStats ? videoStream.player.getBitrateEstimate() : -1, bf.J(), bf.K());
                            videoStream.lastReportedBytes = loadedBytes;
                        }
                        // Finished when every byte has arrived, or when at least
                        // minBufferedSegments are buffered and some bytes are loaded. Example:
                        // minimum 2, 3 segments buffered, 400 of 1000 bytes loaded gives done. A
                        // total of zero or less keeps polling.
                        if (loadedBytes >= totalBytes) {
                            videoStream.reportComplete(videoStream.url, key, totalBytes);
                            done = true;
                        } else if (videoStream.player.getBufferedSegmentCount() < minBufferedSegments || loadedBytes <= 0) {
                            done = false;
                        } else {
                            done = true;
                        }
                    } else {
                        done = false;
                    }
                } else {
                    reason = "exoPlayerReleased";
                    throw new IOException("ExoPlayer was released during preloading.");
                }
            }
        } catch (Exception e) {
            // Any exception, including the deliberate timeout, abort and released cases, logs the
            // URL, reports the error, releases the stream, reports failure with the reason set
            // before the throw (default "error") and drops the registry entry.
            String url = videoStream.url;
            String message = e.getMessage();
            StringBuilder sb = new StringBuilder(String.valueOf(url).length() + 34 + String.valueOf(message).length());
            sb.append("Failed to preload url ");
            sb.append(url);
            sb.append(" Exception: ");
            sb.append(message);
            Log2.info(sb.toString());
            AppGlobals.instance.runtime.reportError(e, "VideoStreamExoPlayerCache.preload");
            videoStream.release();
            videoStream.reportFailure(videoStream.url, key, reason, VideoStream.describeError(reason, e));
            AppGlobals.instance.cacheRegistry.entries.remove(videoStream.registryEntry);
            return;
        }
        if (done) {
            AppGlobals.instance.cacheRegistry.entries.remove(videoStream.registryEntry);
        } else {
            // Not enough data buffered yet; check again later.
            long retryDelayMs = ((Long) adSettings.flags.get(FlagKeys.preloadRetryDelayMs)).longValue();
            // The repost is a new DispatchRunnable for the same stream, so run() takes kind 18
            // again and preload() repeats after retryDelayMs.
            com.google.android.gms.ads.internal.util.o_2.i.postDelayed(new DispatchRunnable(videoStream), retryDelayMs);
        }
    }
}
