/*
 * Screen that lists ringtone groups, loads them off the main thread and lets the user add a group
 * through a dialog. loadGroups shows a progress dialog and starts a GroupLoader thread.
 * GroupListUpdater then applies the result on the fragment's handler: it refills the groups list
 * in place and creates, reattaches or refreshes the adapter. The fragment acts as the FeedbackView
 * for a FeedbackPresenter created in initView, although its config and submit callbacks do
 * nothing. Adding a group, or getting RESULT_OK back from an opened group, resets the start
 * fragment and reloads the list.
 */
package app.index.group;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.base.BaseMvpFragment;
import app.databinding.GroupListBaseBinding;
import app.model.RingtoneGroup;
import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.index.IndexActivity;
import cn.torvorio.randomrings.repository.bean.ConfigModel;

public class GroupFragment extends BaseMvpFragment<FeedbackPresenter, GroupListBaseBinding> implements FeedbackView {
    public GroupAdapter adapter = null;
    public List<RingtoneGroup> groups = new ArrayList<>();
    public ProgressDialog progressDialog;

    /**
     * Each of the five binding getters below returns the same binding field; GroupListUpdater
     * reaches the recycler view through them.
     */
    public static ViewDataBinding getListBinding(GroupFragment groupFragment) {
        return groupFragment.binding;
    }

    public static ViewDataBinding getAdapterBinding(GroupFragment groupFragment) {
        return groupFragment.binding;
    }

    public static ViewDataBinding getEmptyBinding(GroupFragment groupFragment) {
        return groupFragment.binding;
    }

    public static ViewDataBinding getToolbarBinding(GroupFragment groupFragment) {
        return groupFragment.binding;
    }

    public static ViewDataBinding getDialogBinding(GroupFragment groupFragment) {
        return groupFragment.binding;
    }

    /**
     * Stores the adapter and returns it. GroupListUpdater calls this on the first load.
     */
    public static GroupAdapter setAdapter(GroupFragment groupFragment, GroupAdapter groupAdapter) {
        groupFragment.adapter = groupAdapter;
        return groupAdapter;
    }

    /**
     * Called from AddGroupClickListener when the activity's action button is tapped.
     */
    public static void openAddGroupDialog(GroupFragment groupFragment) {
        groupFragment.showAddGroupDialog();
    }

    @Override
    public void initView(View view) {
        // The presenter is wired to this view before the first load, so its callbacks have a
        // target.
        this.presenter = new FeedbackPresenter();
        this.presenter.view = this;
        loadGroups();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 11 is the one GroupItemClickListener uses to open a group. Only RESULT_OK
        // resets the start fragment and reloads.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            ((IndexActivity)getActivity()).stopStartFragment(0L);
            loadGroups();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void showAddGroupDialog() {
        // Builds the add-group dialog. Confirm inserts the trimmed name through
        // GroupNameConfirmListener, and cancel only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(R.string.index_group_add_title);
        EditText editText = new EditText(this.context);
        editText.setHint(R.string.index_group_add_hint);
        editText.setSingleLine();
        // Puts the input field into the dialog without extra spacing
        builder.setView(editText);
        builder.setPositiveButton(R.string.dialog_button_confirm, new GroupNameConfirmListener(this, editText));
        builder.setNegativeButton(R.string.dialog_button_cancel, new CancelAddGroupListener(this));
        Dialog dialog = builder.create();
        // The show listener brings up the keyboard for the name field shortly after the dialog
        // appears.
        dialog.setOnShowListener(new InputDialogShowListener(this, editText));
        dialog.show();
    }

    public static GroupFragment newInstance(String str, int i) {
        // Packs the two values into arguments with BaseFragment.createArguments before the
        // fragment is returned.
        Bundle createArguments = BaseFragment.createArguments(str, i);
        GroupFragment fragment = new GroupFragment();
        fragment.setArguments(createArguments);
        return fragment;
    }

    /**
     * Used by GroupNameConfirmListener after a successful insert.
     */
    public static void reload(GroupFragment groupFragment) {
        groupFragment.loadGroups();
    }

    /**
     * Returns the live list, not a copy; GroupListUpdater clears and refills it in place.
     */
    public static List getGroups(GroupFragment groupFragment) {
        return groupFragment.groups;
    }

    public static GroupAdapter getAdapter(GroupFragment groupFragment) {
        return groupFragment.adapter;
    }

    // =================================================================================================================
    // MvpView methods ================================================================================================
    @Override
    public void showMessage(String message) {
        // Short toast using the fragment's context; presenter messages arrive here.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String s) {
        // hideLoading runs first and clears the field, so each call builds and shows a fresh
        // dialog.
        hideLoading();
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                // A null or empty message falls back to the default title string. The dialog
                // cannot be cancelled by the user, so it stays up until hideLoading runs.
                progressDialog.setMessage(TextUtils.isEmpty(s) ? getString(R.string.dialog_title_default):s);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            else {
                progressDialog.setMessage(TextUtils.isEmpty(s) ? getString(R.string.dialog_title_default):s);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            // Does nothing when no dialog is open. The field is cleared so that the next
            // showLoading creates a new dialog.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigLoaded(boolean b, ConfigModel indexModel) {
        // Do nothing!
    }

    @Override
    public void onSubmitResult(boolean b, String message) {
        // Do nothing!
    }

    // End MvpView Methods ============================================================================================

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_fragment_group;
    }

    /**
     * Shows the progress dialog, then reads the groups on a new background thread. GroupLoader
     * posts the result back through the fragment's handler.
     */
    public final void loadGroups() {
        try {
            showLoading("");
            new Thread(new GroupLoader(this)).start();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked and the add item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_group, menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the add item has an action. True is returned for every item, so no other handler
        // sees the selection.
        if (menuItem.getItemId() == R.id.group_add) {
            showAddGroupDialog();
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    /**
     * Shows the activity's progress indicator and makes its action button open this fragment's
     * add-group dialog.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ((IndexActivity) getActivity()).setProgressVisible(true);
        ((IndexActivity) getActivity()).setActionButtonListener(new AddGroupClickListener(this));
    }
}
