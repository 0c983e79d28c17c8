/*
 * Binds the view_timeline_item layout: a progress bar, five text views and a dot View under a
 * ConstraintLayout root that is also exposed as constraintLayoutContainer. inflate creates the
 * tree and calls bind. bind takes the container from the root by a cast, then looks up the seven
 * children in a fixed order and fails on the first one missing, so a returned instance has every
 * field set.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ViewTimelineItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textViewEndTime;

    @NonNull
    public final TextView textViewFocusTime;

    @NonNull
    public final TextView textViewRestTime;

    @NonNull
    public final TextView textViewSlash;

    @NonNull
    public final TextView textViewStartTime;

    @NonNull
    public final View viewDot;

    /**
     * The first two parameters receive the same view; the rest follow the order in which bind
     * looks them up.
     */
    private ViewTimelineItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayoutContainer, @NonNull ProgressBar progressBar,
            @NonNull TextView textViewEndTime, @NonNull TextView textViewFocusTime,
            @NonNull TextView textViewRestTime, @NonNull TextView textViewSlash,
            @NonNull TextView textViewStartTime, @NonNull View viewDot) {
        this.rootView = rootView;
        this.constraintLayoutContainer = constraintLayoutContainer;
        this.progressBar = progressBar;
        this.textViewEndTime = textViewEndTime;
        this.textViewFocusTime = textViewFocusTime;
        this.textViewRestTime = textViewRestTime;
        this.textViewSlash = textViewSlash;
        this.textViewStartTime = textViewStartTime;
        this.viewDot = viewDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; the addView below attaches the root and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_timeline_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimelineItemBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out and reports its id.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout fails here with ClassCastException before any
            // id is checked.
            ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // For example, if progressBar is found but textView_endTime is not, the break leaves
            // id at textView_endTime, and that name appears in the exception.
            id = R.id.textView_endTime;
            TextView textViewEndTime = rootView.findViewById(id);
            if (textViewEndTime == null) {
                break missingId;
            }

            id = R.id.textView_focusTime;
            TextView textViewFocusTime = rootView.findViewById(id);
            if (textViewFocusTime == null) {
                break missingId;
            }

            id = R.id.textView_restTime;
            TextView textViewRestTime = rootView.findViewById(id);
            if (textViewRestTime == null) {
                break missingId;
            }

            id = R.id.textView_slash;
            TextView textViewSlash = rootView.findViewById(id);
            if (textViewSlash == null) {
                break missingId;
            }

            id = R.id.textView_startTime;
            TextView textViewStartTime = rootView.findViewById(id);
            if (textViewStartTime == null) {
                break missingId;
            }

            id = R.id.view_dot;
            View viewDot = rootView.findViewById(id);
            if (viewDot == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed.
            return new ViewTimelineItemBinding((ConstraintLayout) rootView,
                    constraintLayoutContainer, progressBar, textViewEndTime, textViewFocusTime,
                    textViewRestTime, textViewSlash, textViewStartTime, viewDot);
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
