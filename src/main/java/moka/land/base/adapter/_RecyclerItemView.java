package moka.land.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of _BaseAdapter. data and index are set by the adapter right before refreshView().
 */
public class _RecyclerItemView<D extends _ItemData> extends RecyclerView.ViewHolder {

    D data;
    int index;

    public _RecyclerItemView(View itemView) {
        super(itemView);
    }

    public _RecyclerItemView(ViewGroup parent, @LayoutRes int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public D getData() {
        return data;
    }

    /**
     * Position of data in the adapter's items.
     */
    public int getIndex() {
        return index;
    }

    public void refreshView() {
    }

    /**
     * Called when the row is tapped, before the adapter's onClickItem.
     */
    public void onClickItem() {
    }
}
