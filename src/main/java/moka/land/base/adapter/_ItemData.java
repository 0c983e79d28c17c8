package moka.land.base.adapter;

/**
 * Marks the row data that _BaseAdapter holds.
 */
public interface _ItemData {
}
