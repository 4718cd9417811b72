/*
 * Builds the dialog shown on a back press, offering to rate the app or exit. Rate now hands the
 * host context to Autils.rate. Exit calls back to the DialogListener registered with setListener,
 * which decides what exiting means.
 */
package algo.fragments;

import algo.utils.Autils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class FragmentBackPressDialog extends DialogFragment {

    public DialogListener listener;

    public interface DialogListener {
        public void onDialogExitClick();
    }

    public FragmentBackPressDialog() {
        // Empty constructor required for DialogFragment
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage("Tell others what you think about this app.")

                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getContext is null once the fragment is detached, so the rating call is
                        // skipped then.
                        if (getContext() != null)
                            Autils.rate(getContext());
                    }
                })

                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a registered listener, Exit only dismisses the dialog.
                        if (listener != null)
                            listener.onDialogExitClick();
                    }
                });
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
