package l2;

/**
 * Hears the count chosen on a QuantitySelectionView.
 */
public interface SelectionListener {
    void onSelected(int quantity);
}
