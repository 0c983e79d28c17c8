/*
 * Binds the view_timer_list_item layout: a CardView root holding a ConstraintLayout, an ImageView
 * and two TextViews. The inflate methods create the views and pass the root to bind. bind takes
 * cardViewContainer from the root by a cast, then looks up the other four children in order. It
 * returns an instance only when all four are found, and otherwise throws with the first missing
 * id.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ViewTimerListItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The same object as rootView, since bind assigns the root to both.
     */
    @NonNull
    public final CardView cardViewContainer;

    @NonNull
    public final ConstraintLayout constraintLayoutContainer;

    @NonNull
    public final ImageView textViewStart;

    @NonNull
    public final TextView textViewTime;

    @NonNull
    public final TextView textViewTitle;

    /**
     * The root and cardViewContainer arguments are the same view; the remaining arguments follow
     * bind's lookup order.
     */
    private ViewTimerListItemBinding(@NonNull CardView rootView,
            @NonNull CardView cardViewContainer, @NonNull ConstraintLayout constraintLayoutContainer,
            @NonNull ImageView textViewStart, @NonNull TextView textViewTime,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.cardViewContainer = cardViewContainer;
        this.constraintLayoutContainer = constraintLayoutContainer;
        this.textViewStart = textViewStart;
        this.textViewTime = textViewTime;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the card is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimerListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the addView below does so when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_timer_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimerListItemBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out and reports its id.
        int id;
        missingId: {
            // The cast fails with ClassCastException if the root is not a CardView, before any id
            // is assigned or checked.
            CardView cardViewContainer = (CardView) rootView;

            id = R.id.constraint_layout_container;
            ConstraintLayout constraintLayoutContainer = rootView.findViewById(id);
            if (constraintLayoutContainer == null) {
                break missingId;
            }

            // Declared as an ImageView, so the layout view with this id must be an ImageView or
            // the assignment throws ClassCastException.
            id = R.id.textView_start;
            ImageView textViewStart = rootView.findViewById(id);
            if (textViewStart == null) {
                break missingId;
            }

            id = R.id.textView_time;
            TextView textViewTime = rootView.findViewById(id);
            if (textViewTime == null) {
                break missingId;
            }

            id = R.id.textView_title;
            TextView textViewTitle = rootView.findViewById(id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Reached only when constraint_layout_container, textView_start, textView_time and
            // textView_title were all found.
            return new ViewTimerListItemBinding((CardView) rootView, cardViewContainer,
                    constraintLayoutContainer, textViewStart, textViewTime, textViewTitle);
        }
        // For example, a missing textView_time is reported by its resource name after the
        // container and textView_start were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
