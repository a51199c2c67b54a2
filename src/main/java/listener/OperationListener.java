package listener;

import support.ListOperationListener;

/**
 * The album screens' side of the bottom operation bar (OperationFragment): the bar's delete,
 * select-all and share buttons call these.
 */
public interface OperationListener extends ListOperationListener {
}
