/*
 * Holds typed references to the views of the view_select_audio_item layout: two image views, one
 * text view and three plain views under a ConstraintLayout root. Both inflate methods end in bind,
 * and callers may also call bind on a root they already have. bind looks up each child by id in a
 * fixed order and only then builds an instance, so every public field is non-null once an instance
 * exists.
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

public final class ViewSelectAudioItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewCheck;

    @NonNull
    public final ImageView imageViewPlayControl;

    @NonNull
    public final TextView textViewString;

    @NonNull
    public final View viewBack;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewUnderLine;

    /**
     * Private, so instances come only from bind, which has already rejected a null lookup for each
     * argument.
     */
    private ViewSelectAudioItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewCheck, @NonNull ImageView imageViewPlayControl,
            @NonNull TextView textViewString, @NonNull View viewBack, @NonNull View viewDivider,
            @NonNull View viewUnderLine) {
        this.rootView = rootView;
        this.imageViewCheck = imageViewCheck;
        this.imageViewPlayControl = imageViewPlayControl;
        this.textViewString = textViewString;
        this.viewBack = viewBack;
        this.viewDivider = viewDivider;
        this.viewUnderLine = viewUnderLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSelectAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSelectAudioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asked to attach, so the parent
        // still supplies layout params; attaching is done by the addView below. When
        // attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.view_select_audio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSelectAudioItemBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out and reports its id.
        int id;
        // The labeled block sends each failed lookup past the constructor call to the shared error
        // path, with id still holding the id that failed. For example, if view_back is absent, the
        // first three lookups succeed and the exception names view_back.
        missingId: {
            id = R.id.imageView_check;
            ImageView imageViewCheck = rootView.findViewById(id);
            if (imageViewCheck == null) {
                break missingId;
            }

            id = R.id.imageView_PlayControl;
            ImageView imageViewPlayControl = rootView.findViewById(id);
            if (imageViewPlayControl == null) {
                break missingId;
            }

            id = R.id.textView_String;
            TextView textViewString = rootView.findViewById(id);
            if (textViewString == null) {
                break missingId;
            }

            id = R.id.view_back;
            View viewBack = rootView.findViewById(id);
            if (viewBack == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_underLine;
            View viewUnderLine = rootView.findViewById(id);
            if (viewUnderLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout; the
            // missing-view path does not catch this.
            return new ViewSelectAudioItemBinding((ConstraintLayout) rootView, imageViewCheck,
                    imageViewPlayControl, textViewString, viewBack, viewDivider, viewUnderLine);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
