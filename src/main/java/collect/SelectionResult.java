package collect;

import java.util.AbstractList;

/**
 * An unmodifiable list of the candidates that a track selection built.
 */
public abstract class SelectionResult extends AbstractList<Object> {
}
