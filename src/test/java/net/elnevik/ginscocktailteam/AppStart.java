package net.elnevik.ginscocktailteam;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (not a test: its name keeps it out of the test run). It
 * launches the launcher activity and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity home = Screens.start();
        System.out.println("Home screen of " + home.getClass().getSimpleName() + ":");
        print(home.findViewById(android.R.id.content));
    }

    private static void print(View v) {
        if (v instanceof TextView) {
            System.out.println("  [" + ((TextView) v).getText() + "]");
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
