/*
 * Binds the view_setting_category_item layout, a title TextView and a line View under a
 * ConstraintLayout root. The inflate methods create the views and hand the root to bind, which
 * checks both children in order and fails with the missing id's name before any instance exists.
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

public final class ViewSettingCategoryItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewCategoryTitle;

    @NonNull
    public final View viewCategoryLine;

    private ViewSettingCategoryItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textViewCategoryTitle, @NonNull View viewCategoryLine) {
        this.rootView = rootView;
        this.textViewCategoryTitle = textViewCategoryTitle;
        this.viewCategoryLine = viewCategoryLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSettingCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSettingCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; the root is added by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_setting_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSettingCategoryItemBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out and reports its id.
        int id;
        // If the title is found but view_category_line is not, id already holds
        // view_category_line, and that is the name reported below.
        missingId: {
            id = R.id.textView_categoryTitle;
            TextView textViewCategoryTitle = rootView.findViewById(id);
            if (textViewCategoryTitle == null) {
                break missingId;
            }

            id = R.id.view_category_line;
            View viewCategoryLine = rootView.findViewById(id);
            if (viewCategoryLine == null) {
                break missingId;
            }

            // findViewById also matches the root itself, so an id set on the root would satisfy a
            // lookup here.
            return new ViewSettingCategoryItemBinding((ConstraintLayout) rootView,
                    textViewCategoryTitle, viewCategoryLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
