package net.elnevik.ginscocktailteam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * About the app: a screen of text in the device language. Ajuda and Historia are the same screen
 * with another text, and Historia goes back to Curiosidades.
 */
public class Info extends AppCompatActivity {

	int texto = R.string.info_texto;
	Class<?> voltar = MainActivity.class;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_texto);
		((TextView) findViewById(R.id.texto)).setText(texto);
	}

	/**
	 * Back finishes this screen and opens the one it belongs to.
	 */
	@Override
	public void onBackPressed() {
		finish();
		Intent intent = new Intent(this, voltar);
		startActivity(intent);
	}
}
