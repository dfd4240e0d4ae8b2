/*
 * Tests DispatchRunnable, which wraps a target and runs an action chosen by the target's type. The
 * targets are a SignalCollector, a reflective lookup task (y_2), a media period (w1_2), a reporter
 * queue (k7_2), an event source held through a WeakReference (kg) and a preloading VideoStream.
 * Each test calls run() directly on the test thread and then checks the target's fields. The
 * VideoStream test also advances the main Looper so that a posted retry fires.
 */
package app.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.ads.kg;
import com.google.android.gms.internal.ads.p7_2;
import com.google.android.gms.internal.ads.vp;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.y_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import ads.ArtistSortHandler;
import ads.SignalCollector;
import ads.TrackFormat;
import ads.VideoStream;
import core.AppGlobals;

/** The rules DispatchRunnable's actions hold themselves, run on stand-in targets. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    @Test
    public void collectorRunsOnceAtATimeAndReportsAFailureWith2023() {
        // One- and two-element arrays let the anonymous classes and lambdas record results that
        // the test reads afterwards.
        int[] collections = {0};
        long[] reported = new long[2];
        SignalCollector collector = new SignalCollector() {
            @Override
            protected void gather() {
                collections[0]++;
                new DispatchRunnable(this).run(); // a second run while collecting returns at once
                // Throwing after the nested run makes the outer run report through errorReporter
                // with code 2023 and value -1.
                throw new IllegalStateException("no signals");
            }
        };
        collector.errorReporter = (code, value, e) -> {
            reported[0] = code;
            reported[1] = value;
        };
        new DispatchRunnable(collector).run();
        assertEquals(1, collections[0]);
        assertArrayEquals(new long[]{2023, -1}, reported);
        // running is cleared even after the failure, so the next run gathers a second time.
        assertFalse(collector.running);
        new DispatchRunnable(collector).run();
        assertEquals(2, collections[0]);
    }

    /**
     * Fills a y_2 with a loader, class name and method name, runs it, and requires its counter f
     * to be at zero afterwards, whether or not the lookup found anything.
     */
    private static y_2 lookup(ClassLoader loader, String className, String methodName) {
        y_2 task = new y_2();
        task.a = new ArtistSortHandler();
        task.a.classLoader = loader;
        task.b = className;
        task.c = methodName;
        new DispatchRunnable(task).run();
        assertEquals(0, task.f.getCount());
        return task;
    }

    @Test
    public void reflectiveLookupCountsDownOnEveryPath() {
        ClassLoader loader = getClass().getClassLoader();
        // Only a class and method that both exist leave a Method in d. A missing class, a missing
        // method, an empty class name or a null loader each leave d null.
        assertEquals("length", lookup(loader, "java.lang.String", "length").d.getName());
        assertNull(lookup(loader, "no.Such", "length").d);
        assertNull(lookup(loader, "java.lang.String", "nope").d);
        assertNull(lookup(loader, "", "length").d);
        assertNull(lookup(null, "java.lang.String", "length").d);
    }

    @Test
    public void mediaPeriodBuildsFormatGroupsOnceAndOnlyWhenEveryTrackHasAFormat() {
        w1_2 period = new w1_2();
        period.q = true;
        period.p = new w1_2.SeekMap();
        period.p.durationUs = 5_000_000;
        long[] seen = new long[2];
        period.f = (info, manifest) -> seen[0] += info.durationUs;
        period.o = p -> seen[1]++;
        w1_2.Track video = new w1_2.Track();
        w1_2.Track text = new w1_2.Track();
        // n maps track ids to tracks. While the text track has no format, the first run builds no
        // groups (v stays null) and leaves j open.
        period.n.put(0, video);
        period.n.put(1, text);
        video.format = new TrackFormat("video/avc");
        new DispatchRunnable(period).run();
        assertNull(period.v);
        assertTrue(period.j.open);
        text.format = new TrackFormat("text/vtt");
        new DispatchRunnable(period).run();
        // Two runs after both formats exist still add the 5,000,000 duration once and call o once,
        // so the groups are built only one time.
        new DispatchRunnable(period).run();
        assertEquals(2, period.v.groups.length);
        assertArrayEquals(new boolean[]{true, false}, period.y);
        assertTrue(period.z && period.r && !period.j.open);
        assertArrayEquals(new long[]{5_000_000, 1}, seen);
    }

    @Test
    public void reporterLoopSkipsEmptyPayloadsAndEndsOnInterrupt() {
        List<String> sent = new ArrayList<>();
        k7_2 reporter = new k7_2() {
            @Override
            public void b(Map<String, String> params, vp payload) {
                sent.add(params + " " + payload.b);
                Thread.currentThread().interrupt(); // the next take() ends the loop
            }
        };
        reporter.b.put("v", "1");
        p7_2 event = new p7_2(new vp("load"));
        event.c("e", "x");
        // The empty-payload event is queued first and skipped. Only the "load" event, with its own
        // param e merged with the shared v, reaches b.
        reporter.a.add(new p7_2(new vp("")));
        reporter.a.add(event);
        new DispatchRunnable(reporter).run();
        assertEquals(List.of("{v=1, e=x} load"), sent);
        // Thread.interrupted reads and clears the flag. False here shows that the loop consumed
        // the interrupt it ended on.
        assertFalse(Thread.interrupted());
    }

    @Test
    public void collectedWeakEventSourceDoesNothing() {
        kg source = new kg();
        int[] events = {0};
        source.listeners.add(() -> events[0]++);
        new DispatchRunnable(source).run();
        DispatchRunnable collected = new DispatchRunnable(source);
        ((WeakReference<?>) collected.target).clear();
        collected.run();
        assertEquals(1, events[0]);
    }

    @Test
    public void preloadRetriesUntilBufferedThenEndsAndFailsWithItsReason() {
        Collection<Object> entries = AppGlobals.instance.cacheRegistry.entries;
        String[] failure = {null};
        VideoStream stream = new VideoStream() {
            @Override
            public void reportFailure(String url, String key, String reason, String description) {
                failure[0] = reason;
            }
        };
        // startTime is now, so no timeout applies. With 50 of 100 bytes loaded and one buffered
        // segment, the run records 50 bytes and keeps the registry entry.
        stream.startTime = System.currentTimeMillis();
        stream.player.totalBytes = 100;
        stream.player.bytesLoaded = 50;
        stream.player.bufferedSegmentCount = 1;
        entries.add(stream.registryEntry);
        new DispatchRunnable(stream).run();
        assertEquals(50, stream.lastReportedBytes);
        assertTrue(entries.contains(stream.registryEntry));
        // With two buffered segments, the posted retry ends the preload and removes the entry.
        stream.player.bufferedSegmentCount = 2;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the retry runs
        assertFalse(entries.contains(stream.registryEntry));

        entries.add(stream.registryEntry);
        stream.aborted = true;
        new DispatchRunnable(stream).run();
        assertEquals("externalAbort", failure[0]);
        assertFalse(stream.player.isActive() || entries.contains(stream.registryEntry));
        // A startTime of 0 lies far in the past, so the run fails with "downloadTimeout".
        stream.startTime = 0;
        new DispatchRunnable(stream).run();
        assertEquals("downloadTimeout", failure[0]);
    }
}
