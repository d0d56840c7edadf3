package net.elnevik.ginscocktailteam;

/**
 * How to use the app.
 */
public class Ajuda extends Info {

	public Ajuda() {
		texto = R.string.ajuda_texto;
	}
}
