package flc.ast.StkFragment;

/**
 * Keeps a list's collected (favourite) items. StkBaseListFragment.setCollect takes one alongside
 * the ids of the collect views in each row.
 */
public interface CollectManager {
}
