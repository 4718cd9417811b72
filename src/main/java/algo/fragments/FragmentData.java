/*
 * Data screen fragment that inflates fragment_data and, on back, has its MainActivity host swap in
 * a new FragmentIndex under the tag "FragmentIndex".
 */
package algo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.smart.knowledge.apps.logical.reasoning.MainActivity;
import com.smart.knowledge.apps.logical.reasoning.R;

/**
 * Data screen: the app's content, scrolling. Back returns to the start screen.
 */
public class FragmentData extends Fragment {

    public FragmentData() {
    }

    public static FragmentData newInstance() {
        return new FragmentData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_data, container, false);
    }

    /**
     * getActivity() is null once the fragment is detached, so this must only be called while it is
     * attached to a MainActivity.
     */
    public void onBackPressed() {
        ((MainActivity) getActivity()).setFragment(FragmentIndex.newInstance(), "FragmentIndex");
    }
}
