/*
 * Shows the details of one gin that the list screen passes in as an intent extra, and lets the
 * user add it to or remove it from My Bar. onCreate binds the views and prepares the MyBarDBHelper
 * database. It then fills the texts in Portuguese or English according to the device locale, and
 * sets the favourite button's label from the stored state. Click handlers then open the video,
 * share the gin, expand the history text or toggle the favourite. Menu items and navigation
 * buttons open other screens and finish this one, except share.
 */
package net.elnevik.ginscocktailteam;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Locale;

public class GinDetalhe extends AppCompatActivity {

	gin selectedGin;

	TextView txtNome;
	TextView txtTipo;
	TextView txtOrigem;
	TextView txtPercentagem;
	TextView txtBotanicos;
	TextView txtPerfectServe;
	TextView txtHistoria;
	ImageView img;
    Button btnFavorite;
    Button btnvideo;
    MyBarDBHelper myBarHelper;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gin_detalhe);

        img = (ImageView) findViewById(R.id.imageView6);
        txtNome = (TextView) findViewById(R.id.nome);
        txtTipo = (TextView) findViewById(R.id.tipo);
        txtOrigem = (TextView) findViewById(R.id.origem);
        txtPercentagem = (TextView) findViewById(R.id.percentagem);
        txtBotanicos = (TextView) findViewById(R.id.botancont);
		txtPerfectServe = (TextView) findViewById(R.id.perfectserve);
        txtHistoria = (TextView) findViewById(R.id.histcont);
		btnFavorite = (Button) findViewById(R.id.favorite);
        btnvideo = (Button) findViewById(R.id.video);
        myBarHelper = new MyBarDBHelper(getApplicationContext());

        // createDataBase has to run before the checkMybar call further down. An IOException is
        // only printed, and onCreate carries on.
        try {
            myBarHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

		final Intent intent = getIntent();
		// The "gin" key must match the one Gins uses when a row is tapped.
		selectedGin = (gin) intent.getSerializableExtra("gin");


        // With no video, the video button is removed from the layout and the favourite button gets
        // a 20 pixel top margin. setMargins works in raw pixels, not dp.
        if (selectedGin.getVideo() == null)
        {
            btnvideo.setVisibility(View.GONE);

            setMargins(btnFavorite, 0, 20,0,0);

        }


		// Locale.toString gives forms such as "pt_PT" or "en_US". Only an exact "pt_PT", "pt_BR"
		// or "pt" picks Portuguese, so "pt_AO", for example, falls to the English branch.
		String locale = Locale.getDefault().toString();


        //***NAME***
        txtNome.setText(selectedGin.getNome());

		if (locale.equals("pt_PT") || locale.equals("pt_BR") || locale.equals("pt")) {
            txtPercentagem.setText("Percentagem: " + selectedGin.getPercentagem() + " (alc/vol)");
            txtTipo.setText("Tipo: " + selectedGin.getTipo());

            txtOrigem.setText("Origem: " + selectedGin.getOrigem());
			txtBotanicos.setText(selectedGin.getBotanicos());
			txtPerfectServe.setText(selectedGin.getPerfectserve());
			txtHistoria.setText(selectedGin.getHistoria());
		} else {

            // Percentage and type use the same getters as the Portuguese branch. Only the labels
            // and the origin, botanicals, perfect serve and history texts switch to the EN
            // getters.
            txtPercentagem.setText("Percentage: " + selectedGin.getPercentagem() + " (alc/vol)");
            txtTipo.setText("Type: " + selectedGin.getTipo());
            txtOrigem.setText("Origin: " + selectedGin.getOrigemEN());
            txtBotanicos.setText(selectedGin.getBotanicosEN());
            txtPerfectServe.setText(selectedGin.getPerfectserveEN());
            txtHistoria.setText(selectedGin.getHistoriaEN());
		}


        // The history text starts collapsed, and toggle_contents shows or hides it.
        txtHistoria.setVisibility(View.GONE);

        // Stored image names carry a ".png" suffix, but drawables are looked up by bare name, so
        // "x.png" becomes "x". getIdentifier returns 0 when no drawable has that name.
        String imagem = selectedGin.getImagem();
        if (imagem != null) {
            imagem = imagem.replace(".png", "");
            int id = getResources().getIdentifier(imagem, "drawable", getPackageName());
            img.setImageResource(id);
        }

		// The label names the action a tap will take: remove if the gin is already stored, add
		// otherwise.
		if (myBarHelper.checkMybar(selectedGin)) {

			btnFavorite.setText(getApplicationContext().getResources().getString(R.string.gindetalhe_remover) + " ");
		} else {
			btnFavorite.setText(getApplicationContext().getResources().getString(R.string.gindetalhe_add) + " ");
		}

	}

	/**
	 * Only views whose layout params support margins are changed; for any other view the call does
	 * nothing. requestLayout makes the new margins apply.
	 */
	private void setMargins (View v, int l, int t, int r, int b) {
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			p.setMargins(l, t, r, b);
			v.requestLayout();
		}
	}



    public void btnVideover(View view)
    {



        // This runs only when getVideo is not null, because the button is hidden otherwise.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedGin.getVideo()));
        startActivity(browserIntent);

    }


    public void toggle_contents(View v) {
        // isShown is also false when an ancestor is hidden. When hiding, visibility is set after
        // slide_up; when showing, it is set before slide_down, so that call acts on a visible
        // view.
        if (txtHistoria.isShown()) {
            Fx.slide_up(this, txtHistoria);
            txtHistoria.setVisibility(View.GONE);
        } else {
            txtHistoria.setVisibility(View.VISIBLE);
            Fx.slide_down(this, txtHistoria);
        }
    }

    public void btnShare(View view) {
        String txt = "Gin " + selectedGin.getNome() + " by Juniper Crew - via Juniper Crew App"
                + " \r\n\r\n"
                + "https://play.google.com/store/apps/details?id=com.elnevik.cocktails&hl=pt-PT";
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, txt);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.action_share)));

    }


    public void btnFavorite(View view) {

        // The stored state is read again on every tap rather than cached, so the label and the
        // toast follow the database.
        if (myBarHelper.checkMybar(selectedGin)) {

            myBarHelper.removeMyBar(selectedGin);
            btnFavorite.setText(getApplicationContext().getResources().getString(R.string.gindetalhe_add) + " ");
            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.gindetalhe_removed) + " ", Toast.LENGTH_SHORT).show();

        } else {

            myBarHelper.addMybar(selectedGin);
            btnFavorite.setText(getApplicationContext().getResources().getString(R.string.gindetalhe_remover) + " ");
            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.gindetalhe_added) + " ", Toast.LENGTH_SHORT).show();

        }


    }



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// About and help finish this screen, while share does not. Every item, handled or not,
		// returns true.
		switch (item.getItemId()) {

		case R.id.action_about:
			Intent intent = new Intent(this, Info.class);
			startActivity(intent);
			finish();
			break;

		case R.id.action_help:
			Intent intent2 = new Intent(this, Ajuda.class);
			startActivity(intent2);
			finish();
			break;


		case R.id.action_share:
			String shareBody = "Juniper Crew®  "
					+ "\r\n\r\n"
					+ "https://play.google.com/store/apps/details?id=net.elnevik.ginscocktailteam&hl=pt";
			Intent sharingIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					shareBody);
			startActivity(Intent
					.createChooser(sharingIntent, "Partilhar Aplicação:"));
			break;

		}
		return true;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

	}



	/**
	 * Each navigation button starts its screen and finishes this one, so back does not return
	 * here.
	 */
	public void btnGins(View view) {

		Intent intent = new Intent(this, Gins.class);
		startActivity(intent);
		finish();
	}

	public void btnBotanicos(View view) {

		Intent intent = new Intent(this, Botanicos.class);
		startActivity(intent);
		finish();
	}

	public void btnCuriosidades(View view) {

		Intent intent = new Intent(this, Curiosidades.class);
		startActivity(intent);
		finish();
	}

	public void btnMybar(View view) {

		Intent intent = new Intent(this, Mybar.class);
		startActivity(intent);
		finish();
	}

	public void btnAguasTonicas(View view) {

		Intent intent = new Intent(this, AguasTonicas.class);
		startActivity(intent);
		finish();
	}


}
