/*
 * Drives the app as a scripted device. start() registers every playable library file and catalogue
 * stream with the fake media player, opens the launcher activity and lets time pass until it hands
 * over; then each input line goes through line(), act() and one action helper. After every step
 * settle() loops until nothing changes: it opens queued activities, delivers queued service
 * starts, tears down finished activities and announces permission prompts, then prints new toasts.
 * The activity stack, the pending prompt and the toast and start-id counters are state these steps
 * share, and views are found and touched only in shown windows.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;

import device.MediaLibraryProvider;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's session (host code run by Launcher, not a test): plays Android and the device for the
 * app. It starts the launcher activity, follows the activities and services the app starts, serves
 * the media library from the CSV file in the "library" property, and carries out the user's actions
 * read from standard input, one a line:
 * allow | deny | tap ID [N] | hold ID [N] | type ID TEXT | back | notify ACTION | unplug |
 * call start | call end | network off | network on | wait MS | dump | shot FILE
 * (ID is a view's id name, N picks the N-th shown view with it; ACTION is a notification button's
 * intent action or title).
 */
@RunWith(RobolectricTestRunner.class)
// A phone-sized screen (Robolectric's default is 320x470 dp).
@Config(sdk = 35, shadows = Session.Starts.class, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Session {
    /** Intents passed to startService, in order; bindService does not add here. */
    public static List<Intent> starts = new ArrayList<>();
    /**
     * Set by start() and used by every later step; it is null until start() runs.
     */
    public Application app;
    /** The open activities, the shown one last. */
    public List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /** The last permission request seen, and whether it still waits for an answer. */
    public PermissionsRequest prompt;
    /**
     * True from the moment settle() sees a new request until answer() resumes the activity; prompt
     * stays set afterwards, so the same request is not announced again.
     */
    public boolean asking;
    /**
     * How many of the app's shown toasts have been printed so far; settle() prints only those past
     * this count.
     */
    public int toasts;
    /**
     * The last start id given to onStartCommand; it is pre-incremented, so the first start gets 1
     * and each later start a new number.
     */
    public int startId;

    /** Tells a started service from a bound one, which Robolectric records in one list. */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class Starts extends ShadowContextImpl {
        @Implementation
        protected ComponentName startService(Intent service) {
            // Recorded before the real start so that settle() can hand the intent to the service's
            // onStartCommand itself.
            starts.add(service);
            return super.startService(service);
        }

        @Implementation
        protected ComponentName startForegroundService(Intent service) {
            starts.add(service);
            return super.startForegroundService(service);
        }
    }

    /**
     * JUnit runs this as the only test; it ends when standard input closes, and Launcher then
     * exits.
     */
    @Test
    public void run() throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The session lasts as long as the input: a closed app's service may still play.
        for (String line; (line = in.readLine()) != null; ) line(line);
    }

    /** Carries out one line of the user's actions. */
    public void line(String line) throws Exception {
        // The line is echoed before its output, so the output reads as a transcript of the input.
        System.out.println("> " + line);
        try {
            // Split into at most three words so that the text of type keeps its spaces: "type
            // search hello world" gives type, search and "hello world".
            if (!line.isBlank()) act(line.trim().split("\\s+", 3));
        } catch (NumberFormatException e) {
            // A bad N or MS is reported and the session goes on with the next line.
            System.out.println("not a number: " + e.getMessage());
        }
        // Runs after an error or an unknown action too, so queued work is never left for the next
        // line.
        settle();
    }

    /** Plays the device and starts the launcher activity, until its delayed step has handed over. */
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // setupContentProvider builds the provider and registers it under the authority "media";
        // its file gets the CSV path, or null when Launcher had no argument.
        Robolectric.setupContentProvider(MediaLibraryProvider.class, "media").file = System.getProperty("library");
        // The device's player knows the length of each library file, so those files play.
        Cursor songs = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION}, null, null, null);
        int count = 0;
        while (songs != null && songs.moveToNext()) {
            // A row with no duration is a file the player can't open (corrupt or of an unknown format).
            if (songs.isNull(1)) continue;
            // The second argument is the preparation delay, so a local file prepares at once.
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(songs.getInt(1), 0);
            // Registered both as a plain path and as a Uri data source, so the file plays
            // whichever way the app sets its data source.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songs.getString(0)), info);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(songs.getString(0))), info);
            count++;
        }
        if (songs != null) songs.close();
        System.out.println("library: " + count + " files");
        // Streams of the online catalogue (the JSON file in musicapp.catalogue) play for their duration.
        String catalogue = System.getProperty("musicapp.catalogue");
        if (catalogue != null) streams(new JSONObject(new String(Files.readAllBytes(Paths.get(catalogue)), StandardCharsets.UTF_8)));
        // Background tasks finish before the next step, so each run of the same input gives the same output.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("the manifest names no launcher activity");
        open(launch);
        // The launcher activity's delayed step: time passes until it hands over.
        Activity first = top();
        // Polls in 100 ms steps for at most 10 s and stops once top() is another activity or null;
        // a 1500 ms delayed step ends the loop after about 15 steps.
        for (int t = 0; t < 10000 && top() == first; t += 100) pass(100);
    }

    /** Each node with a path and a duration in ms is a song the player can stream. */
    public void streams(JSONObject node) throws Exception {
        // optString gives an empty string for a missing key, so nodes with no duration, or with a
        // negative or decimal one, are skipped.
        if (node.has("path") && node.optString("duration").matches("\\d+")) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(node.getString("path")),
                    // A stream takes a moment to prepare, as over a network.
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(node.getString("duration")), 300));
        }
        // Recurses into every object value and every object held in an array, at any depth; an
        // array directly inside an array is not searched.
        for (java.util.Iterator<String> keys = node.keys(); keys.hasNext(); ) {
            Object child = node.get(keys.next());
            if (child instanceof JSONObject o) streams(o);
            // The pattern test in the loop condition ends the loop at once when the child is not
            // an array.
            for (int i = 0; child instanceof JSONArray list && i < list.length(); i++) {
                if (list.get(i) instanceof JSONObject o) streams(o);
            }
        }
    }

    public void act(String[] words) throws Exception {
        // Empty when the line has a single word.
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "allow", "deny" -> answer(words[0].equals("allow"));
            case "tap", "hold", "type" -> {
                // For type only the id goes to find(), so the text in words[2] is never read as
                // the index N; tap and hold pass all their words, so their third word is N.
                View v = find(words[0].equals("type") ? new String[]{words[0], arg} : words);
                if (v != null && !words[0].equals("type")) touch(v, words[0].equals("hold"));
                // A missing text clears the field; a view that is not a TextView is left as it is.
                if (v instanceof TextView t && words[0].equals("type")) t.setText(words.length > 2 ? words[2] : "");
            }
            case "back" -> {
                // The back key goes to the window on top: an open dialog or sheet before the activity.
                List<View> shown = windows();
                if (!shown.isEmpty()) {
                    // windows() lists the activity first and the later-added windows after it, so
                    // the last one is taken as the top.
                    View window = shown.get(shown.size() - 1);
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
            }
            case "notify" -> notify(arg);
            case "unplug" -> app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            case "call" -> {
                if (arg.equals("start")) {
                    // Ringing and then off-hook, as an incoming call that is answered; any word
                    // other than start goes back to idle.
                    call(TelephonyManager.CALL_STATE_RINGING);
                    call(TelephonyManager.CALL_STATE_OFFHOOK);
                } else call(TelephonyManager.CALL_STATE_IDLE);
            }
            // Any word other than on turns the network off.
            case "network" -> network(arg.equals("on"));
            case "wait" -> {
                // Time passes in steps of at most 100 ms with settle() after each, so work started
                // mid-wait is handled; wait 250 passes 100, 100 and then 50.
                for (long t = Long.parseLong(arg); t > 0; t -= 100) pass(Math.min(t, 100));
            }
            case "dump" -> {
                // Each shown window's tree is printed in turn, the activity's first.
                for (View root : windows()) dump(root, "");
            }
            case "shot" -> shot(arg);
            default -> System.out.println("unknown action: " + words[0]);
        }
    }

    /**
     * A finger on the middle of the view, as the user touches it: scrolled into sight first, the
     * window hands the touch to whatever view lies there; held past the long-press timeout for hold.
     */
    public void touch(View v, boolean hold) throws Exception {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates, which is what the root view expects for its touch
        // events.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        // Both events carry the same down time, so together they form one gesture.
        long down = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The window count before the press, to tell afterwards whether the press opened a window.
        int windows = windows().size();
        // A tap lifts after 50 ms; a hold waits 100 ms past the long-press timeout, so the long
        // click has fired before the release.
        pass(hold ? ViewConfiguration.getLongPressTimeout() + 100 : 50);
        // A window opened by the press (a long-press sheet) takes the focus, so the release clicks nothing.
        if (windows().size() > windows) v.getRootView().dispatchWindowFocusChanged(false);
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lets time pass on the main thread, then hands on what the app started. */
    public void pass(long ms) throws Exception {
        // idleFor moves the clock forward and runs each task that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /** Runs what is due and does the system's part: opens started activities, starts services, closes finished activities. */
    public void settle() throws Exception {
        // Repeats until one pass finds nothing to do, because opening an activity or starting a
        // service can queue further starts.
        for (boolean more = true; more; ) {
            shadowOf(Looper.getMainLooper()).idle();
            more = false;
            // One started activity is taken per pass; the next one is handled after the looper
            // idles again.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                more = true;
                open(next);
            }
            if (!starts.isEmpty()) {
                more = true;
                Intent intent = starts.remove(0);
                // An intent with no component is resolved through the package manager; start flags
                // are 0 and start ids count up across the whole session.
                service(intent.getComponent() != null ? intent.getComponent() : resolve(intent)).onStartCommand(intent, 0, ++startId);
            }
            if (top() != null && top().isFinishing()) {
                more = true;
                // The finishing activity is paused, the one below restarted and resumed, and only
                // then the finished one stopped and destroyed, the order the system follows when
                // going back.
                ActivityController<? extends Activity> gone = activities.remove(activities.size() - 1);
                gone.pause();
                if (!activities.isEmpty()) activities.get(activities.size() - 1).restart().resume();
                gone.stop().destroy();
                System.out.println(activities.isEmpty() ? "app closed" : "shown: " + top().getClass().getName());
            }
            // The same request object is returned until a new request is made, so comparing it
            // with prompt by identity announces each request once.
            PermissionsRequest asked = activities.isEmpty() ? null : shadowOf(top()).getLastRequestedPermission();
            if (asked != null && asked != prompt) {
                // The system's prompt covers the activity until the user answers.
                prompt = asked;
                asking = true;
                activities.get(activities.size() - 1).pause();
                System.out.println("permission prompt: " + String.join(", ", asked.requestedPermissions) + " (allow/deny)");
            }
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        // The text is read from the toast's shadow by reflection; the counter makes each toast
        // print only once across calls.
        for (; toasts < shown.size(); toasts++) System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
    }

    public Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /** Starts an activity of the app as the system would; other intents (store, browser) are only told. */
    public void open(Intent intent) throws Exception {
        // The permission prompt is the system's; settle() announces it.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return;
        // An explicit intent keeps its component; an implicit one resolves to an activity of this
        // or another package, or to null when nothing handles it.
        ComponentName name = intent.getComponent() != null ? intent.getComponent() : resolve(intent);
        if (name == null || !name.getPackageName().equals(app.getPackageName())) {
            System.out.println("started outside the app: " + intent);
            return;
        }
        Class<? extends Activity> type = Class.forName(name.getClassName()).asSubclass(Activity.class);
        // The shown activity is paused before the new one is built, and is stopped only after the
        // new one is set up.
        if (!activities.isEmpty()) activities.get(activities.size() - 1).pause();
        ActivityController<? extends Activity> below = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        // setup() takes the new activity through create, start and resume and makes it visible.
        activities.add(Robolectric.buildActivity(type, intent).setup());
        // An activity that finished while starting the next one, such as a launcher handing over,
        // is removed and destroyed instead of staying below.
        if (below != null && below.get().isFinishing()) {
            activities.remove(below);
            below.stop().destroy();
        } else if (below != null) below.stop();
        System.out.println("shown: " + name.getClassName());
    }

    public ComponentName resolve(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // Services are looked up only when no activity matches; the ResolveInfo carries either
        // activityInfo or serviceInfo, and that picks how the ComponentName is built.
        if (info == null) info = app.getPackageManager().resolveService(intent, 0);
        if (info == null) return null;
        return info.activityInfo != null ? new ComponentName(info.activityInfo.packageName, info.activityInfo.name)
                : new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
    }

    /** The running service for a component, created on first start; bound and started share one instance. */
    public Service service(ComponentName name) throws Exception {
        // These are Robolectric's bound-service records, so a service bound first and started
        // later, or the other way round, is the same object.
        Map<ComponentName, Object> records = records();
        Object record = records.get(name);
        if (record == null) {
            record = ReflectionHelpers.callConstructor(Class.forName("org.robolectric.shadows.RealBoundServices$ServiceRecord"),
                    ClassParameter.from(ComponentName.class, name));
            records.put(name, record);
            // The record is created only once, right after it is added, so later starts reuse the
            // running service.
            ReflectionHelpers.callInstanceMethod(record, "create");
        }
        return ReflectionHelpers.getField(record, "service");
    }

    public Map<ComponentName, Object> records() {
        Object shadow = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        // The record map is read through the instrumentation shadow's private fields by
        // reflection.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(shadow, "realBoundServices"), "records");
    }

    public void answer(boolean allow) {
        if (!asking) {
            System.out.println("no permission prompt");
            return;
        }
        // One result per requested permission, all the same, because a single allow or deny
        // answers the whole prompt.
        int[] results = new int[prompt.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The grant or denial is recorded before the callback, so permission checks made inside
        // the callback see the answer.
        if (allow) shadowOf(app).grantPermissions(prompt.requestedPermissions);
        else shadowOf(app).denyPermissions(prompt.requestedPermissions);
        top().onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, results);
        asking = false;
        // Matches the pause that settle() made when it announced the prompt.
        activities.get(activities.size() - 1).resume();
    }

    /** Presses the button of a posted notification whose intent action or title is the given one. */
    public void notify(String action) throws Exception {
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            // A notification with no actions array has no buttons to press.
            for (Notification.Action button : n.actions == null ? new Notification.Action[0] : n.actions) {
                Intent intent = button.actionIntent == null ? null : shadowOf(button.actionIntent).getSavedIntent();
                // A button matches by its saved intent's exact action, or by its title ignoring
                // case.
                if (intent == null || !(action.equals(intent.getAction()) || action.equalsIgnoreCase("" + button.title))) continue;
                // A pending intent for an activity or a service is sent, and settle() then picks
                // up the start it queues.
                if (!shadowOf(button.actionIntent).isBroadcast()) button.actionIntent.send();
                // An explicit broadcast reaches only the manifest's receiver, a new instance each time
                // (Robolectric would also hand it to registered receivers of the same class).
                else for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                    ((BroadcastReceiver) Class.forName(r.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, intent);
                }
                // Only the first matching button is pressed.
                return;
            }
        }
        System.out.println("no notification button " + action);
    }

    /** Sets the call state on every TelephonyManager the app's components hold, so each listener hears it. */
    public void call(int state) {
        // The application, every open activity and every running service may each return their own
        // TelephonyManager.
        List<Context> contexts = new ArrayList<>(List.of(app));
        for (ActivityController<? extends Activity> a : activities) contexts.add(a.get());
        for (Object record : records().values()) contexts.add(ReflectionHelpers.getField(record, "service"));
        // An identity map, so a manager shared by several contexts is set only once, while
        // managers that are merely equal are each set.
        Map<TelephonyManager, Boolean> done = new IdentityHashMap<>();
        for (Context c : contexts) {
            TelephonyManager tm = c == null ? null : c.getSystemService(TelephonyManager.class);
            if (tm != null && done.put(tm, true) == null) shadowOf(tm).setCallState(state);
        }
    }

    public void network(boolean on) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Wi-Fi is the only network that can be up: mobile is always reported down, and the active
        // network is null while off.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, on, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setActiveNetworkInfo(on ? wifi : null);
    }

    /** The shown windows: the top activity's, then dialogs and popups over it. */
    public List<View> windows() {
        if (top() == null) return List.of();
        // The top activity's window always comes first.
        List<View> roots = new ArrayList<>(List.of(top().getWindow().getDecorView()));
        List<View> others = new ArrayList<>();
        // The decor views of all activities, covered ones too, are left out of the extra windows,
        // so only dialogs, sheets and popups follow the top activity.
        for (ActivityController<? extends Activity> a : activities) others.add(a.get().getWindow().getDecorView());
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (!others.contains(root) && shown(root)) roots.add(root);
        }
        return roots;
    }

    /** The N-th shown view (words[2], default 1) whose id name is words[1]. */
    public View find(String[] words) {
        List<View> found = new ArrayList<>();
        for (View root : windows()) collect(root, words[1], found);
        // N counts from 1 in the depth-first order that collect() finds views in, so "tap play 2"
        // takes the second match.
        int n = words.length > 2 ? Integer.parseInt(words[2]) : 1;
        if (n <= found.size()) return found.get(n - 1);
        System.out.println("no shown view " + words[1] + " " + n + " (" + found.size() + " shown)");
        return null;
    }

    /**
     * Whether the user sees the view, its parents being seen: visible, not transparent, and not moved
     * off the screen sideways (the app slides its sections in and out). Views below the fold count:
     * the user would scroll to them.
     */
    public boolean shown(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Only sideways position counts: a view must start left of the root's right edge and end
        // right of 0, so a view at x 360 in a 360-wide window is off screen.
        return v.getVisibility() == View.VISIBLE && v.getAlpha() > 0 && at[0] < v.getRootView().getWidth() && at[0] + v.getWidth() > 0;
    }

    public void collect(View v, String id, List<View> found) {
        // A hidden parent hides its whole subtree, so its children are not visited.
        if (!shown(v)) return;
        if (id.equals(idName(v))) found.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, found);
    }

    public String idName(View v) {
        try {
            // A view with no id prints as -, and an id with no resource name, such as a generated
            // one, as # and its hex value.
            return v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + Integer.toHexString(v.getId());
        }
    }

    public void dump(View v, String indent) {
        if (!shown(v)) return;
        // A TextView shows its text; any other view shows its content description, if it has one.
        CharSequence text = v instanceof TextView t ? t.getText() : v.getContentDescription();
        System.out.println(indent + idName(v) + " " + v.getClass().getSimpleName() + (text == null ? "" : " \"" + text + "\"")
                + (v instanceof Checkable c ? (c.isChecked() ? " checked" : " unchecked") : "") + (v.isSelected() ? " selected" : ""));
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
    }

    /** A PNG of the activity with its dialogs on top, each window placed as the window manager places it. */
    public void shot(String file) throws Exception {
        if (top() == null) {
            System.out.println("nothing shown");
            return;
        }
        View screen = top().getWindow().getDecorView();
        // The picture takes the size of the activity's decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            // Each dimming window darkens everything drawn before it by its dimAmount, so 0.6
            // gives alpha 153.
            if (root != screen && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            // Places the window inside the screen by its gravity and its x and y offsets; the
            // activity's own window fills the bitmap.
            Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, at);
            // Saved and restored so that one window's translation does not shift the next.
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
