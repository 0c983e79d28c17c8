/*
 * Binds the view_stopwatch_log_item layout: an inner time ConstraintLayout, four text views and a
 * category View under a ConstraintLayout root. Both inflate methods reach bind, which takes the
 * container from the root itself and then looks up the other six children by id. An instance
 * exists only when all of them were found; otherwise bind throws with the name of the first one
 * missing.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ViewStopwatchLogItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView: bind assigns the root to both fields.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutContainer;

    /**
     * A nested ConstraintLayout found by id, as distinct from the root container.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutTime;

    @NonNull
    public final TextView stopwatchTextViewFocusTime;

    @NonNull
    public final TextView stopwatchTextViewTimeLog;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewScore;

    @NonNull
    public final View viewCategory;

    /**
     * The first two arguments receive the same view from bind.
     */
    private ViewStopwatchLogItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayoutContainer,
            @NonNull ConstraintLayout constraintLayoutTime,
            @NonNull TextView stopwatchTextViewFocusTime,
            @NonNull TextView stopwatchTextViewTimeLog, @NonNull TextView textViewDescription,
            @NonNull TextView textViewScore, @NonNull View viewCategory) {
        this.rootView = rootView;
        this.constraintLayoutContainer = constraintLayoutContainer;
        this.constraintLayoutTime = constraintLayoutTime;
        this.stopwatchTextViewFocusTime = stopwatchTextViewFocusTime;
        this.stopwatchTextViewTimeLog = stopwatchTextViewTimeLog;
        this.textViewDescription = textViewDescription;
        this.textViewScore = textViewScore;
        this.viewCategory = viewCategory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStopwatchLogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStopwatchLogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout params while leaving
        // attachment to the addView below, which fails if parent is null and attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_stopwatch_log_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStopwatchLogItemBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out and reports its id.
        int id;
        missingId: {
            // The cast runs before id is first assigned, so a root of the wrong type ends bind
            // with ClassCastException rather than through the missing-view path. Every break below
            // comes after an assignment to id, so id is always set when the error path reads it.
            ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

            id = R.id.constraintLayoutTime;
            ConstraintLayout constraintLayoutTime = rootView.findViewById(id);
            if (constraintLayoutTime == null) {
                break missingId;
            }

            // For example, with constraintLayoutTime present and this view absent, the loop of
            // checks stops here and the message names stopwatch_textView_focusTime.
            id = R.id.stopwatch_textView_focusTime;
            TextView stopwatchTextViewFocusTime = rootView.findViewById(id);
            if (stopwatchTextViewFocusTime == null) {
                break missingId;
            }

            id = R.id.stopwatch_textView_timeLog;
            TextView stopwatchTextViewTimeLog = rootView.findViewById(id);
            if (stopwatchTextViewTimeLog == null) {
                break missingId;
            }

            id = R.id.textViewDescription;
            TextView textViewDescription = rootView.findViewById(id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.textViewScore;
            TextView textViewScore = rootView.findViewById(id);
            if (textViewScore == null) {
                break missingId;
            }

            id = R.id.viewCategory;
            View viewCategory = rootView.findViewById(id);
            if (viewCategory == null) {
                break missingId;
            }

            return new ViewStopwatchLogItemBinding((ConstraintLayout) rootView,
                    constraintLayoutContainer, constraintLayoutTime, stopwatchTextViewFocusTime,
                    stopwatchTextViewTimeLog, textViewDescription, textViewScore, viewCategory);
        }
        // Builds the message from the id's resource name; the exception type is
        // NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
