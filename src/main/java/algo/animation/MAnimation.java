/*
 * Plays a bounce animation on a view, loading the resource through one static context shared by
 * every call.
 */
package algo.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.smart.knowledge.apps.logical.reasoning.R;

public class MAnimation {
    private static Context context;

    public static void bounce(View view) {
        // Each call loads a fresh Animation from the resource before setting the interpolator on
        // it.
        final Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 0.5);
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);
    }

    //how to use: MAnimation.setContext(this); MAnimation.bounce(view);

    public static void setContext(Context context) {
        MAnimation.context = context;
    }
}
