/*
 * Shows the details of one material received in the launching intent under the key "material": its
 * name and function text, an image and, for Portuguese locales only, a button that opens the
 * material's link. onCreate binds the views and stores the material in the field o, which btnLink
 * later reads. The Help and About menu items and the btn* handlers start another screen and finish
 * this one, while Share leaves it open.
 */
package net.elnevik.ginscocktailteam;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public class MaterialDetalhe extends AppCompatActivity {
	
	TextView txtNome, txtFuncao;
	ImageView img;
	Button btnlink;
	/**
	 * Set in onCreate from the intent extra; btnLink reads it, so the extra has to be present when
	 * this screen starts.
	 */
	material o;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_material_detalhe);
		img = (ImageView)findViewById(R.id.imageView6);
		txtNome = (TextView)findViewById(R.id.nome);
		txtFuncao = (TextView)findViewById(R.id.funcaocont);
		btnlink = (Button)findViewById(R.id.link);

		Intent intent = getIntent();
		o = (material) intent.getSerializableExtra("material");

		// Locale.toString gives forms such as "pt_PT", "pt_BR" or "pt". Only those three exact
		// values pick the Portuguese fields, so "pt_AO" or "en_US" takes the English branch.
		String locale = Locale.getDefault().toString();

		if(locale.equals("pt_PT") || locale.equals("pt_BR") || locale.equals("pt")) {
			txtNome.setText(o.getNome());
			txtFuncao.setText(o.getFuncao());
		}else{
			txtNome.setText(o.getNomeEN());
			txtFuncao.setText(o.getFuncaoEN());
			// The link button is kept only for Portuguese locales; here it is removed from the
			// layout, so btnLink cannot be reached.
			btnlink.setVisibility(View.GONE);
		}

		String imagem = o.getImagem();
		if(imagem != null){
			
			// Image names are stored with a file extension. Stripping ".png" turns "gin.png" into
			// "gin", the name getIdentifier looks up among the drawables. When imagem is null, the
			// layout's default image stays.
			imagem = imagem.replace(".png", "");
			int id = getResources().getIdentifier(imagem, "drawable", getPackageName());
			img.setImageResource(id);

		}
        
	}

	public void btnLink(View v){
		// Opens the material's link in whatever app handles ACTION_VIEW for that URI.
		Uri uri = Uri.parse(o.getLink());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case R.id.action_help:
				Intent help = new Intent(MaterialDetalhe.this, Ajuda.class);
				startActivity(help);
				// Finishing here means Back from the Help screen does not return to this one.
				finish();
				break;

			case R.id.action_about:
				Intent about = new Intent(MaterialDetalhe.this, Info.class);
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

      	// True is returned for every item, including unhandled ones.
      	return true;
	}
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
	
	public void btnGins(View v){
		Intent intent = new Intent(MaterialDetalhe.this, Gins.class);  
        startActivity(intent);
        finish();  
	
		
	}

	public void btnBotanicos(View v){
		Intent intent = new Intent(MaterialDetalhe.this, Botanicos.class);  
        startActivity(intent);
        finish();  
	
		
	}
	
	public void btnCuriosidades(View v){
		Intent intent = new Intent(MaterialDetalhe.this, Curiosidades.class);  
        startActivity(intent);
        finish();  
	
		
	}
	
	  public void btnMybar(View v) {  
	        Intent intent = new Intent(MaterialDetalhe.this, Mybar.class);  
	        startActivity(intent);
	        finish();  
	        
	    }  

	public void btnAguasTonicas(View v) {
		Intent intent = new Intent(MaterialDetalhe.this, AguasTonicas.class);
		startActivity(intent);
		finish();

	}



}
