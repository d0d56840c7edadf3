/*
 * Checks the catalogue screens against the data in the shipped Gin.sqlite, so the names, counts
 * and texts expected here change whenever that asset changes. Tests open screens through the
 * Screens helpers, type searches, click list rows and read the rows or views that result. Most
 * tests run in the default English locale, and one switches to pt-rPT through @Config. Two tests
 * write to the database file directly: one checks that an older copy gets replaced, the other that
 * rows without a picture enlarge nothing.
 */
package net.elnevik.ginscocktailteam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static net.elnevik.ginscocktailteam.Screens.curiosity;
import static net.elnevik.ginscocktailteam.Screens.drawable;
import static net.elnevik.ginscocktailteam.Screens.enlargeFirst;
import static net.elnevik.ginscocktailteam.Screens.ginDetail;
import static net.elnevik.ginscocktailteam.Screens.listView;
import static net.elnevik.ginscocktailteam.Screens.next;
import static net.elnevik.ginscocktailteam.Screens.rows;
import static net.elnevik.ginscocktailteam.Screens.search;
import static net.elnevik.ginscocktailteam.Screens.section;
import static net.elnevik.ginscocktailteam.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gins, their filters and detail, botanicals, tonic waters, curiosities, types and materials, as
 * the shipped Gin.sqlite fills them.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Test
    public void ginListSearchesAndOpensTheDetail() {
        Activity gins = section(0);
        // The full list is expected in alphabetical order, and the first row's thumbnail comes
        // from that gin's picture.
        assertEquals(Arrays.asList("Atlântico Gin", "Bruma Gin", "Norte Gin", "Thames Dry Gin"), rows(gins, R.id.texto));
        ImageView thumbnail = listView(gins).getChildAt(0).findViewById(R.id.imagem);
        assertEquals(R.drawable.gin_atlantico, drawable(thumbnail));

        // These expectations fit a case-insensitive match at the start of the name or word, not a
        // plain substring match. "br" finds Bruma Gin, and further down "T" finds Thames Dry Gin
        // but not Atlântico Gin, whose t sits inside the word.
        search(gins, "br");
        assertEquals(Arrays.asList("Bruma Gin"), rows(gins, R.id.texto));
        // A search with no hits leaves the list empty and also shows the not_found toast.
        search(gins, "xyz");
        assertEquals(0, listView(gins).getCount());
        assertEquals(gins.getString(R.string.not_found), ShadowToast.getTextOfLatestToast());

        // Clearing the search restores all four gins, so row 2 is Norte Gin again.
        search(gins, "");
        shadowOf(listView(gins)).performItemClick(2);
        GinDetalhe detalhe = next(gins);
        assertEquals("Norte Gin", text(detalhe, R.id.nome));
    }

    @Test
    public void anOlderCopyOfTheDatabaseIsReplacedByTheAsset() {
        // Creates Gin.sqlite at version 22 with a single other gin before any screen opens. The
        // list must still show the asset's four gins, so the helper has to replace an older file
        // and not reuse it.
        Context context = RuntimeEnvironment.getApplication();
        // The databases directory does not exist yet in a fresh run, and the file cannot be
        // created without it.
        context.getDatabasePath("Gin.sqlite").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("Gin.sqlite"), null);
        old.execSQL("CREATE TABLE gin (_id INTEGER PRIMARY KEY, nome TEXT)");
        old.execSQL("INSERT INTO gin VALUES (1, 'Old Gin')");
        old.setVersion(22);
        old.close();

        assertEquals(4, listView(section(0)).getCount());
    }

    @Test
    public void filteredGinListsSearchInsideTheirFilter() {
        // Curiosity rows 3 and 4 open Gins limited to Portuguese gins and to gins with a video.
        // Searching inside either keeps that limit, so "Bru" and "T" never bring back a gin from
        // outside it.
        Activity curiosidades = section(2);
        shadowOf(listView(curiosidades)).performItemClick(3);
        Activity portugueses = next(curiosidades);
        assertEquals(Arrays.asList("Atlântico Gin", "Bruma Gin"), rows(portugueses, R.id.texto));
        search(portugueses, "Bru");
        assertEquals(Arrays.asList("Bruma Gin"), rows(portugueses, R.id.texto));

        shadowOf(listView(curiosidades)).performItemClick(4);
        Activity videos = next(curiosidades);
        assertEquals(Arrays.asList("Atlântico Gin", "Thames Dry Gin"), rows(videos, R.id.texto));
        search(videos, "T");
        assertEquals(Arrays.asList("Thames Dry Gin"), rows(videos, R.id.texto));

        Activity botanicos = section(1);
        // Even on an English screen the extra carries the Portuguese name "Cardamomo", and the
        // list it opens holds only Bruma Gin. "N" then matches none of it.
        shadowOf(listView(botanicos)).performItemClick(1);
        Activity comCardamomo = next(botanicos);
        assertEquals("Cardamomo", comCardamomo.getIntent().getStringExtra("botanico"));
        assertEquals(Arrays.asList("Bruma Gin"), rows(comCardamomo, R.id.texto));
        search(comCardamomo, "N");
        assertEquals(0, listView(comCardamomo).getCount());

        // The extra holds "London Dry", not the displayed "London Dry Gin", and three of the four
        // gins match it.
        Activity tipos = curiosity(1);
        shadowOf(listView(tipos)).performItemClick(0);
        Activity londonDry = next(tipos);
        assertEquals("London Dry", londonDry.getIntent().getStringExtra("tipo"));
        assertEquals(Arrays.asList("Atlântico Gin", "Norte Gin", "Thames Dry Gin"), rows(londonDry, R.id.texto));
        search(londonDry, "No");
        assertEquals(Arrays.asList("Norte Gin"), rows(londonDry, R.id.texto));
    }

    @Test
    public void ginDetailInEnglishTogglesHistoryPlaysVideoAndShares() {
        // The default locale is English, so the labels and the EN fields appear, such as "Origin:
        // Portugal".
        GinDetalhe detalhe = ginDetail(0);
        assertEquals("Type: London Dry", text(detalhe, R.id.tipo));
        assertEquals("Origin: Portugal", text(detalhe, R.id.origem));
        assertEquals("Percentage: 40% (alc/vol)", text(detalhe, R.id.percentagem));
        assertEquals("Juniper, Algarve orange, lemon, coriander", text(detalhe, R.id.botancont));
        assertTrue(text(detalhe, R.id.perfectserve).startsWith("Classic tonic water"));
        assertEquals(R.drawable.gin_atlantico, drawable((ImageView) detalhe.findViewById(R.id.imageView6)));

        // History starts hidden. The first tap shows it with a slide animation and the second tap
        // hides it again.
        View historia = detalhe.findViewById(R.id.histcont);
        assertEquals(View.GONE, historia.getVisibility());
        detalhe.findViewById(R.id.historia).performClick();
        assertEquals(View.VISIBLE, historia.getVisibility());
        assertNotNull("no slide animation", historia.getAnimation());
        assertTrue(text(detalhe, R.id.histcont).startsWith("Distilled by the sea"));
        detalhe.findViewById(R.id.historia).performClick();
        assertEquals(View.GONE, historia.getVisibility());

        detalhe.findViewById(R.id.video).performClick();
        Intent video = shadowOf(detalhe).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=atlantico", video.getDataString());

        // The shared text is expected to begin with "Gin " followed by the gin's name.
        detalhe.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(detalhe).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Gin Atlântico Gin "));

        // Gin 1 has no video, so its video button is hidden.
        assertEquals(View.GONE, ginDetail(1).findViewById(R.id.video).getVisibility());
    }

    @Test
    @Config(qualifiers = "pt-rPT")
    public void portugueseTexts() {
        GinDetalhe detalhe = ginDetail(2);
        assertEquals("Origem: Escócia", text(detalhe, R.id.origem));
        assertEquals("Zimbro, urze, pinho", text(detalhe, R.id.botancont));
        assertTrue(text(detalhe, R.id.histcont).startsWith("Feito nas terras altas"));

        Activity curiosidades = section(2);
        assertEquals(Arrays.asList("História", "Tipos", "Material", "Gins Portugueses", "Gin Videos"), rows(curiosidades, R.id.text1));

        Activity botanicos = section(1);
        // The English test further down expects Saffron, Cardamom, Juniper in this same order, so
        // the list order does not follow the English names.
        assertEquals(Arrays.asList("Açafrão", "Cardamomo", "Zimbro"), rows(botanicos, R.id.texto));

        Activity materiais = curiosity(2);
        assertEquals(Arrays.asList("Colher de bar", "Copo balão", "Jigger"), rows(materiais, R.id.texto));
        shadowOf(listView(materiais)).performItemClick(0);
        Activity material = next(materiais);
        assertEquals("Mexe a bebida sem lhe tirar o gás.", text(material, R.id.funcaocont));
        // The Portuguese material detail opens its link with ACTION_VIEW, whereas the English one
        // hides the button.
        material.findViewById(R.id.link).performClick();
        Intent link = shadowOf(material).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://pt.wikipedia.org/wiki/Colher", link.getDataString());
    }

    @Test
    public void botanicalsSearchAndListTheirGins() {
        Activity botanicos = section(1);
        // Row 2's description is the English descricaoEN of Juniper.
        assertEquals(Arrays.asList("Saffron", "Cardamom", "Juniper"), rows(botanicos, R.id.texto));
        assertEquals("The berry that gives gin its flavour.", rows(botanicos, R.id.descricao).get(2));

        // Clicking Saffron starts no screen and shows not_found instead. The types list keeps the
        // same rule for Navy Strength.
        shadowOf(listView(botanicos)).performItemClick(0);
        assertNull(shadowOf(botanicos).getNextStartedActivity());
        assertEquals(botanicos.getString(R.string.not_found), ShadowToast.getTextOfLatestToast());

        // "Zi" finds Juniper although the English name lacks those letters, because the search
        // matches the Portuguese name Zimbro. Juniper's row then lists all four gins.
        search(botanicos, "Zi");
        assertEquals(Arrays.asList("Juniper"), rows(botanicos, R.id.texto));
        shadowOf(listView(botanicos)).performItemClick(0);
        assertEquals(4, listView(next(botanicos)).getCount());
    }

    @Test
    public void tonicWatersSearchAndOpenTheirDetail() {
        Activity tonicas = section(4);
        assertEquals(Arrays.asList("Classic Tonic", "Cucumber Tonic"), rows(tonicas, R.id.texto));
        search(tonicas, "Cu");
        assertEquals(Arrays.asList("Cucumber Tonic"), rows(tonicas, R.id.texto));

        shadowOf(listView(tonicas)).performItemClick(0);
        Activity tonica = next(tonicas);
        assertEquals("Cucumber Tonic", text(tonica, R.id.nome));
        assertEquals("Fresh, with cucumber.", text(tonica, R.id.descricaocont));
        assertEquals(R.drawable.tonica_pepino, drawable((ImageView) tonica.findViewById(R.id.imageView6)));
    }

    @Test
    public void curiositiesOpenTheirFiveTopics() {
        Activity curiosidades = section(2);
        assertEquals(Arrays.asList("History", "Types", "Materials", "Portuguese Gins", "Gin Videos"), rows(curiosidades, R.id.text1));
        // Rows 3 and 4 both open Gins. filteredGinListsSearchInsideTheirFilter shows how their
        // lists differ.
        Class<?>[] topics = {Historia.class, Tipos.class, Materiais.class, Gins.class, Gins.class};
        for (int i = 0; i < topics.length; i++) {
            shadowOf(listView(curiosidades)).performItemClick(i);
            assertEquals(topics[i], next(curiosidades).getClass());
        }
    }

    @Test
    public void typesListTheirGinsOrSayNone() {
        Activity tipos = curiosity(1);
        assertEquals(Arrays.asList("London Dry Gin", "Navy Strength Gin", "Old Tom Gin"), rows(tipos, R.id.nome));
        assertEquals("At least 57% alcohol.", rows(tipos, R.id.desc).get(1));

        // Navy Strength has no gin, so no screen starts and not_found is shown.
        shadowOf(listView(tipos)).performItemClick(1);
        assertNull(shadowOf(tipos).getNextStartedActivity());
        assertEquals(tipos.getString(R.string.not_found), ShadowToast.getTextOfLatestToast());

        shadowOf(listView(tipos)).performItemClick(2);
        assertEquals(Arrays.asList("Bruma Gin"), rows(next(tipos), R.id.texto));
    }

    @Test
    public void materialsOpenTheirDetailWithoutLinkInEnglish() {
        Activity materiais = curiosity(2);
        assertEquals(Arrays.asList("Bar spoon", "Balloon glass", "Jigger"), rows(materiais, R.id.texto));
        shadowOf(listView(materiais)).performItemClick(2);
        Activity material = next(materiais);
        assertEquals("Jigger", text(material, R.id.nome));
        assertEquals("Measures the gin.", text(material, R.id.funcaocont));
        assertEquals(View.GONE, material.findViewById(R.id.link).getVisibility());
        // Back from the materials list returns to Curiosidades, not to home.
        materiais.onBackPressed();
        assertEquals(Curiosidades.class, next(materiais).getClass());
    }

    @Test
    public void thumbnailsEnlargeAndCloseOnATap() {
        // Each entry pairs a section index with the drawable expected when that section's first
        // thumbnail is enlarged. Materials are reached through curiosity(2) instead.
        Object[][] screens = {{0, R.drawable.gin_atlantico}, {1, R.drawable.acafrao}, {4, R.drawable.tonica_classica}};
        for (Object[] screen : screens) {
            enlargeFirst(section((Integer) screen[0]), (Integer) screen[1]);
        }
        enlargeFirst(curiosity(2), R.drawable.colher_bar);
    }

    @Test
    public void thumbnailsWithoutAPictureEnlargeNothing() {
        // Opening the gin list first puts Gin.sqlite in place, so the file exists for the direct
        // update below.
        section(0);
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("Gin.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Setting imagem to NULL in all four picture tables makes each first-row tap hit the case
        // without a picture. getLatestDialog stays null because no dialog opens.
        for (String table : new String[]{"gin", "botanicos", "tonicas", "material"}) {
            db.execSQL("UPDATE " + table + " SET imagem = NULL");
        }
        db.close();
        for (Activity list : new Activity[]{section(0), section(1), section(4), curiosity(2)}) {
            listView(list).getChildAt(0).findViewById(R.id.imagem).performClick();
            assertNull(ShadowDialog.getLatestDialog());
        }
    }
}
