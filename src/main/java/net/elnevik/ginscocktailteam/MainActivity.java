/*
 * Shows the home layout and turns each of its five button handlers into a start of one section
 * activity followed by finish, so the home screen leaves the back stack and comes back only when a
 * section starts it again.
 */
package net.elnevik.ginscocktailteam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Home screen: the five section buttons. Each section finishes this screen, and back from a
 * section opens it again.
 */
public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	/**
	 * The clicked View is ignored. Finishing after startActivity removes home from the stack,
	 * which backFromASectionReturnsHome relies on when back starts MainActivity anew.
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
}
