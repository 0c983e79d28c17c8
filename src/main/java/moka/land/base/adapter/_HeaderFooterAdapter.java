/*
 * Adds a header row and a footer row around _BaseAdapter's items by offsetting positions.
 * getItemCount adds one for each extra row, and getItemViewType maps adapter positions back to
 * item indexes. Binding shifts positions by headerCount so that _BaseAdapter reads the right item.
 * Subclasses switch the rows on by overriding hasHeader or hasFooter, and must use the
 * notifyContent… methods so that notifications land at shifted positions.
 */
package moka.land.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * _BaseAdapter with an optional header row before the items and footer row after them.
 */
public abstract class _HeaderFooterAdapter<D extends _ItemData, V extends _RecyclerItemView<D>> extends _BaseAdapter<D, V> {

    /**
     * getViewType must not return either of these two values, or its items would be built and
     * skipped as a header or footer.
     */
    private static final int VIEW_TYPE_HEADER = Integer.MIN_VALUE;
    private static final int VIEW_TYPE_FOOTER = Integer.MIN_VALUE + 1;

    public boolean hasHeader() {
        return false;
    }

    public boolean hasFooter() {
        return false;
    }

    public View onCreateHeaderView(@NonNull ViewGroup parent) {
        return new View(parent.getContext());
    }

    public View onCreateFooterView(@NonNull ViewGroup parent) {
        return new View(parent.getContext());
    }

    /**
     * View type of the item at this position of items.
     */
    public int getViewType(int position) {
        return 0;
    }

    private int headerCount() {
        return hasHeader() ? 1 : 0;
    }

    public void notifyContentItemInserted(int position) {
        notifyItemInserted(position + headerCount());
    }

    public void notifyContentItemChanged(D data) {
        // indexOf finds the first equal item; for data not in items it gives -1, so with a header
        // the change lands on position 0.
        notifyItemChanged(getItems().indexOf(data) + headerCount());
    }

    /**
     * Call while data is still in items.
     */
    public void notifyContentItemRemoved(D data) {
        notifyItemRemoved(getItems().indexOf(data) + headerCount());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + headerCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) return VIEW_TYPE_HEADER;
        // With a header, a footer and 3 items the count is 5, and position 4 is the footer.
        if (hasFooter() && position == getItemCount() - 1) return VIEW_TYPE_FOOTER;
        // In that case adapter position 3 maps to item index 2.
        return getViewType(position - headerCount());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer holders are plain _RecyclerItemView instances cast to V, so members
        // that only V declares must not be used on them.
        if (viewType == VIEW_TYPE_HEADER) return (V) new _RecyclerItemView<D>(onCreateHeaderView(parent));
        if (viewType == VIEW_TYPE_FOOTER) return (V) new _RecyclerItemView<D>(onCreateFooterView(parent));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        int viewType = getItemViewType(position);
        // Binding is skipped, so header and footer holders never get data and their taps are
        // ignored.
        if (viewType == VIEW_TYPE_HEADER || viewType == VIEW_TYPE_FOOTER) return;
        super.onBindViewHolder(holder, position - headerCount());
    }
}
