package net.elnevik.ginscocktailteam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts screens the way the app joins them, and reads what they show.
 */
class Screens {

    /** Starts the app's launcher activity, as the manifest names it. */
    static Activity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity", launch);
        return open(launch);
    }

    /** Starts the activity that the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one started last. */
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return open(intent);
    }

    /** The home screen's section buttons, in their order. */
    static ViewGroup homeButtons(Activity home) {
        return (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** From the app's start, the section of the home screen's button at the given place. */
    static <T extends Activity> T section(int button) {
        Activity home = start();
        homeButtons(home).getChildAt(button).performClick();
        return next(home);
    }

    /** From the app's start, what Curiosidades opens at the given place. */
    static <T extends Activity> T curiosity(int position) {
        Activity curiosidades = section(2);
        shadowOf(listView(curiosidades)).performItemClick(position);
        return next(curiosidades);
    }

    /** From the app's start, the detail of the gin at the given place of the gin list. */
    static GinDetalhe ginDetail(int position) {
        Activity gins = section(0);
        shadowOf(listView(gins)).performItemClick(position);
        return next(gins);
    }

    static ListView listView(Activity a) {
        ListView list = a.findViewById(a instanceof Mybar ? R.id.list : R.id.listView1);
        shadowOf(list).populateItems();
        return list;
    }

    /** The texts of one view of every row that the list shows. */
    static List<String> rows(Activity a, int id) {
        ListView list = listView(a);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int drawable(ImageView img) {
        return shadowOf(img.getDrawable()).getCreatedFromResId();
    }

    static void search(Activity a, String text) {
        ((EditText) a.findViewById(R.id.inputSearch)).setText(text);
    }

    /** Taps the first row's picture: it shows full size in a dialog, and a tap closes that. */
    static void enlargeFirst(Activity list, int drawable) {
        listView(list).getChildAt(0).findViewById(R.id.imagem).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView big = (ImageView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(drawable, drawable(big));
        big.performClick();
        assertFalse(dialog.isShowing());
    }
}
