package com.belvinex.jiaoyou.fragment.base;

import android.widget.TextView;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.belvinex.jiaoyou.R;

/**
 * Base of the main screen's tab fragments. Subclasses build rootView once and call initToolbar
 * with the title and the id of the toolbar inside rootView.
 */
public class BaseNavFragment extends Fragment {

    public View rootView;
    public Toolbar toolbar;
    public TextView toolbarTitle;

    /**
     * Makes the toolbar the host's action bar and shows the title in its toolbar_title view, or as
     * the toolbar's own title when it has none.
     */
    public void initToolbar(int titleRes, int toolbarId) {
        try {
            if (rootView == null) {
                return;
            }
            toolbar = rootView.findViewById(toolbarId);
            if (toolbar == null) {
                return;
            }
            toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
            if (getActivity() instanceof AppCompatActivity) {
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                activity.setSupportActionBar(toolbar);
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayShowTitleEnabled(toolbarTitle == null);
                }
            }
            if (toolbarTitle != null) {
                toolbarTitle.setText(titleRes);
            } else {
                toolbar.setTitle(titleRes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextView getToolbarTitle() {
        return toolbarTitle;
    }
}
