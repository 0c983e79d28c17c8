/*
 * Binds the view_slide layout: three FrameLayout containers under a RelativeLayout root. inflate
 * creates the views and calls bind, which looks up the three containers by id. The root needs no
 * lookup and is stored twice, as rootView and as the public rootContainer field.
 */
package io.torravex.pomodoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.torravex.pomodoro.R;

public final class ViewSlideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frameLayoutContainer;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    /**
     * The same object as rootView, which makes the root reachable through a public field as well
     * as through getRoot.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    private ViewSlideBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout frameLayoutContainer, @NonNull FrameLayout leftContainer,
            @NonNull FrameLayout rightContainer, @NonNull RelativeLayout rootContainer) {
        this.rootView = rootView;
        this.frameLayoutContainer = frameLayoutContainer;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSlideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params; attachment is done by the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSlideBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out and reports its id.
        int id;
        // The first container not found ends the block, and its id is the one reported below; for
        // example, a missing right_container is reported only after frame_layout_container and
        // left_container were found.
        missingId: {
            id = R.id.frame_layout_container;
            FrameLayout frameLayoutContainer = rootView.findViewById(id);
            if (frameLayoutContainer == null) {
                break missingId;
            }

            id = R.id.left_container;
            FrameLayout leftContainer = rootView.findViewById(id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.right_container;
            FrameLayout rightContainer = rootView.findViewById(id);
            if (rightContainer == null) {
                break missingId;
            }

            // Taken from the root by a cast rather than a lookup; if the root is not a
            // RelativeLayout, this throws ClassCastException instead of the missing-view
            // exception.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            return new ViewSlideBinding((RelativeLayout) rootView, frameLayoutContainer,
                    leftContainer, rightContainer, rootContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
