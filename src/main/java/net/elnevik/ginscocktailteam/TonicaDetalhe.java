/*
 * Shows the details of one tonic water received in the launching intent under "tonica": its name,
 * a description chosen by the device locale, and its image. The tonica object has to be in the
 * extra, because onCreate reads it without a check. The Help and About menu items and the btn*
 * handlers start other screens and finish this one.
 */
package net.elnevik.ginscocktailteam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public class TonicaDetalhe extends AppCompatActivity {
	
	TextView txtNome, txtDescricao;
	ImageView img;
	tonica o;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tonica_detalhe);
		img = (ImageView)findViewById(R.id.imageView6);
		txtNome = (TextView)findViewById(R.id.nome);
		txtDescricao = (TextView)findViewById(R.id.descricaocont);

		Intent intent = getIntent();
		o = (tonica) intent.getSerializableExtra("tonica");

		String locale = Locale.getDefault().toString();

		// The name appears in one form for every locale; only the description switches between
		// Portuguese and English.
		txtNome.setText(o.getNome());
		// Matches the whole locale string, so "pt_PT", "pt_BR" and "pt" use getDescricao, while
		// "fr_FR", for example, uses getDescricaoEN.
		if(locale.equals("pt_PT") || locale.equals("pt_BR") || locale.equals("pt")) {
			txtDescricao.setText(o.getDescricao());
		}else{
			txtDescricao.setText(o.getDescricaoEN());
		}

		String imagem = o.getImagem();
		if(imagem != null){
			
			// The stored file name loses its ".png" so getIdentifier can find the drawable by
			// name; "tonica1.png" becomes "tonica1". A null image leaves the layout's default
			// picture.
			imagem = imagem.replace(".png", "");
			int id = getResources().getIdentifier(imagem, "drawable", getPackageName());
			img.setImageResource(id);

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
		// Help and About replace this screen, and Share opens a chooser with a fixed text. True is
		// returned for every item.
		switch (item.getItemId()) {

			case R.id.action_help:
				Intent help = new Intent(TonicaDetalhe.this, Ajuda.class);
				startActivity(help);
				finish();
				break;

			case R.id.action_about:
				Intent about = new Intent(TonicaDetalhe.this, Info.class);
				startActivity(about);
				finish();
				break;

			case R.id.action_share:

				String extra_text = "Cocktail Team\u00ae  \r\n\r\n" +
						"https://play.google.com/store/apps/details?id=net.elnevik.ginscocktailteam&hl=pt";
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(android.content.Intent.EXTRA_TEXT, extra_text);

				startActivity(Intent.createChooser(share, "Partilhar Aplica" +
						"\u00E7\u00e3o:"));
				break;
			default:
				break;
		}

      	return true;
	}
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
	
	/**
	 * Each handler has the View parameter that layout onClick handlers need; it starts its screen
	 * and finishes this one.
	 */
	public void btnGins(View v){
		Intent intent = new Intent(TonicaDetalhe.this, Gins.class);
        startActivity(intent);
        finish();
	
		
	}

	public void btnBotanicos(View v){
		Intent intent = new Intent(TonicaDetalhe.this, Botanicos.class);
        startActivity(intent);
        finish();
	
		
	}
	
	public void btnCuriosidades(View v){
		Intent intent = new Intent(TonicaDetalhe.this, Curiosidades.class);
        startActivity(intent);
        finish();
	
		
	}
	
	  public void btnMybar(View v) {  
	        Intent intent = new Intent(TonicaDetalhe.this, Mybar.class);
	        startActivity(intent);
	        finish();  
	        
	    }  

	public void btnAguasTonicas(View v) {
		Intent intent = new Intent(TonicaDetalhe.this, AguasTonicas.class);
		startActivity(intent);
		finish();

	}



}
