package app.index.group;

import android.support.v7.widget.LinearLayoutManager;

import app.databinding.StepsLayoutBinding;

import java.util.List;

/**
 * Runs through the fragment's handler rather than on the scanning thread, after RingtoneScanner
 * has built a new item list.
 */
public class AdapterUpdater implements Runnable {
    public final List groups;

    public final List scanned;

    public final RingtoneScanner task;

    public AdapterUpdater(RingtoneScanner task, List scanned, List groups) {
        this.task = task;
        this.scanned = scanned;
        this.groups = groups;
    }

    @Override
    public void run() {
        try {
            // The adapter is reloaded with the rescanned items and groups. A list view made
            // anew (the fragment's view was recreated) then gets the layout manager and adapter.
            CurrentAdapter currentAdapter = StartFragment.getAdapter(this.task.fragment);
            currentAdapter.load(currentAdapter.context, this.scanned, this.groups, true);
            if (((StepsLayoutBinding) StartFragment.getBinding(this.task.fragment)).stepDCurrentRecyclerView.getAdapter() != currentAdapter) {
                ((StepsLayoutBinding) StartFragment.getBinding(this.task.fragment)).stepDCurrentRecyclerView.setLayoutManager(new LinearLayoutManager(this.task.fragment.context));
                ((StepsLayoutBinding) StartFragment.getBinding(this.task.fragment)).stepDCurrentRecyclerView.setAdapter(currentAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A separate try, so the loading indicator is hidden even when the adapter update throws.
        try {
            this.task.fragment.hideLoading();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
