/*
 * Lists every material from GinDBHelper, loaded by a single query in onCreate, with no search or
 * filter. ListMateriaisAdapter shows each material's Portuguese or English name, chosen by the
 * device locale, next to its thumbnail. A row tap sends the material to MaterialDetalhe, and a
 * thumbnail tap opens the picture full size through showImage. Navigation buttons and most menu
 * items start other screens and finish this one; back returns to Curiosidades.
 */
package net.elnevik.ginscocktailteam;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class Materiais extends AppCompatActivity {

	ListMateriaisAdapter Adapter;
	ListView list;
	GinDBHelper Helper;
	List<material> lista;
	LayoutInflater inflater;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_materiais);

		list = (ListView) findViewById(R.id.listView1);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Helper = new GinDBHelper(getApplicationContext());

	
		// The database is prepared before getAllMaterial runs. An IOException is only printed.
		try {
			Helper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	

		// The list is loaded once and does not change while this screen is open.
		lista = Helper.getAllMaterial();
		

		Adapter = new ListMateriaisAdapter(this, lista);
		list.setAdapter(Adapter);
		list.setClickable(true);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					// getItemAtPosition returns the adapter's getItem, which is the material at
					// that index of lista.
					material selectedMaterial = (material) list.getItemAtPosition(position);

					Intent i = new Intent(getApplicationContext(), MaterialDetalhe.class);
					// MaterialDetalhe must read the material back under this same "material" key.
					i.putExtra("material", selectedMaterial);
					startActivity(i);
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
		// About and help finish this screen, while share does not. Every item returns true.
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

	/**
	 * Uses the same row layout and view recycling as the gin list in Gins, except that the name
	 * text is chosen per locale.
	 */
	public class ListMateriaisAdapter extends BaseAdapter {

		Context context;
		protected List<material> listDic;
		LayoutInflater inflater;

		public ListMateriaisAdapter(Context context, List<material> listDic) {
			this.listDic = listDic;
			inflater = LayoutInflater.from(context);
			this.context=context;
		}

		@Override
		public int getCount() {
			return listDic.size();
		}

		@Override
		public material getItem(int position) {
			return listDic.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are always 0, so clicks rely on positions.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A row is inflated once and its views are cached in a ViewHolder tag. The thumbnail
			// listener is attached only at that point, so it works out its row when clicked.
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

			material dic = listDic.get(position);



            // The locale is read again for every row. Locale.toString must be exactly "pt_PT",
            // "pt_BR" or "pt" to show the Portuguese name, so "pt_AO" or "en_US" show getNomeEN.
            String language=Locale.getDefault().toString();

            if (language.equals("pt_PT") || language.equals("pt_BR") || language.equals("pt")) {
                holder.txtTexto.setText(dic.getNome());
            }
            else
            {
                holder.txtTexto.setText(dic.getNomeEN());
            }


            String imagem = dic.getImagem();
            if (imagem != null) {
                // A name such as "x.png" is looked up as the drawable "x". getIdentifier gives 0
                // when no drawable matches.
                imagem = imagem.replace(".png", "");
                int id = getResources().getIdentifier(imagem, "drawable", getPackageName());
                holder.img.setImageResource(id);
            } else {
                // Clearing the image stops a recycled row from showing the previous material's
                // picture.
                holder.img.setImageDrawable(null);
            }

			return convertView;
		}

		/**
		 * One listener is shared by all rows, and its position field is overwritten on every
		 * click.
		 */
		private View.OnClickListener imgclicklistener = new View.OnClickListener() {
            int position;
            @Override
            public void onClick(View v) {
                // INVALID_POSITION means the clicked view is no longer attached to a list row.
                position=Materiais.this.list.getPositionForView(v);
                if(position != ListView.INVALID_POSITION){
                    material selectedMaterial = (material) list.getItemAtPosition(position);
                    showImage(selectedMaterial.getImagem());
                }
            }
            
        };

		private class ViewHolder {

			TextView txtTexto;
            ImageView img;
		}
	}


    /**
     * Same dialog as in Gins. No title, a transparent background, and a tap on the image closes
     * it. A material without a picture (null imagem) shows nothing, as its row does.
     */
    public void showImage(String imagem){
        if (imagem == null) {
            return;
        }
        final Dialog builder = new Dialog(this);
        // The title feature is requested before addContentView, because window features must be
        // requested before content is added.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The dismiss listener is empty, so closing the dialog triggers nothing further.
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

        // Back ends this screen and opens Curiosidades instead of returning to whatever screen
        // came before.
        finish();
        Intent intent = new Intent(this, Curiosidades.class);
        startActivity(intent);
    }

}
