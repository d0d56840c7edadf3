/*
 * Drives the app's navigation under Robolectric. Each test opens screens through the Screens
 * helpers, acts on a view, a menu item or the back key, and then reads the next started activity
 * to see where control went. Sections finish the screen that opened them, so some tests also
 * assert isFinishing before they read the next activity.
 */
package net.elnevik.ginscocktailteam;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, the options menu, the bottom bar, back, and the text screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Buttons are clicked in layout order and matched by index to the sections array, so
     * reordering either the home buttons or this array breaks the test.
     */
    @Test
    public void startsOnHomeAndItsButtonsOpenTheSections() {
        Activity home = Screens.start();
        assertTrue(home instanceof MainActivity);
        ViewGroup buttons = Screens.homeButtons(home);
        Class<?>[] sections = {Gins.class, Botanicos.class, Curiosidades.class, Mybar.class, AguasTonicas.class};
        // Checking the child count first keeps an extra or a missing button from passing
        // unnoticed.
        assertEquals(sections.length, buttons.getChildCount());
        for (int i = 0; i < sections.length; i++) {
            buttons.getChildAt(i).performClick();
            assertEquals(sections[i], Screens.next(home).getClass());
        }
    }

    @Test
    public void backFromASectionReturnsHome() {
        Activity gins = Screens.section(0);
        gins.onBackPressed();
        assertTrue(gins.isFinishing());
        assertEquals(MainActivity.class, Screens.next(gins).getClass());
    }

    @Test
    public void menuOpensAboutAndHelpAndShares() {
        Activity botanicos = Screens.section(1);

        // Info and Ajuda both return to MainActivity whatever screen opened them, because back
        // always starts their fixed voltar class.
        shadowOf(botanicos).clickMenuItem(R.id.action_about);
        Activity info = Screens.next(botanicos);
        assertEquals(Info.class, info.getClass());
        assertEquals(info.getString(R.string.info_texto), Screens.text(info, R.id.texto));
        info.onBackPressed();
        assertEquals(MainActivity.class, Screens.next(info).getClass());

        shadowOf(botanicos).clickMenuItem(R.id.action_help);
        Activity ajuda = Screens.next(botanicos);
        assertEquals(Ajuda.class, ajuda.getClass());
        assertEquals(ajuda.getString(R.string.ajuda_texto), Screens.text(ajuda, R.id.texto));
        ajuda.onBackPressed();
        assertEquals(MainActivity.class, Screens.next(ajuda).getClass());

        // Share wraps an ACTION_SEND in a chooser, so EXTRA_INTENT is unwrapped before the text is
        // checked for the app's package name.
        shadowOf(botanicos).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(botanicos).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("net.elnevik.ginscocktailteam"));
    }

    @Test
    public void bottomBarOpensItsSection() {
        // A bottom-bar button finishes the current section as well, and the bar works the same
        // again from the screen it opened.
        Activity gins = Screens.section(0);
        gins.findViewById(R.id.btnMybar).performClick();
        assertTrue(gins.isFinishing());
        Activity mybar = Screens.next(gins);
        assertEquals(Mybar.class, mybar.getClass());
        mybar.findViewById(R.id.btnCuriosidades).performClick();
        assertEquals(Curiosidades.class, Screens.next(mybar).getClass());
    }

    @Test
    public void historyAndTypesOpenFromCuriositiesAndGoBackThere() {
        Activity curiosidades = Screens.section(2);
        ListView topics = Screens.listView(curiosidades);

        // Historia returns to Curiosidades through the voltar value its constructor sets, and
        // Tipos is expected to return there too.
        shadowOf(topics).performItemClick(0);
        Activity historia = Screens.next(curiosidades);
        assertEquals(Historia.class, historia.getClass());
        assertEquals(historia.getString(R.string.historia_texto), Screens.text(historia, R.id.texto));
        historia.onBackPressed();
        assertEquals(Curiosidades.class, Screens.next(historia).getClass());

        shadowOf(topics).performItemClick(1);
        Activity tipos = Screens.next(curiosidades);
        assertEquals(Tipos.class, tipos.getClass());
        tipos.onBackPressed();
        assertEquals(Curiosidades.class, Screens.next(tipos).getClass());
    }
}
