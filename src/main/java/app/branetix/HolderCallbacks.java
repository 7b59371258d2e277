/*
 * Joins the item-selection and item-clearing callbacks for RecyclerView holders into one type.
 */
package app.branetix;

public interface HolderCallbacks extends ItemSelectListener, HolderListener {
}
