/*
 * Shows a fixed five-entry menu of gin topics, labelled in Portuguese or English according to the
 * device locale, and opens the chosen screen. Positions map straight to destinations. The first
 * three open their own screens, and the last two reuse Gins with an extra that selects Portuguese
 * gins or the video list. Each destination finishes this screen, as do the section buttons and the
 * about and help menu entries.
 */
package net.elnevik.ginscocktailteam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Locale;

public class Curiosidades extends AppCompatActivity {
	
	ListView list;

	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curiosidades);
		
		list = (ListView) findViewById(R.id.listView1);
		
		 String locale = Locale.getDefault().toString();

  					// Both arrays must keep the same order, because the click switch works by
  					// position. Index 3, for example, is "Gins Portugueses" in one and "Portuguese
  					// Gins" in the other.
  					String [] values = {"História", "Tipos", "Material", "Gins Portugueses",  "Gin Videos"};	 
					String [] valuesEN = {"History", "Types", "Materials", "Portuguese Gins",  "Gin Videos"};

					ArrayAdapter<String> adapter;					
					// Only the exact locale strings "pt_PT", "pt_BR" or "pt" get the Portuguese
					// labels; "pt_AO" or "en_US" get the English ones.
					if(locale.equals("pt_PT") || locale.equals("pt_BR") || locale.equals("pt")) {
  					        adapter = new ArrayAdapter<String>(this,
                  					R.layout.rowsimple, R.id.text1, values);
					}
					else {
					        adapter = new ArrayAdapter<String>(this,
                  					R.layout.rowsimple, R.id.text1, valuesEN);
					}

				   
		// Assign adapter to List
		list.setAdapter(adapter);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Cases follow the array order, so adding or reordering a label needs a matching
				// case here; a position with no case does nothing.
				switch (position){
					case 0 :
					Intent i = new Intent(Curiosidades.this, Historia.class);
					startActivity(i);
					finish();
					break;
					
					case 1 :
					Intent ii = new Intent(Curiosidades.this, Tipos.class);
					startActivity(ii);
					finish();
					break;
					
					case 2 :
					Intent iii = new Intent(Curiosidades.this, Materiais.class);
					startActivity(iii);
					finish();
					break;
					
					// Gins gets its filter as an extra: "origem" set to "Portugal" here, and
					// "videos" in the next case.
					case 3 :
					Intent iiii = new Intent(Curiosidades.this, Gins.class);
					iiii.putExtra("origem", "Portugal");
					startActivity(iiii);
					finish();
					break;

					case 4 :
					Intent iiiii = new Intent(Curiosidades.this, Gins.class);
					iiiii.putExtra("videos", "videos");
					startActivity(iiiii);
					finish();
					break;
					
				}
				
			
				

			}
			}); 
		
	
		
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// About and help finish this screen, while share keeps it open under the chooser. True is
		// returned for every item.
		switch (item.getItemId()) {

			case R.id.action_about: {

				Intent intent = new Intent(this, Info.class);

				startActivity(intent);
				finish();
				break;
			}
			case R.id.action_help: {

				Intent intent = new Intent(this, Ajuda.class);

				startActivity(intent);
				finish();
				break;
			}
			case R.id.action_share: {
				String message = "Cocktail Team®  \r\n" +
						"\r\n"+
						"https://play.google.com/store/apps/details?id=net.elnevik.ginscocktailteam&hl=pt";

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
				startActivity(Intent.createChooser(sharingIntent, "Partilhar Aplicação:"));
				break;
			}
		}
		return true;
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

	/**
	 * Each section button opens its screen and finishes this one, so sections never stack.
	 */
	public void btnGins (View v){
		Intent intent = new Intent(this, Gins.class);
		startActivity(intent);
		finish();
	}

	public void btnBotanicos (View v){
		Intent intent = new Intent(this, Botanicos.class);
		startActivity(intent);
		finish();
	}

	public void btnCuriosidades(View v) {
		Intent intent = new Intent(this, Curiosidades.class);
		startActivity(intent);
		finish();
	}

	public void btnMybar (View v){
		Intent intent = new Intent(this, Mybar.class);
		startActivity(intent);
		finish();
	}

	public void btnAguasTonicas (View v){
		Intent intent = new Intent(this, AguasTonicas.class);
		startActivity(intent);
		finish();
	}
    
    /**
     * Back starts MainActivity afresh rather than popping the back stack.
     */
    @Override
	public void onBackPressed(){
		finish();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}


}
