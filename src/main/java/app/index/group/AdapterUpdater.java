package app.index.group;

import android.support.v7.widget.LinearLayoutManager;

import app.databinding.StepsLayoutBinding;

import java.util.List;

/**
 * Runs through the fragment's handler rather than on the scanning thread, after RingtoneScanner
 * has rebuilt the item list.
 */
public class AdapterUpdater implements Runnable {
    public final List items;

    public final RingtoneScanner task;

    public AdapterUpdater(RingtoneScanner task2, List list) {
        this.task = task2;
        this.items = list;
    }

    @Override
    public void run() {
        try {
            // The first pass attaches the layout manager and adapter. Later passes reuse the
            // attached adapter and reload it with the rescanned items and groups.
            if (((StepsLayoutBinding) StartFragment.getBindingFourth(this.task.fragment)).stepDCurrentRecyclerView.getAdapter() != StartFragment.getAdapter(this.task.fragment)) {
                ((StepsLayoutBinding) StartFragment.getBindingFifth(this.task.fragment)).stepDCurrentRecyclerView.setLayoutManager(new LinearLayoutManager(this.task.fragment.context));
                ((StepsLayoutBinding) StartFragment.getBindingSixth(this.task.fragment)).stepDCurrentRecyclerView.setAdapter(StartFragment.getAdapter(this.task.fragment));
            } else {
                CurrentAdapter currentAdapter = StartFragment.getAdapter(this.task.fragment);
                currentAdapter.load(currentAdapter.context, StartFragment.getItems(this.task.fragment), this.items, true);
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
