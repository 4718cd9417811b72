/*
 * Shows the start screen: a start button and three icons for more apps, rating and sharing. Every
 * tap plays a bounce on the tapped image. The three icons run their Autils action at once. The
 * start button passes this fragment as the animation listener, so the switch to FragmentData
 * happens in onAnimationEnd, after its bounce finishes, through the MainActivity stored in
 * onViewCreated.
 */
package algo.fragments;

import algo.animation.MyBounceInterpolator;
import algo.utils.Autils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.smart.knowledge.apps.logical.reasoning.MainActivity;
import com.smart.knowledge.apps.logical.reasoning.R;

public class FragmentIndex extends Fragment implements View.OnClickListener, Animation.AnimationListener {

    private MainActivity activity;
    private ImageView imv_start_button, img_rateus, img_share, img_more;

    public FragmentIndex() {
    }

    public static FragmentIndex newInstance() {
        return new FragmentIndex();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the host is MainActivity; onAnimationEnd relies on this field to swap
        // fragments.
        activity = (MainActivity) getActivity();
        // getView returns the view inflated in onCreateView, the same one passed in here.
        init(getView());
    }


    private void init(View view) {
        imv_start_button = view.findViewById(R.id.imv_start_button);
        img_rateus = view.findViewById(R.id.img_rateus);
        img_share = view.findViewById(R.id.img_share);
        img_more = view.findViewById(R.id.img_more);

        imv_start_button.setOnClickListener(this);
        img_rateus.setOnClickListener(this);
        img_more.setOnClickListener(this);
        img_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed have no effect; only the start button defers its action until the
        // animation ends.
        switch (v.getId()) {
            case R.id.img_more:
                animateImageview(img_more, null);
                Autils.moreapps(getActivity());
                break;
            case R.id.img_rateus:
                animateImageview(img_rateus, null);
                Autils.rate(getActivity());
                break;
            case R.id.img_share:
                animateImageview(img_share, null);
                Autils.share(getActivity());
                break;
            case R.id.imv_start_button:
                animateImageview(imv_start_button, this);
                break;
        }
    }

    public void animateImageview(ImageView img, Animation.AnimationListener listener) {
        // A new Animation per tap keeps each image's listener separate; a null listener leaves the
        // animation without callbacks.
        final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 10);
        myAnim.setInterpolator(interpolator);
        if (listener != null)
            myAnim.setAnimationListener(listener);
        img.startAnimation(myAnim);
    }


    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This runs only for the start button's animation, since that is the only one given this
        // listener; the tag goes into the activity's replace transaction.
        activity.setFragment(FragmentData.newInstance(), "fragmentData");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
