package app.index.group;

import android.support.v7.widget.LinearLayoutManager;

import app.databinding.StepsLayoutBinding;

import java.util.List;

public class UpdateListRunnable implements Runnable {
    public final RingtoneLoadTask fragment;

    public final List loaded;

    public UpdateListRunnable(RingtoneLoadTask ringtoneLoadTask, List loaded) {
        this.fragment = ringtoneLoadTask;
        this.loaded = loaded;
    }

    @Override
    public void run() {
        try {
            // The adapter is handed the new list here, on the main thread.
            StartFragment.getRecognizeAdapter(this.fragment.fragment).items = this.loaded;
            // If the list shows a different adapter, the adapter is reattached with a new layout
            // manager. Otherwise the existing adapter is only refreshed.
            if (((StepsLayoutBinding)StartFragment.getBinding(this.fragment.fragment)).stepCRecyclerView.getAdapter() != StartFragment.getRecognizeAdapter(this.fragment.fragment)) {
                ((StepsLayoutBinding) StartFragment.getBinding(this.fragment.fragment)).stepCRecyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.fragment.context));
                ((StepsLayoutBinding) StartFragment.getBinding(this.fragment.fragment)).stepCRecyclerView.setAdapter(StartFragment.getRecognizeAdapter(this.fragment.fragment));
            } else {
                StartFragment.getRecognizeAdapter(this.fragment.fragment).notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
