// Stand-in for FlowLayout (com.zhy:flowlayout-lib): TagFlowLayout, a FlowLayout of selectable tags from a TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Has no OnSelectListener, no max_select XML attribute and no saved-state handling, unlike the
 * library, so callers read the choice through getSelectedList and a configuration change drops it.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter<?> adapter;
    private int maxSelect = -1;
    private final Set<Integer> selectedView = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        selectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter<Object> a = (TagAdapter<Object>) adapter;
        HashSet<Integer> preChecked = a.getPreCheckedList();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < a.getCount(); i++) {
            View tag = a.getView(this, i, a.getItem(i));
            TagView container = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            if (tag.getLayoutParams() != null) {
                container.setLayoutParams(generateLayoutParams(tag.getLayoutParams()));
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                container.setLayoutParams(lp);
            }
            tag.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            container.addView(tag);
            addView(container);
            if (preChecked.contains(i) || a.setSelected(i, a.getItem(i))) setChecked(i, container, true);
            tag.setClickable(false);
            final int position = i;
            container.setOnClickListener(v -> {
                doSelect(container, position);
                if (onTagClickListener != null) onTagClickListener.onTagClick(container, position, this);
            });
        }
        selectedView.addAll(preChecked);
    }

    private void setChecked(int position, TagView view, boolean checked) {
        view.setChecked(checked);
        if (checked) adapter.onSelected(position, view.getTagView());
        else adapter.unSelected(position, view.getTagView());
    }

    private void doSelect(TagView child, int position) {
        if (child.isChecked()) {
            setChecked(position, child, false);
            selectedView.remove(position);
        } else if (maxSelect == 1 && selectedView.size() == 1) {
            int old = selectedView.iterator().next();
            setChecked(old, (TagView) getChildAt(old), false);
            setChecked(position, child, true);
            selectedView.remove(old);
            selectedView.add(position);
        } else if (maxSelect <= 0 || selectedView.size() < maxSelect) {
            setChecked(position, child, true);
            selectedView.add(position);
        }
    }

    public void setMaxSelectCount(int count) {
        if (selectedView.size() > count) selectedView.clear();
        maxSelect = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedView);
    }

    @Override
    public void onChanged() {
        selectedView.clear();
        changeAdapter();
    }
}
