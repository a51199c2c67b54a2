package trackselection;

import collect.SelectionResult;
import source.GroupArray;

/**
 * Builds the candidate tracks of one renderer from its track group.
 */
public interface SelectionFactory {
    SelectionResult create(int rendererIndex, GroupArray groups, int[] tracks);
}
