/*
 * Runs Session as a single JUnit test so that Robolectric's runner builds the Android environment,
 * passing the library path to it through the "library" system property. Failures go to standard
 * error with their traces, and the exit code is 0 on success and 1 otherwise.
 */
package launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start (host code, not a test): runs the app in Robolectric, its host here.
 * Argument: the CSV file that holds the device's music library (see device.MediaLibraryProvider).
 * The user's actions come from standard input, one a line (see Session).
 */
public class Launcher {
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("library", args[0]);
        // Bound services are created and bound for real, as the system would.
        System.setProperty("robolectric.bindRealServices", "true");
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.out.println(result.wasSuccessful() ? "session ended" : "session failed");
        // Robolectric leaves threads running that would keep the JVM up.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
