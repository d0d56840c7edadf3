package net.elnevik.ginscocktailteam;

/**
 * The history of gin, opened from Curiosidades.
 */
public class Historia extends Info {

	public Historia() {
		texto = R.string.historia_texto;
		voltar = Curiosidades.class;
	}
}
