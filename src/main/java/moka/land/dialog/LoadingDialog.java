/*
 * Inflates the loading layout in a DialogFragment shown under the fixed tag "LoadingDialog".
 * Because setCancelable(false) is called in the no-argument constructor, it also holds when the
 * framework recreates the fragment through that constructor.
 */
package moka.land.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import moka.moka.dialog.databinding.LayoutLoadingDialogBinding;

/**
 * A loading animation that the user cannot cancel; the caller dismisses it.
 */
public class LoadingDialog extends DialogFragment {

    public LoadingDialog() {
        setCancelable(false);
    }

    public void show(FragmentManager manager) {
        show(manager, "LoadingDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutLoadingDialogBinding.inflate(inflater, container, false).getRoot();
    }
}
