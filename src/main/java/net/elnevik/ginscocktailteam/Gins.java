/*
 * Lists gins from the GinDBHelper database, optionally narrowed by one filter passed as an intent
 * extra: origin, botanical, type or videos. Each keystroke in the search box re-runs the matching
 * query. Every query returns a fresh list, which is wrapped in a new ListGinsAdapter. A row tap
 * sends the chosen gin to GinDetalhe, and a tap on a row's thumbnail opens the picture full size
 * through showImage. Navigation buttons and most menu items start other screens and finish this
 * one; back returns to MainActivity.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;

public class Gins extends AppCompatActivity {

	EditText inputSearch;
	/**
	 * Holds the last text typed into the search box.
	 */
	String searchString = "";

	ListGinsAdapter Adapter;
	ListView list;
	GinDBHelper Helper;
	List<gin> lista;
	LayoutInflater inflater;
    /**
     * onCreate sets at most one of these four. onTextChanged checks them in the same order, and
     * the first non-null one picks its search query; if all are null there is no filter.
     */
    String origem;
    String botanico;
    String tipo;
    String videos;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gin);

		list = (ListView) findViewById(R.id.listView1);
		inputSearch = (EditText) findViewById(R.id.inputSearch);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Helper = new GinDBHelper(getApplicationContext());

	
		// createDataBase runs before any query. An IOException is only printed.
		try {
			Helper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}


        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // The keys are checked in a fixed order, so if an intent carried both "origem" and
            // "tipo", only the origin filter would apply.
            if (extras.containsKey("origem")) {
                origem = extras.getString("origem");
                lista = Helper.getAllGinOrigem(origem);
            }

            else if (extras.containsKey("botanico")) {
                botanico = extras.getString("botanico");
                lista = Helper.getAllGinBotanico(botanico);

                // Only the botanical filter warns about an empty starting list.
                if (lista.size() < 1) {
                    Toast.makeText(getApplicationContext(), getString(R.string.not_found), Toast.LENGTH_SHORT).show();

                }

            }

            else if (extras.containsKey("tipo")) {
                tipo = extras.getString("tipo");
                lista = Helper.getAllGinTipo(tipo);


            }

            else if (extras.containsKey("videos")) {
                // The extra's value is kept only as a marker, because the videos query takes no
                // argument.
                videos = extras.getString("videos");
                lista = Helper.getAllGinVideos();

            }
        }
        else
        {
            // No extras at all means the full, unfiltered list.
            lista = Helper.getAllGin();
        }


		Adapter = new ListGinsAdapter(this, lista);
		list.setAdapter(Adapter);
		list.setClickable(true);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					// getItemAtPosition returns the adapter's getItem for that position, which is
					// the gin at that index of lista.
					gin selectedGin = (gin) list.getItemAtPosition(position);

					Intent i = new Intent(getApplicationContext(), GinDetalhe.class);
					// GinDetalhe reads the gin back with getSerializableExtra under this same
					// "gin" key.
					i.putExtra("gin", selectedGin);
					startActivity(i);
				}
		});
	

		inputSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each keystroke runs a new query that combines the current filter with the whole
				// search text. For example, with tipo set and "lo" in the box,
				// getAllGinTipoProcura(tipo, "lo") is called.
				searchString = inputSearch.getText().toString();
				// Empties the list that the current adapter still holds, before lista is pointed
				// at the new query result.
				lista.clear();

                if (origem != null) {
                    lista = Helper.getAllGinOrigemProcura(origem,searchString);
                }
                else if (botanico != null) {
                    lista = Helper.getAllGinBotanicoProcura(botanico,searchString);
                }
                else if (tipo != null) {
                    lista = Helper.getAllGinTipoProcura(tipo,searchString);
                }
                else if (videos != null) {
                    lista = Helper.getAllGinVideosProcura(searchString);
                }
                else
                {
                    lista = Helper.getAllGinProcura(searchString);
                }

				
				Adapter = new ListGinsAdapter(getApplicationContext(), lista);
				list.setAdapter(Adapter);

				// Unlike the initial load, where only the botanical filter warns, this not-found
				// toast shows for every filter.
				if (Adapter.getCount() == 0) {
                    Toast.makeText(getApplicationContext(), getString(R.string.not_found), Toast.LENGTH_SHORT).show();

				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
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

	/**
	 * Adapts a list of gins to rownormal rows, each showing the gin's name and its drawable
	 * thumbnail.
	 */
	public class ListGinsAdapter extends BaseAdapter {

		Context context;
		protected List<gin> listDic;
		LayoutInflater inflater;

		public ListGinsAdapter(Context context, List<gin> listDic) {
			this.listDic = listDic;
			inflater = LayoutInflater.from(context);
			this.context=context;
		}

		@Override
		public int getCount() {
			return listDic.size();
		}

		@Override
		public gin getItem(int position) {
			return listDic.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are always 0, so click handling relies on the position, never on the id.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated once and its views are cached in a ViewHolder tag; recycled
			// rows reuse that holder. The thumbnail listener is attached only at inflation, which
			// is why it finds its row at click time instead of storing a position.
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

			gin dic = listDic.get(position);

			holder.txtTexto.setText(dic.getNome());

            String imagem = dic.getImagem();
            if (imagem != null) {
                // A name such as "x.png" is looked up as the drawable "x".
                imagem = imagem.replace(".png", "");
                int id = getResources().getIdentifier(imagem, "drawable", getPackageName());
                holder.img.setImageResource(id);
            } else {
                // Clearing the image stops a recycled row from showing the previous gin's picture.
                holder.img.setImageDrawable(null);
            }

			return convertView;
		}

		/**
		 * One listener instance is shared by every row, and its position field is overwritten on
		 * each click.
		 */
		private View.OnClickListener imgclicklistener = new View.OnClickListener() {
            int position;
            @Override
            public void onClick(View v) {
                // getPositionForView maps the tapped thumbnail to whichever row holds it at the
                // moment of the click.
                position=Gins.this.list.getPositionForView(v);
                if(position != ListView.INVALID_POSITION){
                    gin selectedGin = (gin) list.getItemAtPosition(position);
                    showImage(selectedGin.getImagem());
                }
            }
            
        };

		private class ViewHolder {
			TextView txtTexto;
            ImageView img;
		}
	}


    /**
     * Shows the image full size in a dialog with no title and a transparent background. A tap on
     * the image dismisses it. A gin without a picture (null imagem) shows nothing, as its row does.
     */
    public void showImage(String imagem){
        if (imagem == null) {
            return;
        }
        final Dialog builder = new Dialog(this);
        // A window feature must be requested before content is added, so this comes before
        // addContentView.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });

        ImageView imageView = new ImageView(this);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });


        // This is the same name-to-drawable lookup the rows use.
        imagem = imagem.replace(".png", "");
        int id = getResources().getIdentifier(imagem, "drawable", getPackageName());
        imageView.setImageResource(id);

        builder.addContentView(imageView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        builder.show();
    }



    @Override
    public void onBackPressed() {

        // Back ends this screen and opens MainActivity, whatever screen came before.
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

}
