/*
 * Subclasses create rows through onCreateItemViewHolder. Binding fills each row's data and index,
 * then calls refreshView. The tap listener is attached once when the row is created, and it reads
 * whatever data the holder holds at tap time, so recycled rows report their current item.
 */
package moka.land.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds a copy of the list it is given; a row tap calls the row's onClickItem(), then onClickItem.
 */
public abstract class _BaseAdapter<D extends _ItemData, V extends _RecyclerItemView<D>> extends RecyclerView.Adapter<V> {

    private List<D> items = new ArrayList<>();
    private Function1<D, Unit> onClickItem;

    public abstract V onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * Returns the internal list itself, so changes made to it reach the adapter without any notify
     * call.
     */
    public List<D> getItems() {
        return items;
    }

    public void setItems(List<D> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void replaceItems(List<D> items) {
        setItems(items);
    }

    public void addItems(List<D> items) {
        int start = this.items.size();
        // Subclasses may count extra rows in getItemCount. When that count differs from the item
        // count, for example start + 1 with a header, item positions no longer match adapter
        // positions, so the whole list is redrawn instead.
        boolean plain = getItemCount() == start;
        this.items.addAll(items);
        if (plain) notifyItemRangeInserted(start, items.size());
        else notifyDataSetChanged();
    }

    public Function1<D, Unit> getOnClickItem() {
        return onClickItem;
    }

    public void setOnClickItem(Function1<D, Unit> onClickItem) {
        this.onClickItem = onClickItem;
    }

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        V holder = onCreateItemViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            // A row that has not been bound yet has no data and ignores taps.
            if (holder.data == null) return;
            holder.onClickItem();
            if (onClickItem != null) onClickItem.invoke(holder.data);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        holder.data = items.get(position);
        holder.index = position;
        holder.refreshView();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
