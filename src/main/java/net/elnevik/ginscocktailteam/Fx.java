package net.elnevik.ginscocktailteam;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * The slide animations that GinDetalhe plays when it shows or hides the history.
 */
public class Fx {

    public static void slide_down(Context ctx, View v) {
        v.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.slide_down));
    }

    public static void slide_up(Context ctx, View v) {
        v.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.slide_up));
    }
}
