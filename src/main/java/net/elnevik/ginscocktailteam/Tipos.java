/*
 * Lists the gin types read from GinDBHelper.getAllTipos, with Portuguese or English names and
 * descriptions depending on the device locale. Tapping a type counts the gins of that type. If
 * there are any, it opens Gins filtered by that type through the "tipo" extra; if there are none,
 * it shows a not-found toast. The options menu and btn* handlers switch to other screens, and Back
 * leads to Curiosidades.
 */
package net.elnevik.ginscocktailteam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class Tipos extends AppCompatActivity {

	ListView list;
	LayoutInflater inflater;
	GinDBHelper Helper;
	ListTipoAdapter Adapter;
	List<tipo> lista;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tipos);
		
		list = (ListView)findViewById(R.id.listView1);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Helper = new GinDBHelper(getApplicationContext());
		
		// A failed database setup is only logged; getAllTipos still runs afterwards.
		try {
			Helper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		lista = Helper.getAllTipos();
		Adapter = new ListTipoAdapter(Tipos.this, lista);
		list.setAdapter(Adapter);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// The search key comes from getNome under every locale, not from the English name
				// shown in other locales.
				tipo o = (tipo) list.getItemAtPosition(position);
								
				// The " Gin" suffix is dropped to form the search key, so "London Dry Gin" becomes
				// "London Dry". Names without that suffix are used unchanged.
				String tipoProcura = o.getNome().replace(" Gin", "");
				
				// The full list is fetched only to count it, so Gins is never opened onto an empty
				// result.
				int conta = Helper.getAllGinTipo(tipoProcura).size();
				
				if(conta < 1){
					Toast.makeText(getApplicationContext(), getString(R.string.not_found),Toast.LENGTH_SHORT).show();
				}else{
					Intent i = new Intent(getApplicationContext(), Gins.class);
					i.putExtra("tipo", tipoProcura);
					startActivity(i);
				}
				
			}
		});
    }
	
	public class ListTipoAdapter extends BaseAdapter{

		LayoutInflater inflater;  
	    protected List<tipo> listCoc;
	    Context context;

		public ListTipoAdapter(Context context, List<tipo> listCoc){
	        this.listCoc = listCoc;
	        inflater = LayoutInflater.from(context);
	        this.context = context;
	    }

	    @Override
	    public int getCount() {
	        return listCoc.size();
	    }

	    @Override
	    public tipo getItem(int position) {
	        return listCoc.get(position);
	    }

	    @Override
	    public long getItemId(int position) {
	        // All rows report id 0; the click listener uses the position to fetch the tipo.
	        return 0;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {

	        ViewHolder holder;

	        // Views are inflated once per row and cached in a ViewHolder stored in the row's tag;
	        // a recycled convertView only has its text replaced.
	        if (convertView == null) {
	            holder = new ViewHolder();
	            convertView = inflater.inflate(R.layout.rowtipo, parent, false);
	            
	            holder.txtNome = (TextView) convertView.findViewById(R.id.nome);
	            holder.txtDescricao = (TextView) convertView.findViewById(R.id.desc);
	            
	             
			    convertView.setTag(holder);

	            convertView.setTag(holder);
	        } else {
	            holder = (ViewHolder) convertView.getTag();
	        }

	        tipo dic = listCoc.get(position);

	        // Only the exact locale strings "pt_PT", "pt_BR" and "pt" select the Portuguese
	        // fields; "en_GB" or "pt_AO", for example, show the English ones.
	        String locale = Locale.getDefault().toString();
	        
	        if(locale.equals("pt_PT") || locale.equals("pt_BR") || locale.equals("pt")) {
		        
	        	holder.txtNome.setText(dic.getNome());
		        holder.txtDescricao.setText(dic.getDescricao());
		        
	        }else{
	        	
	        	holder.txtNome.setText(dic.getNomeEN());
		        holder.txtDescricao.setText(dic.getDescricaoEN());
		        
	        }
	         

	        return convertView;
	    }

	    private class ViewHolder {
	        TextView txtNome, txtDescricao;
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
	        // Help and About start their screen and finish this one, and Share offers a fixed text
	        // with the store link through a chooser. Every item, including unknown ones, returns
	        // true.
	        switch (item.getItemId())   
	        {  
	          
	        case R.id.action_help:  
	            Intent help = new Intent(Tipos.this, Ajuda.class);    
	            startActivity(help);  
	            finish();  
	            break;  
	              
	        case R.id.action_about:  
	            Intent about = new Intent(Tipos.this, Info.class);  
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
		 * Each btn* handler takes the View parameter that layout onClick handlers need, and starts
		 * its target screen before finishing this one.
		 */
		public void btnGins(View v){
			Intent intent = new Intent(Tipos.this, Gins.class);  
	        startActivity(intent);
	        finish();  
		
			
		}

		public void btnBotanicos(View v){
			Intent intent = new Intent(Tipos.this, Botanicos.class);  
	        startActivity(intent);
	        finish();  
		
			
		}
		
		public void btnCuriosidades(View v){
			Intent intent = new Intent(Tipos.this, Curiosidades.class);  
	        startActivity(intent);
	        finish();  
		
			
		}
		
		  public void btnMybar(View v) {  
		        Intent intent = new Intent(Tipos.this, Mybar.class);  
		        startActivity(intent);
		        finish();  
		        
		    }  

		public void btnAguasTonicas(View v) {
			Intent intent = new Intent(Tipos.this, AguasTonicas.class);
			startActivity(intent);
			finish();

		}

		/**
		 * Back finishes this screen and opens Curiosidades instead of returning to the caller.
		 */
		@Override
		public void onBackPressed() {
			finish();
			Intent intent = new Intent(this,  Curiosidades.class);
			startActivity(intent);
		}
		
	    
	  
}
