/*
 * Builds a toolbar and a child pager holding one page, once, then on each later call returns the
 * same view after detaching it from its old parent.
 */
package com.belvinex.channel.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.fragment.base.BaseNavFragment;

import app.adapter.PagerFragmentAdapter;

import app.ui.binding.ChannelMainNavBinding;

/**
 * 通道-发现: toolbar over a pager holding the nearby users page.
 */
public class MainNavFragment02 extends BaseNavFragment {

    public ChannelMainNavBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView comes from BaseNavFragment. If it is non-null, the view was built on an earlier
        // call.
        if (rootView == null) {
            binding = ChannelMainNavBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();

            initToolbar(R.string.channel_bottom_navigation_title_02, R.id.fragment_actionbar_02);

            // The child fragment manager is used because the nested page belongs to this fragment,
            // not to the activity.
            PagerFragmentAdapter adapter = new PagerFragmentAdapter(getChildFragmentManager());
            adapter.addFragment(new MainNavFragment02_01());
            binding.viewPager.setAdapter(adapter);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
