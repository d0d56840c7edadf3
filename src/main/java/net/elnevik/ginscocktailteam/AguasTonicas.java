/*
 * Lists tonic waters from the app's database in a searchable list, opens a tonic's detail screen
 * or an enlarged picture, and links to the app's other sections. onCreate prepares the database,
 * fills lista through the helper and hands it to ListTonicasAdapter. Each change in the search box
 * replaces both lista and the adapter with a new query result. Row clicks and image clicks map a
 * view back to a tonica by list position, so they act on whatever list is attached at that moment.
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

public class AguasTonicas extends AppCompatActivity {
	
	ListView list;

	GinDBHelper Helper;

	ListTonicasAdapter Adapter;

	/**
	 * Backing data for the current adapter; the search watcher replaces it with each query result,
	 * so it matches the rows on screen.
	 */
	List<tonica> lista;

	LayoutInflater inflater;

	EditText inputSearch;

	String searchString = "";
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aguas_tonicas);
		list = (ListView) findViewById(R.id.listView1);
		inputSearch = (EditText) findViewById(R.id.inputSearch);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		Helper = new GinDBHelper(getApplicationContext());


	    // A failed database setup is only logged; the queries below still run.
	    try {

			Helper.createDataBase();

		} catch (IOException e) {
			e.printStackTrace();
		}
	    
			lista = Helper.getAllTonicas();
	    		Adapter = new ListTonicasAdapter(this, lista);
			list.setAdapter(Adapter);
			
		list.setClickable(true);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The row is looked up by position in the attached adapter, so after a search it
				// is the filtered item. It travels as an Intent extra, so tonica must be
				// Serializable or Parcelable.
				tonica o = (tonica) list.getItemAtPosition(position);
				Intent i = new Intent(getApplicationContext(), TonicaDetalhe.class);
				i.putExtra("tonica", o);
				startActivity(i);
			}});
		
		inputSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {
				// When user changed the Text
				searchString = inputSearch.getText().toString();
				lista.clear();
				
					// Runs on every change to the text. A fresh adapter is built around the query
					// result rather than updating the old one, and an empty result blanks the list
					// and shows the not-found toast.
					lista = Helper.getAllTonicasProcura(searchString);
	    		Adapter = new ListTonicasAdapter(getApplicationContext(), lista);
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
		// About and help finish this screen after starting theirs, while share leaves it open
		// under the chooser. True is returned for every item, handled or not.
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
	 * Each section button starts its screen and finishes this one, so sections replace each other
	 * instead of stacking. This button restarts the tonic list itself with an empty search.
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
     * Back starts MainActivity afresh instead of popping the back stack.
     */
    @Override
	public void onBackPressed(){
		finish();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

    /**
     * Adapter over a list of tonica that draws one rownormal row per element, showing the name and
     * a drawable chosen from the stored image file name.
     */
    public class ListTonicasAdapter extends BaseAdapter {
		
		protected List<tonica> listDic;

		LayoutInflater inflater;
		
		Context context;

		public ListTonicasAdapter(Context context, List<tonica> listDic) {
			this.listDic = listDic;
			inflater = LayoutInflater.from(context);
			this.context = context;
		}

		@Override
		public int getCount() {
			return listDic.size();
		}

		@Override
		public tonica getItem(int position) {
			return listDic.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; clicks go by position, so nothing here relies on ids.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			// A recycled row already carries its ViewHolder in its tag, so the findViewById
			// lookups and the image listener setup run only when a row is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				
    				convertView = inflater.inflate(R.layout.rownormal, parent, false);

    				holder.txtTexto = (TextView) convertView.findViewById(R.id.texto);

    				holder.img = (ImageView) convertView.findViewById(R.id.imagem);
    				holder.img.setOnClickListener(imgclicklistener);

    				
					convertView.setTag(holder);
		
    		} else {
    			holder = (ViewHolder) convertView.getTag();

    		}

		
			
    			tonica dic = listDic.get(position);
    			holder.txtTexto.setText(dic.getNome());
				String imagem = dic.getImagem();
					// The file name maps to a drawable once ".png" is dropped, e.g. "t1.png"
					// becomes "t1"; getIdentifier returns 0 when no drawable has that name. A row
					// with no image is cleared so a recycled view does not keep the previous row's
					// picture.
					if (imagem != null){
                        imagem = imagem.replace(".png", "");
						int id = getResources().getIdentifier(imagem, "drawable", getPackageName());
						holder.img.setImageResource(id);

					} else {
						holder.img.setImageDrawable(null);
					}

			

		
			return convertView;

    		}
				
						/**
						 * One listener serves every row's image. getPositionForView finds the row
						 * that holds the clicked view, so the result stays right however views are
						 * recycled. INVALID_POSITION, meaning the view is not in the list, is
						 * ignored.
						 */
						private OnClickListener imgclicklistener = new OnClickListener() {
							
					    	@Override
					        public void onClick(View row) {
							int position = list.getPositionForView(row);
								if(position != ListView.INVALID_POSITION) {
					    		tonica o = (tonica) list.getItemAtPosition(position);
					    		showImage(o.getImagem());
								}
					        }
					   
					      };
							
		

		private class ViewHolder {
    		TextView txtTexto;
			ImageView img;
    	}

    }

	public void showImage(String imagem) {
		// A tonic without a picture has nothing to enlarge, as its row shows none.
		if (imagem == null) {
			return;
		}
		// Shows the picture full size in an untitled dialog with a transparent background; tapping
		// the image dismisses it.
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
                // Uses the same ".png" stripping as the rows, so the enlarged image is the
                // drawable the row showed.
                imagem = imagem.replace(".png", "");
		int id = getResources().getIdentifier(imagem, "drawable", getPackageName());
		imageView.setImageResource(id);
		builder.addContentView(imageView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		builder.show();
	}


}
