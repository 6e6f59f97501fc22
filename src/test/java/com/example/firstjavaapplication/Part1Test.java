/*
 * Robolectric tests for Part1, the screen reached after login. open() reuses MainActivityTest's
 * helpers and builds Part1 from the intent that MainActivity really started, so it carries the
 * password extra. unlock() types a passphrase, clicks the button and reads back the note view. The
 * tests check that the note stays the same on blank or wrong input, changes on the right
 * passphrase, and that logout starts MainActivity.
 */
package com.example.firstjavaapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Part1Test {

    /**
     * The note view shows this text before any unlock and keeps it after a failed one.
     */
    private static final String NOTE = "1d0I1rX7AApkZ5PdYnDAnqy+QX+7y/LxMEmivoVcsXXUafXwY/aFjIed5oByvNYT";

    /** Part1 as MainActivity starts it after a good login. */
    private static Part1 open() throws Exception {
        Intent intent = MainActivityTest.login(MainActivityTest.launch(), "admin", "fbG6pXd0wm1cz");
        // The intent comes from a real login, so Part1 gets the same extras MainActivity attaches.
        return Robolectric.buildActivity(Part1.class, intent).setup().get();
    }

    private static String unlock(Activity part1, String passphrase) {
        ((EditText) part1.findViewById(R.id.editTextPassphrase)).setText(passphrase);
        part1.findViewById(R.id.buttonLogin).performClick();
        // Returns the view's text whether or not the unlock worked, so callers compare it with
        // NOTE to see a failure.
        return ((TextView) part1.findViewById(R.id.textViewFLAG2)).getText().toString();
    }

    @Test
    public void showsTheNoteAndUnlocksItWithThePassphrase() throws Exception {
        Part1 part1 = open();
        assertEquals(NOTE, ((TextView) part1.findViewById(R.id.textViewFLAG2)).getText().toString());

        // A passphrase of only spaces counts as missing and gets its own toast, not the
        // wrong-passphrase one.
        assertEquals(NOTE, unlock(part1, "  "));
        assertEquals("Please enter a password", ShadowToast.getTextOfLatestToast());

        assertEquals(NOTE, unlock(part1, "WrongHorse123456"));
        assertEquals("Wrong passphrase", ShadowToast.getTextOfLatestToast());

        assertEquals("This is the sample note. It is unlocked.", unlock(part1, "CorrectHorse1234"));
    }

    @Test
    public void logoutOpensTheLoginScreen() throws Exception {
        Part1 part1 = open();
        part1.findViewById(R.id.buttonLogout).performClick();
        // Null if the click started nothing, so the next line would then throw
        // NullPointerException rather than fail the assertion.
        Intent started = shadowOf(part1).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
