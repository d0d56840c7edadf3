/*
 * Checks favourites end to end. The detail's favourite button writes to MyBar.sqlite, and My Bar
 * reads the ids back and lists those gins with their serve and glass. Each test adds its own
 * favourites through gin details before it opens My Bar.
 */
package net.elnevik.ginscocktailteam;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static net.elnevik.ginscocktailteam.Screens.drawable;
import static net.elnevik.ginscocktailteam.Screens.ginDetail;
import static net.elnevik.ginscocktailteam.Screens.listView;
import static net.elnevik.ginscocktailteam.Screens.rows;
import static net.elnevik.ginscocktailteam.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The favourite button of the gin detail, and My Bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBarTest {

    @Test
    public void favouriteButtonAddsToMyBarAndTakesOut() {
        GinDetalhe detalhe = ginDetail(2);
        Button favorite = detalhe.findViewById(R.id.favorite);
        // The labels and toasts end in a space, and the comparisons include it.
        assertEquals("Add to My Bar ", favorite.getText().toString());

        favorite.performClick();
        assertEquals("Remove from My Bar ", favorite.getText().toString());
        assertEquals("Added to My Bar ", ShadowToast.getTextOfLatestToast());
        // A newly opened detail for the same gin reads the favourite from the database, so it
        // shows Remove as well.
        assertEquals("Remove from My Bar ", ((Button) ginDetail(2).findViewById(R.id.favorite)).getText().toString());

        favorite.performClick();
        assertEquals("Add to My Bar ", favorite.getText().toString());
        assertEquals("Removed from My Bar ", ShadowToast.getTextOfLatestToast());
        // With its only favourite removed, opening My Bar shows the emptymybar toast.
        detalhe.findViewById(R.id.btnMybar).performClick();
        Screens.next(detalhe);
        assertEquals(detalhe.getString(R.string.emptymybar), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myBarShowsServeAndGlassAndOpensTheGin() {
        ginDetail(2).findViewById(R.id.favorite).performClick();
        GinDetalhe bruma = ginDetail(1);
        bruma.findViewById(R.id.favorite).performClick();
        bruma.findViewById(R.id.btnMybar).performClick();
        Activity mybar = Screens.next(bruma);

        // Norte was added before Bruma yet is listed after it, so the rows do not follow the order
        // of adding.
        assertEquals(Arrays.asList("Bruma Gin", "Norte Gin"), rows(mybar, R.id.tit));
        assertEquals(Arrays.asList("Cucumber tonic water and a slice of lemon.",
                "Classic tonic water and a sprig of rosemary, in a tumbler."), rows(mybar, R.id.serve));
        // Bruma's row shows defaultglass and Norte's shows copo_tumbler. Enlarging the first row's
        // picture shows defaultglass.
        assertEquals(R.drawable.defaultglass, glass(mybar, 0));
        assertEquals(R.drawable.copo_tumbler, glass(mybar, 1));
        Screens.enlargeFirst(mybar, R.drawable.defaultglass);

        // Tapping a row's serve text opens that gin's detail.
        listView(mybar).getChildAt(1).findViewById(R.id.serve).performClick();
        assertEquals("Norte Gin", text(Screens.next(mybar), R.id.nome));
        // Back from My Bar returns to home.
        mybar.onBackPressed();
        assertEquals(MainActivity.class, Screens.next(mybar).getClass());
    }

    @Test
    public void removeFromMyBarAndUndo() {
        ginDetail(0).findViewById(R.id.favorite).performClick();
        Activity mybar = Screens.section(3);
        assertEquals(Arrays.asList("Atlântico Gin"), rows(mybar, R.id.tit));

        // Idling the main looper lets the snackbar appear before its views are looked up. The row
        // leaves the list at once, and the snackbar's undo action puts the gin back.
        listView(mybar).getChildAt(0).findViewById(R.id.addrem).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, listView(mybar).getCount());
        View undo = mybar.findViewById(android.support.design.R.id.snackbar_action);
        assertNotNull("no snackbar", undo);
        assertTrue(((TextView) mybar.findViewById(android.support.design.R.id.snackbar_text))
                .getText().toString().startsWith("Atlântico Gin was removed"));

        undo.performClick();
        assertEquals(Arrays.asList("Atlântico Gin"), rows(mybar, R.id.tit));
    }

    /**
     * Returns the drawable id shown in the imagem view of the given My Bar row.
     */
    static int glass(Activity mybar, int row) {
        return drawable((ImageView) listView(mybar).getChildAt(row).findViewById(R.id.imagem));
    }
}
