/*
 * Concrete change-password binding: it locates the layout's views once, hands them to the abstract
 * parent, and tracks pending rebind work in a dirty-flag word. The constructor runs mapBindings
 * over the view tree, clears the root's tag, records this binding on the root and schedules a
 * first pass with invalidateAll. setVariable routes the view-model id to setViewModel.
 * executeBindings applies no view updates here; it only resets the flags, so hasPendingBindings
 * reports false after each pass.
 */
package io.torravex.pomodoro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.torravex.pomodoro.R;

public class LayoutChangePasswordBindingImpl extends LayoutChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout,
        // which has no entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewTitle, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.editTextCurrentPassword, 3);
        sViewsWithIds.put(R.id.imageViewCurrentPasswordError, 4);
        sViewsWithIds.put(R.id.editTextNewPassword, 5);
        sViewsWithIds.put(R.id.imageViewNewPasswordError, 6);
        sViewsWithIds.put(R.id.editTextNewPasswordConfirm, 7);
        sViewsWithIds.put(R.id.imageViewNewPasswordConfirmError, 8);
        sViewsWithIds.put(R.id.view_toolbar, 9);
        // This id comes from the io.torravex.auth R class, not the app's R. The back image is
        // found under that module's id.
        sViewsWithIds.put(io.torravex.auth.R.id.imageView_back, 10);
        sViewsWithIds.put(R.id.textViewComplete, 11);
        sViewsWithIds.put(R.id.viewShadow, 12);
    }

    public LayoutChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slot 0 for the root plus slots 1 to 12 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. For example,
        // imageViewBack is slot 10 but the sixth view argument. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            );
        // Clears the tag that mapBindings read on the root, so the tag no longer marks it.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the scheduled pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 0x2 is the only bit left set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id this binding takes. Any other id returns false, so the caller
        // can tell the value was not applied.
        if (2 == variableId) {
            setViewModel((io.torravex.pomodoro.app.profile.changepassword.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.torravex.pomodoro.app.profile.changepassword.ChangePasswordViewModel ViewModel) {
        // Only stores the reference; it sets no dirty flag and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that hasPendingBindings uses means it returns false
            // after a pass until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
