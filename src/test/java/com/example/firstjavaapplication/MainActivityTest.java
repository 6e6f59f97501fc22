/*
 * Robolectric tests drive the login screen through its UI. launch() finds the activity the
 * manifest names as launcher and starts it. login() fills both fields, clicks the button and
 * returns the intent the click started, or null if none was started. The test checks that blank or
 * wrong input only shows a toast, and that a good login starts Part1 with the password as an
 * extra.
 */
package com.example.firstjavaapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the manifest's launcher activity, as the device's launcher does. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so
        // later clicks reach its views.
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    static Intent login(Activity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.editTextUsername)).setText(username);
        ((EditText) activity.findViewById(R.id.editTextPassword)).setText(password);
        activity.findViewById(R.id.buttonLogin).performClick();
        // Each call hands back only the next intent not yet read, so every login() sees just what
        // its own click started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loginChecksTheFieldsAndOpensPart1WithThePassword() throws Exception {
        Activity activity = launch();
        assertEquals(MainActivity.class, activity.getClass());

        // A password of one space still counts as empty, so the input must be trimmed before the
        // blank check.
        assertNull(login(activity, "admin", " "));
        assertEquals("Please enter username and password", ShadowToast.getTextOfLatestToast());

        assertNull(login(activity, "admin", "wrong"));
        assertEquals("Wrong Username or Password", ShadowToast.getTextOfLatestToast());

        // The padded username still logs in, so the username is trimmed before it is compared. The
        // extra holds the password exactly as typed.
        Intent started = login(activity, " admin ", "fbG6pXd0wm1cz");
        assertEquals(Part1.class.getName(), started.getComponent().getClassName());
        assertEquals("fbG6pXd0wm1cz", started.getStringExtra("password"));
    }
}
