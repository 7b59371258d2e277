/*
 * Lists payment methods with a logo, a title, an optional description and tag, and a check mark on
 * one row. The checked row lives in selectedPosition, which setSelectedPosition changes before
 * redrawing every row. While it is still -1, convert lets the first bound row marked defaultSelect
 * take it, and callers read the choice back with getSelectedPosition.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.PayMethodModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import util.ImageLoader;

/**
 * Pay method rows with one checked row. -1 means none yet; the first defaultSelect row bound
 * then claims the selection.
 */
public class PayMethodAdapter extends BaseQuickAdapter<PayMethodModel, BaseViewHolder> {
    /**
     * Adapter position of the checked row; -1 until a row claims it.
     */
    public int selectedPosition = -1;

    public PayMethodAdapter(@Nullable List<PayMethodModel> data) {
        super(R.layout.item_pay, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // All rows are redrawn, so the old row loses its mark and the new one gains it.
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        setSelectedPosition(position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PayMethodModel item) {
        try {
            ImageView logo = helper.getView(R.id.logo);
            TextView title = helper.getView(R.id.title);
            TextView desc = helper.getView(R.id.desc);
            TextView tagDesc = helper.getView(R.id.tag_desc);
            ImageView checkView = helper.getView(R.id.check_view);
            ImageLoader.loadIcon(getContext(), logo, item.logo);
            // Falls back to payCode when no display title is set.
            title.setText(TextUtils.isEmpty(item.title) ? item.payCode : item.title);
            desc.setText(item.desc);
            desc.setVisibility(TextUtils.isEmpty(item.desc) ? View.GONE : View.VISIBLE);
            tagDesc.setText(item.tagDesc);
            tagDesc.setVisibility(TextUtils.isEmpty(item.tagDesc) ? View.GONE : View.VISIBLE);
            // Only the first defaultSelect row bound claims the position. With rows 0 and 2 both
            // defaultSelect, binding row 0 sets 0, and row 2 then sees 0 and stays unchecked. A
            // later setSelectedPosition(-1) lets the next bound default row claim it again.
            if (item.defaultSelect && selectedPosition == -1) {
                selectedPosition = helper.getAdapterPosition();
            }
            // Compared after the claim above, so the claiming row already shows checked in the
            // same bind.
            checkView.setImageResource(selectedPosition == helper.getAdapterPosition() ? R.mipmap.check_icon_02 : R.mipmap.check_icon_01);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
