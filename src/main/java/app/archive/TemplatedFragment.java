/*
 * Tracks which layout template a fragment shows. The value starts at 0, is taken from the
 * arguments or saved state in onCreate, and is written back on save. It also follows
 * template-selection broadcasts while the fragment is resumed, since the receiver is registered in
 * onResume and unregistered in onPause.
 */
package app.archive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.presentation.view.fragment.BaseFragment;

public abstract class TemplatedFragment extends BaseFragment {

    private int selectedTemplate = 0;

    private BroadcastReceiver templateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra selects template 1.
            int t = intent.getIntExtra("TemplatedFragment.selectedTemplate", 1);
            setSelectedTemplate(t);
        }
    };

    private void restoreTemplate(Bundle savedInstanceState) {
        // Takes the stored value only while no template is set, with 0 meaning unset; a missing
        // key reads as 0 and leaves it unset.
        int t = savedInstanceState.getInt("TemplatedFragment.selectedTemplate");
        if (selectedTemplate == 0) {
            this.setSelectedTemplate(t);
        }
    }

    public int getSelectedTemplate() {
        return selectedTemplate;
    }

    public void setSelectedTemplate(int selectedTemplate) {
        this.selectedTemplate = selectedTemplate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Saved state takes precedence over the arguments, so a template picked by broadcast
        // survives recreation.
        restoreTemplate((savedInstanceState == null)? args: savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(templateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(templateReceiver, new IntentFilter("PPNativeHomeActivity.templateSelection"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("TemplatedFragment.selectedTemplate", selectedTemplate);
    }
}
