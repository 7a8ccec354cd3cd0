package app.index.group;

import android.support.v7.widget.LinearLayoutManager;

import app.databinding.StepsLayoutBinding;

public class SetupListRunnable implements Runnable {
    public final RingtoneLoadTask fragment;

    public SetupListRunnable(RingtoneLoadTask ringtoneLoadTask) {
        this.fragment = ringtoneLoadTask;
    }

    @Override
    public void run() {
        // Sets a fresh linear layout manager and uses the StartFragment recognize adapter as the step C
        // list adapter. Failures are only logged.
        try {
            ((StepsLayoutBinding)StartFragment.getBinding(this.fragment.fragment)).stepCRecyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.fragment.context));
            ((StepsLayoutBinding) StartFragment.getBinding(this.fragment.fragment)).stepCRecyclerView.setAdapter(StartFragment.getRecognizeAdapter(this.fragment.fragment));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
