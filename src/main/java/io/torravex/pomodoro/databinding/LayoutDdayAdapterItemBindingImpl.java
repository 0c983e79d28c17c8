/*
 * Concrete item binding that writes the dday name into textViewName. setData stores the item, sets
 * dirty bit 0x1, notifies observers of property 1 and requests a rebind. The later executeBindings
 * pass snapshots and clears the flags under the lock. If bit 0x1 or 0x2 was set, it reads
 * data.getDday().getName() and passes the result to the text adapter. The other views are located
 * but never updated.
 */
package io.torravex.pomodoro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.torravex.pomodoro.R;

public class LayoutDdayAdapterItemBindingImpl extends LayoutDdayAdapterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three views without binding expressions are mapped by id. The root (slot 0) and
        // textViewName (slot 1) are filled by mapBindings without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewDDay, 2);
        sViewsWithIds.put(R.id.textViewDate, 3);
        sViewsWithIds.put(R.id.imageViewMore, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutDdayAdapterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, textViewName and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutDdayAdapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept in its own field because the parent class has no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Cleared like the root, since these are the two views located without an id entry.
        this.textViewName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 1 is the only variable id taken; any other id returns false.
        if (1 == variableId) {
            setData((io.torravex.pomodoro.app.dday.DDayAdapter.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable io.torravex.pomodoro.app.dday.DDayAdapter.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs the data bit in, so a 0x2 still pending from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id setVariable accepts for data.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setData that arrives during the pass sets
            // a fresh flag and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.torravex.pomodoro.app.dday.DDayAdapter.Data data = mData;
        java.lang.String dataDdayName = null;
        io.torravex.pomodoro._model.domain.DDay dataDday = null;

        // Mask 0x3 covers both flags. After setData alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1,
        // so the name is re-read; after invalidateAll it is 0x2, which is also non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each step is null-checked, so a null data or null dday leaves dataDdayName null
                // instead of throwing.
                if (data != null) {
                    // read data.dday
                    dataDday = data.getDday();
                }


                if (dataDday != null) {
                    // read data.dday.name
                    dataDdayName = dataDday.getName();
                }
        }
        // Same mask as the read, so the text is written only in a pass where one of the two flags
        // was set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, dataDdayName);
        }
    }
    /**
     * Starts with every bit set and is replaced by 0x2 in the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
