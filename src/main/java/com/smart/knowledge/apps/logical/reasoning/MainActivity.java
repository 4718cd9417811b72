/*
 * Hosts the app's screens in one container, swapping them with setFragment and remembering the
 * current one so back presses can be routed. A fresh start shows FragmentIndex, while a recreated
 * activity looks up the fragment the framework restored. Back on FragmentData is handed to that
 * fragment; anywhere else it shows the interstitial and the exit dialog, whose Exit button
 * finishes the activity.
 */
package com.smart.knowledge.apps.logical.reasoning;

import algo.app.MApplication;
import algo.fragments.FragmentBackPressDialog;
import algo.fragments.FragmentData;
import algo.fragments.FragmentIndex;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class MainActivity extends AppCompatActivity implements FragmentBackPressDialog.DialogListener {

    /**
     * Tracks the last fragment set or restored; onBackPressed reads it to choose the handler.
     */
    Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init_ad();
        if (savedInstanceState == null)
            setFragment(FragmentIndex.newInstance(), "FragmentIndex");
        else
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public void setFragment(final Fragment newFragment, String tag) {
        if (newFragment != null) {
            currentFragment = newFragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // commitAllowingStateLoss lets this run even after state is saved, for example from an
            // animation callback, at the risk of the change not being restored.
            fragmentTransaction.replace(R.id.container, newFragment, tag).commitAllowingStateLoss();
        }
    }

    private void init_ad() {
        ((MApplication) getApplication()).init_banner(this, null);
        ((MApplication) getApplication()).showFullpage();
    }

    @Override
    public void onBackPressed() {

        if (currentFragment instanceof FragmentData) {
            ((FragmentData) currentFragment).onBackPressed();
        } else {
            showBackPressDialog();
        }
    }

    public void showBackPressDialog() {
        ((MApplication) getApplication()).showFullpage();
        FragmentBackPressDialog dialogFragment = new FragmentBackPressDialog();
        dialogFragment.setListener(this);
        dialogFragment.show(getSupportFragmentManager(), "DialogFragment");
    }

    @Override
    public void onDialogExitClick() {
        finish();
    }
}
