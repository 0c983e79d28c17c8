/*
 * Binds the view_setting_list_item layout: a switch row built from a Group, a SwitchCompat and a
 * View, two dividers, two icons, three text views, and margin and touch-area views, all under a
 * ConstraintLayout root. inflate creates the view tree and defers to bind. bind resolves all
 * thirteen children in the order they are declared and stops at the first one not found. An
 * instance therefore exists only when every id resolved, so callers can use any public field
 * without null checks.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ViewSettingListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, which lets visibility be set on several referenced views at once
     * rather than holding children itself.
     */
    @NonNull
    public final Group groupSwitch;

    @NonNull
    public final View horizontalDividerBottom;

    @NonNull
    public final View horizontalDividerTop;

    @NonNull
    public final ImageView imageViewDetailIcon;

    @NonNull
    public final ImageView imageViewDetailSubIcon;

    /**
     * AppCompat switch widget; it is looked up by id like the others, so the layout's switch_onoff
     * must be a SwitchCompat or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final SwitchCompat switchOnoff;

    @NonNull
    public final TextView textViewDetailSubTitle;

    @NonNull
    public final TextView textViewDetailTitle;

    @NonNull
    public final TextView textViewDetailTitleBottom;

    @NonNull
    public final View viewLeftMargin;

    @NonNull
    public final View viewRightMargin;

    @NonNull
    public final View viewSwitch;

    @NonNull
    public final View viewTouchArea;

    /**
     * Takes the root first and then the children in the same order bind looks them up; keep that
     * order in step with bind when a view is added or removed.
     */
    private ViewSettingListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupSwitch, @NonNull View horizontalDividerBottom,
            @NonNull View horizontalDividerTop, @NonNull ImageView imageViewDetailIcon,
            @NonNull ImageView imageViewDetailSubIcon, @NonNull SwitchCompat switchOnoff,
            @NonNull TextView textViewDetailSubTitle, @NonNull TextView textViewDetailTitle,
            @NonNull TextView textViewDetailTitleBottom, @NonNull View viewLeftMargin,
            @NonNull View viewRightMargin, @NonNull View viewSwitch, @NonNull View viewTouchArea) {
        this.rootView = rootView;
        this.groupSwitch = groupSwitch;
        this.horizontalDividerBottom = horizontalDividerBottom;
        this.horizontalDividerTop = horizontalDividerTop;
        this.imageViewDetailIcon = imageViewDetailIcon;
        this.imageViewDetailSubIcon = imageViewDetailSubIcon;
        this.switchOnoff = switchOnoff;
        this.textViewDetailSubTitle = textViewDetailSubTitle;
        this.textViewDetailTitle = textViewDetailTitle;
        this.textViewDetailTitleBottom = textViewDetailTitleBottom;
        this.viewLeftMargin = viewLeftMargin;
        this.viewRightMargin = viewRightMargin;
        this.viewSwitch = viewSwitch;
        this.viewTouchArea = viewTouchArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so the root carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout params without adding the
        // root; the addView below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_setting_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSettingListItemBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out and reports its id.
        int id;
        // Each lookup sets id before it runs, so a break always reports the view that failed. For
        // example, if imageView_detailSubIcon is missing, four lookups succeed, the fifth returns
        // null, and the message names imageView_detailSubIcon; the eight views after it are never
        // looked up.
        missingId: {
            id = R.id.group_switch;
            Group groupSwitch = rootView.findViewById(id);
            if (groupSwitch == null) {
                break missingId;
            }

            id = R.id.horizontalDivider_bottom;
            View horizontalDividerBottom = rootView.findViewById(id);
            if (horizontalDividerBottom == null) {
                break missingId;
            }

            id = R.id.horizontalDivider_top;
            View horizontalDividerTop = rootView.findViewById(id);
            if (horizontalDividerTop == null) {
                break missingId;
            }

            id = R.id.imageView_detailIcon;
            ImageView imageViewDetailIcon = rootView.findViewById(id);
            if (imageViewDetailIcon == null) {
                break missingId;
            }

            id = R.id.imageView_detailSubIcon;
            ImageView imageViewDetailSubIcon = rootView.findViewById(id);
            if (imageViewDetailSubIcon == null) {
                break missingId;
            }

            id = R.id.switch_onoff;
            SwitchCompat switchOnoff = rootView.findViewById(id);
            if (switchOnoff == null) {
                break missingId;
            }

            id = R.id.textView_detailSubTitle;
            TextView textViewDetailSubTitle = rootView.findViewById(id);
            if (textViewDetailSubTitle == null) {
                break missingId;
            }

            id = R.id.textView_detailTitle;
            TextView textViewDetailTitle = rootView.findViewById(id);
            if (textViewDetailTitle == null) {
                break missingId;
            }

            id = R.id.textView_detailTitle_bottom;
            TextView textViewDetailTitleBottom = rootView.findViewById(id);
            if (textViewDetailTitleBottom == null) {
                break missingId;
            }

            id = R.id.view_leftMargin;
            View viewLeftMargin = rootView.findViewById(id);
            if (viewLeftMargin == null) {
                break missingId;
            }

            id = R.id.view_rightMargin;
            View viewRightMargin = rootView.findViewById(id);
            if (viewRightMargin == null) {
                break missingId;
            }

            id = R.id.view_switch;
            View viewSwitch = rootView.findViewById(id);
            if (viewSwitch == null) {
                break missingId;
            }

            id = R.id.view_touchArea;
            View viewTouchArea = rootView.findViewById(id);
            if (viewTouchArea == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null; the root cast fails with
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ViewSettingListItemBinding((ConstraintLayout) rootView, groupSwitch,
                    horizontalDividerBottom, horizontalDividerTop, imageViewDetailIcon,
                    imageViewDetailSubIcon, switchOnoff, textViewDetailSubTitle, textViewDetailTitle,
                    textViewDetailTitleBottom, viewLeftMargin, viewRightMargin, viewSwitch,
                    viewTouchArea);
        }
        // getResourceName throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
