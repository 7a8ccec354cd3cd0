/*
 * Applies a freshly loaded group list on the main thread, where GroupLoader posts it. It replaces
 * the fragment's groups in place and then handles the adapter: creating and attaching it,
 * reattaching it, or only refreshing it. Finally it closes the loading dialog.
 */
package app.index.group;

import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.databinding.GroupListBaseBinding;

public class GroupListUpdater implements Runnable {

    public final GroupLoader loader;

    public final ArrayList groups;

    public GroupListUpdater(GroupLoader groupLoader, ArrayList arrayList) {
        this.loader = groupLoader;
        this.groups = arrayList;
    }

    @Override
    public void run() {
        try {
            // Clear followed by addAll keeps the same list object that was handed to the adapter
            // when it was created.
            GroupFragment.getGroups(this.loader.fragment).clear();
            GroupFragment.getGroups(this.loader.fragment).addAll(this.groups);
            // On the first load, builds the adapter over the groups list, gives it a callback that
            // links back to this updater, and attaches it with a linear layout. If the list
            // already shows a different adapter, a new layout manager is set and this adapter is
            // reattached.
            if (GroupFragment.getAdapter(this.loader.fragment) == null) {
                GroupFragment.setAdapter(this.loader.fragment, new GroupAdapter(this.loader.fragment.context, GroupFragment.getGroups(this.loader.fragment)));
                GroupFragment.getAdapter(this.loader.fragment).listener = new GroupAdapterCallback(this);
                ((GroupListBaseBinding)GroupFragment.getListBinding(this.loader.fragment)).recyclerView.setLayoutManager(new LinearLayoutManager(this.loader.fragment.context));
                ((GroupListBaseBinding) GroupFragment.getAdapterBinding(this.loader.fragment)).recyclerView.setAdapter(GroupFragment.getAdapter(this.loader.fragment));
            } else if (((GroupListBaseBinding) GroupFragment.getEmptyBinding(this.loader.fragment)).recyclerView.getAdapter() != GroupFragment.getAdapter(this.loader.fragment)) {
                ((GroupListBaseBinding)GroupFragment.getToolbarBinding(this.loader.fragment)).recyclerView.setLayoutManager(new LinearLayoutManager(this.loader.fragment.context));
                ((GroupListBaseBinding) GroupFragment.getDialogBinding(this.loader.fragment)).recyclerView.setAdapter(GroupFragment.getAdapter(this.loader.fragment));
            } else {
                // Reached only when the list already shows this adapter, so the in-place change
                // only needs a refresh.
                GroupFragment.getAdapter(this.loader.fragment).notifyDataSetChanged();
            }
            // Runs after every branch. An exception anywhere above is only logged and leaves the
            // loading dialog open.
            this.loader.fragment.hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
