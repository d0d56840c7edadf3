/*
 * Lists botanicals from the database with a localized name and description on each row, and
 * filters them as the user types. Clicking a row opens the gin list for that botanical, but only
 * when at least one gin uses it. onCreate sets up the database, fills lista and attaches
 * ListBotanicosAdapter, and the search watcher swaps both for each query result. Row clicks and
 * image clicks find their item by list position. The language is chosen from the device locale
 * each time a row is drawn. Section buttons and the about and help entries finish this screen as
 * they open the next.
 */
package net.elnevik.ginscocktailteam;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class Botanicos extends AppCompatActivity {
	
	ListView list;

	GinDBHelper Helper;

	ListBotanicosAdapter Adapter;

	/**
	 * Backing data for the current adapter; each search result replaces it, so positions in the
	 * list match this list.
	 */
	List<botanico> lista;

	LayoutInflater inflater;

	EditText inputSearch;

	String searchString = "";
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_botancos);
		list = (ListView) findViewById(R.id.listView1);
		inputSearch = (EditText) findViewById(R.id.inputSearch);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		Helper = new GinDBHelper(getApplicationContext());


	    // A failed database setup is only printed; the queries below still run.
	    try {

			Helper.createDataBase();

		} catch (IOException e) {
			e.printStackTrace();
		}
	    
			lista = Helper.getAllBotanicos();
	    		Adapter = new ListBotanicosAdapter(this, lista);
			list.setAdapter(Adapter);
			
		list.setClickable(true);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The gin query is run on each click only to test for matches. If none match, the
				// not-found toast shows and the user stays here. Otherwise Gins receives the
				// botanical's getNome value under "botanico", even when the row shows the English
				// name.
				botanico o = (botanico) list.getItemAtPosition(position);
				
				if(Helper.getAllGinBotanico(o.getNome()).size() < 1){
					Toast.makeText(getApplicationContext(), getString(R.string.not_found), Toast.LENGTH_SHORT)
					.show();
					
				}
				else {
				Intent i = new Intent(getApplicationContext(), Gins.class);
				i.putExtra("botanico", o.getNome());
				startActivity(i);
				}
			}});
		
		inputSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {
				// When user changed the Text
				searchString = inputSearch.getText().toString();
				lista.clear();
				
					// Runs on every change to the text. A new adapter is built from the result,
					// and an empty result blanks the list and shows the not-found toast.
					lista = Helper.getAllBotanicosProcura(searchString);
	    		Adapter = new ListBotanicosAdapter(getApplicationContext(), lista);
			list.setAdapter(Adapter);
			if(Adapter.getCount() == 0) {
				Toast.makeText(getApplicationContext(), getString(R.string.not_found), Toast.LENGTH_SHORT).show();
			}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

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
		// returned for any item.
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
	 * Section buttons start their screen and finish this one, so sections replace each other on
	 * the back stack. This one restarts the botanical list with an empty search.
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
     * Back starts MainActivity afresh instead of returning to the previous screen.
     */
    @Override
	public void onBackPressed(){
		finish();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

    /**
     * Adapter over a list of botanico that draws rowbotan rows with a name, a description and a
     * picture.
     */
    public class ListBotanicosAdapter extends BaseAdapter {
		
		protected List<botanico> listDic;

		LayoutInflater inflater;
		
		Context context;

		public ListBotanicosAdapter(Context context, List<botanico> listDic) {
			this.listDic = listDic;
			inflater = LayoutInflater.from(context);
			this.context = context;
		}

		@Override
		public int getCount() {
			return listDic.size();
		}

		@Override
		public botanico getItem(int position) {
			return listDic.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; clicks use positions instead.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			// A recycled row already holds its ViewHolder in its tag, so the lookups and the image
			// listener are set up only when the row is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				
    				convertView = inflater.inflate(R.layout.rowbotan, parent, false);

    				holder.txtTexto = (TextView) convertView.findViewById(R.id.texto);

    				holder.txtDescricao = (TextView) convertView.findViewById(R.id.descricao);
    				
    				holder.img = (ImageView) convertView.findViewById(R.id.imagem);
    				holder.img.setOnClickListener(imgclicklistener);

    				
					convertView.setTag(holder);
		
    		} else {
    			holder = (ViewHolder) convertView.getTag();

    		}

			
			
				botanico dic = listDic.get(position);

        			// Change text to English
        		        String locale = Locale.getDefault().toString();

  					// Only the exact locale strings "pt_PT", "pt_BR" and "pt" select the
  					// Portuguese fields. Any other value, such as "pt_AO" or "en_US", uses the EN
  					// fields.
  					if(locale.equals("pt_PT") || locale.equals("pt_BR") || locale.equals("pt")) {
						holder.txtTexto.setText(dic.getNome());
        			holder.txtDescricao.setText(dic.getDescricao());
					}
					else {	
						holder.txtTexto.setText(dic.getNomeEN());
					holder.txtDescricao.setText(dic.getDescricaoEN());
					}

					// A botanical without a picture shows none. Only ".jpg" is
					// stripped: "zimbro.jpg" becomes drawable "zimbro", and an unmatched name
					// gives id 0.
					String imagem = dic.getImagem();
					if (imagem != null) {
						imagem = imagem.replace(".jpg", "");
						int id = getResources().getIdentifier(imagem, "drawable", getPackageName());
						holder.img.setImageResource(id);
					} else {
						holder.img.setImageDrawable(null);
					}

			


		
			return convertView;

    		}
				
						/**
						 * One listener serves every row's image. getPositionForView finds the row
						 * that holds the clicked view, so recycling does not matter.
						 * INVALID_POSITION is ignored.
						 */
						private OnClickListener imgclicklistener = new OnClickListener() {
							
					    	@Override
					        public void onClick(View row) {
							int position = list.getPositionForView(row);
								if(position != ListView.INVALID_POSITION) {
					    		botanico o = (botanico) list.getItemAtPosition(position);
					    		showImage(o.getImagem());
								}
					        }
					   
					      };
							
		

		private class ViewHolder {
    		TextView txtTexto;
    		
    		TextView txtDescricao;
    		
			ImageView img;
    	}

    }
    
    /**
     * Shows the picture in an untitled dialog with a transparent background; tapping the image
     * closes it.
     */
    public void showImage(String imagem) {
		// A botanical without a picture has nothing to enlarge, as its row shows none.
		if (imagem == null) {
			return;
		}
		final Dialog builder = new Dialog(this);
		builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
		builder.getWindow().setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				//nothing;
			}
		});
	
		ImageView imageView = new ImageView(this);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.dismiss();
			}
		});
            	// Strips both suffixes, so "x.png" and "x.jpg" both resolve to drawable "x";
            	// getIdentifier gives 0 when no drawable has that name.
            	imagem = imagem.replace(".png", "").replace(".jpg", "");
		int id = getResources().getIdentifier(imagem, "drawable", getPackageName());
		imageView.setImageResource(id);
		builder.addContentView(imageView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		builder.show();
	}


}
