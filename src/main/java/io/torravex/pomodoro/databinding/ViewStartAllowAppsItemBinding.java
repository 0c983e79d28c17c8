/*
 * Binds the view_start_allow_apps_item layout, an app icon ImageView and a name TextView under a
 * ConstraintLayout root. inflate builds the views and passes the root to bind, which checks the
 * icon first and then the name, returning an instance only when both are present.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ViewStartAllowAppsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewAppIcon;

    @NonNull
    public final TextView textViewName;

    private ViewStartAllowAppsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewAppIcon, @NonNull TextView textViewName) {
        this.rootView = rootView;
        this.imageViewAppIcon = imageViewAppIcon;
        this.textViewName = textViewName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStartAllowAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStartAllowAppsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the addView below does it when asked and requires parent
        // to be non-null.
        View root = inflater.inflate(R.layout.view_start_allow_apps_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStartAllowAppsItemBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out and reports its id.
        int id;
        // A missing imageViewAppIcon stops the lookups before textViewName is tried, so only the
        // first absent view is ever reported.
        missingId: {
            id = R.id.imageViewAppIcon;
            ImageView imageViewAppIcon = rootView.findViewById(id);
            if (imageViewAppIcon == null) {
                break missingId;
            }

            id = R.id.textViewName;
            TextView textViewName = rootView.findViewById(id);
            if (textViewName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ViewStartAllowAppsItemBinding((ConstraintLayout) rootView, imageViewAppIcon,
                    textViewName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
