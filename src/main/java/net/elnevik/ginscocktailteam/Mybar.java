/*
 * Lists the gins the user has saved to their bar and lets each one be removed, with an undo. The
 * ids stored by MyBarDBHelper are passed to GinDBHelper.getAllGinMyBar to load the matching gin
 * rows, which ListBarAdapter renders. Removal and undo both write through HelperMybar and then
 * call resetAdapter, which reloads the ids and rebuilds the adapter from scratch. Tapping a row's
 * text opens GinDetalhe, and tapping its image opens a full-window dialog of the glass picture.
 * Both helpers run createDataBase before any query.
 */
package net.elnevik.ginscocktailteam;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class Mybar extends AppCompatActivity {

	ListView list;
	EditText inputSearch;
	LayoutInflater inflater;
	GinDBHelper Helper;
	MyBarDBHelper HelperMybar;
	ListBarAdapter Adapter;
	List<gin> lista;
	/**
	 * Ids of the saved gins as returned by getAllMyBar; an empty list means nothing is in the bar.
	 */
	List<Integer> listaMybar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mybar);
		
		list = (ListView)findViewById(R.id.list);  
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Helper = new GinDBHelper(getApplicationContext());
		HelperMybar = new MyBarDBHelper(getApplicationContext());

		// An IOException here is only logged, so the queries below still run against whatever
		// database state exists.
		try {
			Helper.createDataBase();
			HelperMybar.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		listaMybar = HelperMybar.getAllMyBar();
		
		// With an empty bar no adapter is set; the list view stays blank and a short toast
		// explains why.
		if(!listaMybar.isEmpty()){
			lista = Helper.getAllGinMyBar(listaMybar);
			Adapter = new ListBarAdapter(Mybar.this, lista);
			list.setAdapter(Adapter);
		}else{
			Toast.makeText(getApplicationContext(), 
					getApplicationContext().getResources().getString(R.string.emptymybar),Toast.LENGTH_SHORT).show(); 
		}
    }
	
	/**
	 * Rebuilds the list after a removal or undo. It re-reads the saved ids and, if any remain,
	 * reloads their gins into a new adapter. If none remain, it empties the current list and sets
	 * an adapter over it, so no rows are shown.
	 */
	private void resetAdapter(){
		
		listaMybar = HelperMybar.getAllMyBar();
		
		if(!listaMybar.isEmpty()){
			lista = Helper.getAllGinMyBar(listaMybar);
			Adapter = new ListBarAdapter(Mybar.this, lista);
			list.setAdapter(Adapter);
		}else{
			lista.clear();
			Adapter = new ListBarAdapter(Mybar.this, lista);
			list.setAdapter(Adapter);
		}
		
	}

	/**
	 * Shows a glass image in an untitled dialog with a transparent background that fills the
	 * window; tapping the image closes the dialog.
	 */
	public void showImage(String imagem){
		final Dialog builder = new Dialog(Mybar.this);
		builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
		builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
		
		// Stored names carry ".jpg", so "copo1.jpg" becomes "copo1", which getIdentifier resolves
		// against this package's drawables. "defaultglass" has no extension and passes through
		// unchanged.
		imagem = imagem.replace(".jpg", "");
		
		int id = getResources().getIdentifier(imagem, "drawable", getPackageName());
		imageView.setImageResource(id);

		builder.addContentView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		builder.show();
	}

	public class ListBarAdapter extends BaseAdapter{

		LayoutInflater inflater;  
	    protected List<gin> listCoc;
	    Context context;

		public ListBarAdapter(Context context, List<gin> listCoc){
	        this.listCoc = listCoc;
	        inflater = LayoutInflater.from(context);
	        this.context = context;
	    }

	    @Override
	    public int getCount() {
	        return listCoc.size();
	    }

	    @Override
	    public gin getItem(int position) {
	        return listCoc.get(position);
	    }

	    @Override
	    public long getItemId(int position) {
	        // Every row reports id 0; the handlers find their gin through view tags or list
	        // position instead.
	        return 0;
	    }

	    /**
	     * Shared by all row images. getPositionForView maps the tapped image back to its row, and
	     * INVALID_POSITION, meaning the view no longer belongs to the list, is ignored. A gin
	     * without a glass image shows "defaultglass".
	     */
	    private View.OnClickListener imgclicklistener = new View.OnClickListener() {
	        public void onClick(View v) {
	            final int position = list.getPositionForView(v);
	            if (position != ListView.INVALID_POSITION) {
	            	gin o = (gin) list.getItemAtPosition(position);
	            	String img = o.getCopo();
	            	if(img != null){
	            		
	            		showImage(o.getCopo());
	    				
	            	}else{
	    				
	            		showImage("defaultglass");		
	    				
	    			}
	            }
	        }
	    };
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {

	        ViewHolder holder;
	        
	        // Listeners are attached only when a row is first inflated. They read the gin from the
	        // clicked view's tag rather than from a position, and the tags are rebound on every
	        // call, so a recycled row always acts on the gin it currently shows.
	        if (convertView == null) {
	            holder = new ViewHolder();
	            convertView = inflater.inflate(R.layout.rowmygin, parent, false);
	            
	            holder.txtNome = (TextView) convertView.findViewById(R.id.tit);
	            holder.txtServe = (TextView) convertView.findViewById(R.id.serve);
				holder.img = (ImageView)convertView.findViewById(R.id.imagem);
				holder.img.setOnClickListener(imgclicklistener);
	            holder.addrem = (Button)convertView.findViewById(R.id.addrem);
		    	 
			    convertView.setTag(holder);
			   
			    holder.txtNome.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						gin gi = (gin) v.getTag();
						
						Intent i = new Intent(getApplicationContext(), GinDetalhe.class);
						i.putExtra("gin", gi);
						startActivity(i);
						
					}
				});
			    
			    holder.txtServe.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						gin gi = (gin) v.getTag();
						
						Intent i = new Intent(getApplicationContext(), GinDetalhe.class);
						i.putExtra("gin", gi);
						startActivity(i);
				
					}
				});
			   
			    holder.addrem.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						// Kept final so the Undo action can add the same gin back after its row is
						// gone.
						final gin g = (gin) v.getTag();
						HelperMybar.removeMyBar(g);

						// Reloads from the database so the list matches the stored bar after the
						// removal.
						resetAdapter();

						// The snackbar is anchored to the activity's content view rather than to
						// the row. Its Undo action adds the gin back and rebuilds the list again.
						Snackbar.make(findViewById(android.R.id.content),
								""+g.getNome()+" "+ 
								getApplicationContext().getResources().getString(R.string.removidogin),
								Snackbar.LENGTH_LONG)
								.setAction("Undo", new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										HelperMybar.addMybar(g);

										resetAdapter();

									}
								})
								.setActionTextColor(Color.LTGRAY)
								.show();
						
					}
				});

	            convertView.setTag(holder);
	            
	        } else {
	            holder = (ViewHolder) convertView.getTag();
	        }

	        gin dic = listCoc.get(position);
	        
	        String locale = Locale.getDefault().toString();
	        
	        holder.txtNome.setText(dic.getNome());

			// Exact-match locale test: "pt_PT", "pt_BR" or "pt" show the Portuguese perfect serve,
			// and any other locale shows the English one.
			if(locale.equals("pt_PT") || locale.equals("pt_BR") || locale.equals("pt")) {

				holder.txtServe.setText(dic.getPerfectserve());

			}else{

				holder.txtServe.setText(dic.getPerfectserveEN());

			}

	        holder.addrem.setTag(dic);
		    holder.txtNome.setTag(dic);
		    holder.txtServe.setTag(dic);


			String imagem = dic.getCopo();

	        // Rows without a glass image fall back to the "defaultglass" drawable, the same choice
	        // made when the image is tapped.
	        if(imagem != null) {

	            imagem = imagem.replace(".jpg", "");

	            int id = getResources().getIdentifier(imagem, "drawable", getPackageName());
	            holder.img.setImageResource(id);
	        }else{
				imagem = "defaultglass";

				int id = getResources().getIdentifier(imagem, "drawable", getPackageName());
				holder.img.setImageResource(id);
			}

	        return convertView;
	    }

	    /**
	     * Caches a row's views in the row's tag so that recycled rows skip findViewById.
	     */
	    private class ViewHolder {
	        TextView txtNome, txtServe;
	        ImageView img;
	        Button addrem;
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
        // Help and About replace this screen, and Share sends a fixed text with the store link
        // through the system chooser. True is returned for every item, handled or not.
        switch (item.getItemId())   
        {  
        case R.id.action_help:  
            Intent help = new Intent(Mybar.this, Ajuda.class);    
            startActivity(help);  
            finish();  
            break;  
              
        case R.id.action_about:  
            Intent about = new Intent(Mybar.this, Info.class);  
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
	
	public void btnGins(View v){
		Intent intent = new Intent(Mybar.this, Gins.class);  
        startActivity(intent);
        finish();  
	
		
	}

	public void btnBotanicos(View v){
		Intent intent = new Intent(Mybar.this, Botanicos.class);  
        startActivity(intent);
        finish();  
	
		
	}
	
	public void btnCuriosidades(View v){
		Intent intent = new Intent(Mybar.this, Curiosidades.class);  
        startActivity(intent);
        finish();  
	
		
	}
	
	  /**
	   * Starts a fresh copy of this screen and finishes the current one, so the list is reloaded
	   * from the database.
	   */
	  public void btnMybar(View v) {  
	        Intent intent = new Intent(Mybar.this, Mybar.class);  
	        startActivity(intent);
	        finish();  
	        
	    }  

	public void btnAguasTonicas(View v) {
		Intent intent = new Intent(Mybar.this, AguasTonicas.class);
		startActivity(intent);
		finish();

	}

	/**
	 * Back finishes this screen and goes to MainActivity rather than to whichever screen opened
	 * it.
	 */
	@Override
	public void onBackPressed() {

		finish();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}
	
  


}
