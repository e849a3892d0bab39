/*
 * Plays the game's side against a launched PlatformActivity, following a script. Each line that is
 * not blank or a comment is echoed, then run as a simulated picker or chooser answer or as a
 * reflective call on PlatformSdk. After each line the main looper is idled, and every activity
 * start and broadcast that Android recorded since the previous line is printed. Results, errors
 * and a process exit each get their own prefix, and an exit ends the play as it would end the
 * process.
 */
package com.zenvivel.platformsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start example, no test: Android (Robolectric) launches PlatformActivity from the manifest,
 * then this plays the game's part, making each call of the file named by -Dcalls on
 * getPlatformSdk() as Unity's C# scripts do. Run: mvn -q test -Dtest=UnityHost -Dcalls=FILE
 */
public class UnityHost extends PlatformTestBase {

    /**
     * These hold the latest picker and chooser intents seen, which pickPhoto and chooseTarget
     * answer. A line of either kind that comes before its intent has been started finds null here.
     */
    private Intent lastPick;
    private Intent lastChooser;
    /**
     * Counts the broadcasts printed so far, so each one is shown once.
     */
    private int broadcastsShown;

    @Test
    public void play() throws Exception {
        launch();
        showWhatAndroidDid();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split("\\s+");
            String exit = null;
            try {
                // withoutExit makes a System.exit inside the call throw instead. The remaining
                // lines are then skipped, but what Android did is still shown first.
                Object result = withoutExit(() -> playLine(words));
                if (result != null) {
                    System.out.println("= " + result);
                }
            } catch (Exception e) {
                // Reflective calls wrap what the method threw in InvocationTargetException, so the
                // cause is what gets reported.
                Throwable thrown = e instanceof InvocationTargetException ? e.getCause() : e;
                if (thrown instanceof SecurityException && thrown.getMessage().startsWith("System.exit")) {
                    exit = thrown.getMessage();
                } else {
                    System.out.println("! " + thrown);
                }
            }
            // Runs work posted to the main thread, such as the share result, before the effects
            // are printed.
            shadowOf(Looper.getMainLooper()).idle();
            showWhatAndroidDid();
            if (exit != null) {
                System.out.println("  " + exit + ": the process ends here");
                return;
            }
        }
    }

    /** The two words that play the Android system's part, else a call on getPlatformSdk(). */
    private Object playLine(String[] words) throws Exception {
        if (words[0].equals("chooseTarget")) {
            IntentSender sender = lastChooser.getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER");
            sender.sendIntent(activity, 0, null, null, null);
            return null;
        }
        if (words[0].equals("pickPhoto")) {
            if (words.length > 1) {
                // A relative path is resolved against the working directory.
                Intent picked = new Intent().setData(Uri.fromFile(new File(words[1]).getAbsoluteFile()));
                shadowOf(activity).receiveResult(lastPick, Activity.RESULT_OK, picked);
            } else {
                shadowOf(activity).receiveResult(lastPick, Activity.RESULT_CANCELED, null);
            }
            return null;
        }
        // A Context parameter takes no word and gets the activity, so a method taking (Context,
        // String) is called with one word. The first public method whose name and word count match
        // is invoked, inherited methods included. getMethods returns methods in no fixed order, so
        // for overloads with equal counts either may run.
        for (Method method : PlatformSdk.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            int wordsNeeded = 0;
            for (Class<?> type : types) {
                wordsNeeded += type == Context.class ? 0 : 1;
            }
            if (!method.getName().equals(words[0]) || wordsNeeded != words.length - 1) {
                continue;
            }
            Object[] args = new Object[types.length];
            for (int i = 0, word = 1; i < types.length; i++) {
                // word advances only for parameters that are not Context, which keeps words and
                // parameters in step.
                args[i] = types[i] == Context.class ? activity : convert(types[i], words[word++]);
            }
            return method.invoke(sdk, args);
        }
        // Reached when no method matches both the name and the word count.
        throw new NoSuchMethodException(words[0] + " with " + (words.length - 1) + " arguments");
    }

    private Object convert(Class<?> type, String word) {
        // Only int, long and boolean are parsed, and every other parameter gets the word as a
        // String. parseBoolean gives false for any word but "true", in any case. A word such as
        // "files/shot.png" becomes shot.png in the files folder; 6 is the length of "files/".
        if (type == int.class) {
            return Integer.parseInt(word);
        } else if (type == long.class) {
            return Long.parseLong(word);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(word);
        }
        // As Unity's Application.persistentDataPath, files/ names the app's own files folder.
        return word.startsWith("files/") ? new File(activity.getFilesDir(), word.substring(6)).getPath() : word;
    }

    private void showWhatAndroidDid() {
        Intent started;
        // Each getNextStartedActivity removes the intent it returns, so this loop drains the
        // starts made since the last call.
        while ((started = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("  started: " + started.toUri(0));
            if (Intent.ACTION_PICK.equals(started.getAction())) {
                lastPick = started;
            } else if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
                lastChooser = started;
                Intent offered = started.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("    offering: " + offered.toUri(0) + " stream: "
                        + offered.getParcelableExtra(Intent.EXTRA_STREAM));
            }
        }
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The broadcasts form a growing list, so printing resumes at broadcastsShown.
        for (; broadcastsShown < broadcasts.size(); broadcastsShown++) {
            System.out.println("  broadcast: " + broadcasts.get(broadcastsShown).toUri(0));
        }
    }
}
