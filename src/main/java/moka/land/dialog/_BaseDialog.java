/*
 * onCreateView builds the base layout, puts the subclass's content view into its content frame,
 * and binds each of the three buttons from its text and colour getters. onViewCreated then applies
 * getCancelable and calls init, so views and callbacks set in init are in place before the first
 * tap. onStart sizes the window from getWidthRatio.
 */
package moka.land.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import moka.moka.dialog.databinding.LayoutBaseDialogBinding;

/**
 * A dialog of the subclass's content view above up to three buttons (neutral, negative, positive).
 * A button shows only when its text is non-empty, none when isNoButton(). A click runs the callback
 * set by setOnClick…, then dismisses unless hideOnClick() is false. init() runs once the view exists.
 */
public abstract class _BaseDialog extends DialogFragment {

    /**
     * These are read when a button is clicked, not when it is bound, so calling setOnClick… in
     * init or later still takes effect.
     */
    private Function0<Unit> onClickPositive;
    private Function0<Unit> onClickNegative;
    private Function0<Unit> onClickNeutral;

    public abstract View getContentView();

    public abstract void init();

    /**
     * Window width as a share of the screen width; 1 is MATCH_PARENT, null keeps the default.
     */
    public Float getWidthRatio() {
        return null;
    }

    public CharSequence getPositiveText() {
        return null;
    }

    public CharSequence getNegativeText() {
        return null;
    }

    public CharSequence getNeutralText() {
        return null;
    }

    /**
     * 0 keeps the layout's colour.
     */
    public int getPositiveTextColor() {
        return 0;
    }

    public int getNegativeTextColor() {
        return 0;
    }

    public int getNeutralTextColor() {
        return 0;
    }

    /**
     * Applied to isCancelable before init(); null leaves it as it is.
     */
    public Boolean getCancelable() {
        return null;
    }

    public boolean isNoButton() {
        return false;
    }

    public boolean hideOnClick() {
        return true;
    }

    public void setOnClickPositive(Function0<Unit> onClickPositive) {
        this.onClickPositive = onClickPositive;
    }

    public void setOnClickNegative(Function0<Unit> onClickNegative) {
        this.onClickNegative = onClickNegative;
    }

    public Function0<Unit> getOnClickNeutral() {
        return onClickNeutral;
    }

    public void setOnClickNeutral(Function0<Unit> onClickNeutral) {
        this.onClickNeutral = onClickNeutral;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutBaseDialogBinding binding = LayoutBaseDialogBinding.inflate(inflater, container, false);
        View content = getContentView();
        // With a null content view the frame stays empty and only the buttons show.
        if (content != null) binding.content.addView(content);
        // The last argument, 0, 1 or 2, chooses which callback field the click reads.
        bindButton(binding.buttonPositive, getPositiveText(), getPositiveTextColor(), 0);
        bindButton(binding.buttonNegative, getNegativeText(), getNegativeTextColor(), 1);
        bindButton(binding.buttonNeutral, getNeutralText(), getNeutralTextColor(), 2);
        // Hides the whole button row, including buttons that have text.
        if (isNoButton()) binding.constraintLayoutButton.setVisibility(View.GONE);
        return binding.getRoot();
    }

    private void bindButton(TextView button, CharSequence text, int color, int which) {
        // TextUtils.isEmpty treats null and "" alike, so the default null text keeps a button
        // hidden.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setText(text);
        if (color != 0) button.setTextColor(color);
        button.setOnClickListener(v -> {
            Function0<Unit> callback = which == 0 ? onClickPositive : which == 1 ? onClickNegative : onClickNeutral;
            if (callback != null) callback.invoke();
            // isAdded skips the dismiss once the fragment is no longer attached to its host.
            if (hideOnClick() && isAdded()) dismiss();
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Boolean cancelable = getCancelable();
        // Applied before init, so init can still override it.
        if (cancelable != null) setCancelable(cancelable);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        Float ratio = getWidthRatio();
        // Without a window or a ratio, the dialog keeps the width its theme gives it.
        if (window == null || ratio == null) return;
        // For example, a ratio of 0.9 on a 1080 px wide screen gives 972 px, while exactly 1f uses
        // MATCH_PARENT instead of a pixel width.
        int width = ratio == 1f ? ViewGroup.LayoutParams.MATCH_PARENT
                : (int) (getResources().getDisplayMetrics().widthPixels * ratio);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
