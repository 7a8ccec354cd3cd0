/*
 * Runnable that gives the fragment's step D recycler view a vertical LinearLayoutManager and the
 * fragment's adapter, then hides the loading indicator.
 */
package app.index.group;

import android.support.v7.widget.LinearLayoutManager;

import app.databinding.StepsLayoutBinding;

public class RecyclerSetupTask implements Runnable {
    public final RingtoneScanner controller;

    public RecyclerSetupTask(RingtoneScanner controller) {
        this.controller = controller;
    }

    public void run() {
        try {
            ((StepsLayoutBinding) StartFragment.getBinding(controller.fragment)).stepDCurrentRecyclerView.setLayoutManager(new LinearLayoutManager(controller.fragment.context));
            ((StepsLayoutBinding) StartFragment.getBinding(controller.fragment)).stepDCurrentRecyclerView.setAdapter(StartFragment.getAdapter(controller.fragment));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A separate try, so hideLoading still runs when the list setup above throws.
        try {
            controller.fragment.hideLoading();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
