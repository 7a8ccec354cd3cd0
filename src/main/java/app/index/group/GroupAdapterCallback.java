/*
 * Row listener that only holds the list updater, which GroupItemClickListener uses to reach the
 * fragment.
 */
package app.index.group;

public class GroupAdapterCallback implements GroupAdapter.OnGroupItemListener {
    public final GroupListUpdater listener;

    public GroupAdapterCallback(GroupListUpdater listener) {
        this.listener = listener;
    }
}
