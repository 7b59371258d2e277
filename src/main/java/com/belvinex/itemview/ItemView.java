/*
 * Builds one settings-list row: a RelativeLayout that inflates R.layout.sv_view into itself and
 * fills in an optional left icon, left title and subtitle, a center text and icon block, a right
 * text and icon, a right accessory (arrow, checkbox or switch), and top and bottom divider lines.
 * Construction runs in a fixed order. Pixel defaults are set first, parseAttributes then
 * overwrites them from XML, initViews finds the child views and pushes every field onto them
 * through the update methods, and bindListeners wires the callbacks. The public fields hold both
 * the child views and their settings, and the setters change a field and then re-run the matching
 * update method. Row clicks and check changes go to a single OnItemChangeListener.
 */
package com.belvinex.itemview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;

import com.makeramen.roundedimageview.RoundedImageView;

import util.DensityUtil2;

/**
 * 自定义设置列表项
 */
public class ItemView extends RelativeLayout{
    // 子视图
    public LinearLayout rootLayout;
    /**
     * Receives either a fixed height or a minimum height from updateLayoutHeight; its parent must
     * supply LinearLayout.LayoutParams, or the cast there throws.
     */
    public RelativeLayout contentLayout;
    public LinearLayout centerLayout;
    public View topLine;
    public View bottomLine;
    public RoundedImageView leftIcon;
    public RoundedImageView centerIcon;
    public RoundedImageView rightIcon;
    public ImageView rightEnterIcon;
    public AppCompatCheckBox rightCheck;
    public SwitchCompat rightSwitch;
    public TextView leftText;
    public TextView rightText;
    public TextView centerText;
    public TextView leftBottomText;
    public LinearLayout leftLayout;
    /**
     * Holds the right accessory; in HIDE style it becomes INVISIBLE rather than GONE, so it still
     * takes up its width in the row.
     */
    public FrameLayout rightLayout;
    // 属性
    public Drawable centerIconDrawable;
    public Drawable rightIconDrawable;
    public Drawable rightEnterIconDrawable;
    public Drawable leftIconDrawable;
    public String centerTextValue;
    public String rightTextValue;
    public String leftTextValue;
    public String leftBottomTextValue;
    /**
     * All size and margin fields hold pixels once parsed: getDimension resolves dp or sp units
     * against the display metrics, and the int cast drops the fraction, so 12.7px becomes 12.
     */
    public int centerTextMarginLeft = 0;
    /**
     * Text sizes are already pixels, which is why the update methods pass them with
     * COMPLEX_UNIT_PX instead of letting TextView scale them a second time.
     */
    public int centerTextSize;
    public int centerTextColor;
    public int rightTextSize;
    public int rightTextColor;
    public int rightTextMarginRight;
    public int leftTextSize;
    public int leftTextColor;
    public int leftTextMaxLines;
    public int leftBottomTextSize;
    public int leftBottomTextColor;
    public int leftBottomTextMaxLines;
    public int leftViewMarginLeft;
    /**
     * Zero keeps the size from the layout file, because updateRightEnterIcon resizes only when
     * this is above zero.
     */
    public int rightEnterIconSize;
    public int rightEnterIconTint = -1;
    /**
     * -1 means unset, and the layout file's right margin is then kept; a margin of exactly -1 px
     * given in XML is read the same way.
     */
    public int rightEnterIconMarginRight = -1;
    public int leftIconTint = -1;
    /**
     * Once true, the tint is applied even when its value is -1; the left flag is also set by
     * setLeftIconColor.
     */
    private boolean rightEnterIconTintSet;
    private boolean leftIconTintSet;
    public int leftIconSize;
    public int leftIconMarginLeft;
    /**
     * A radius of 0 is never passed on, so the RoundedImageView keeps whatever corner radius the
     * layout gave it; the center and right icons work the same way.
     */
    public int leftIconCornerRadius = 0;
    public int centerIconSize;
    /**
     * -1 means unset, so updateCenterIcon leaves the layout file's left margin in place.
     */
    public int centerIconMarginLeft = -1;
    public int centerIconCornerRadius = 0;
    public int topLineMarginLeft = 0;
    public int bottomLineMarginLeft = 0;
    public int topLineMarginRight = 0;
    public int bottomLineMarginRight = 0;
    /**
     * This default is a raw pixel count and is not density-scaled like the other defaults; an XML
     * dimension replaces it with a scaled value.
     */
    public int topLineHeight = 1;
    public int bottomLineHeight = 1;
    public int lineMode = 0;
    /**
     * When above 0 it takes precedence over layoutHeight: the content layout gets only a minimum
     * height and keeps the height from the layout file.
     */
    public int layoutMinHeight = 0;
    public int layoutHeight = 0;
    /**
     * Values outside 0 to 3 match no case in updateRightStyle or in the row click handler, so the
     * right layout keeps its inflated visibility and row clicks do nothing.
     */
    public int rightStyle = RIGHT_STYLE_HIDE;
    public boolean clickEffect = true;
    public int centerTextMaxLines = 1;
    public int rightTextMaxLines = 1;
    /**
     * The two weights are applied only when neither is 0; if either is 0, the weights from the
     * layout file stay.
     */
    public float leftViewWeight = 0.35f;
    public float centerLayoutWeight = 0.65f;
    /**
     * Read only once, by bindListeners, so changing it after construction neither adds nor removes
     * the row click listener.
     */
    public boolean clickEnabled = true;
    // 右侧图标
    public int rightIconSize;
    public int rightIconMarginRight;
    public int rightIconCornerRadius = 0; // default 0
    /**
     * Last known checked state of the checkbox or switch; row clicks in HIDE or ENTRY style report
     * this stored value to the listener.
     */
    public boolean rightSwitchChecked;

    /**
     * Holds a single listener, and every callback site checks it for null, so while it is unset
     * events are simply dropped.
     */
    public OnItemChangeListener listener; // 点击Item回调事件

    /**
     * Each divider line shows only for NORMAL or for its own mode, so NONE, or any value not
     * listed here, hides both lines.
     */
    public static final int LINE_MODE_NORMAL = 0x0;
    public static final int LINE_MODE_TOP = 0x1;
    public static final int LINE_MODE_BOTTOM = 0x2;
    public static final int LINE_MODE_NONE = 0x3;

    /**
     * updateRightEnterIcon tests against the literal 1, which is the same value as
     * RIGHT_STYLE_ENTRY.
     */
    public static final int RIGHT_STYLE_HIDE = 0x0;
    public static final int RIGHT_STYLE_ENTRY = 0x1;
    public static final int RIGHT_STYLE_CHECK = 0x2;
    public static final int RIGHT_STYLE_SWITCH = 0x3;

    /**
     * Used for rows created in code: no layout XML attributes are supplied, so the fields keep the
     * defaults set in the three-argument constructor.
     */
    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Defaults have to be set before parseAttributes, because each attribute read falls back
        // to the field's current value; DensityUtil2 supplies the pixel figures for these sp and
        // dp amounts.
        centerTextSize = DensityUtil2.sp2px(getContext(), 14.0f);
        centerTextColor = Color.parseColor("#5E5E5E");
        rightTextSize = DensityUtil2.sp2px(getContext(), 15.0f);
        rightTextColor = Color.parseColor("#999999");
        rightTextMarginRight = DensityUtil2.dp2px(getContext(), 12.0f);
        leftTextSize = DensityUtil2.sp2px(getContext(), 15.0f);
        leftTextColor = Color.parseColor("#5E5E5E");
        leftTextMaxLines = 1;
        leftBottomTextSize = DensityUtil2.sp2px(getContext(), 12.0f);
        leftBottomTextColor = Color.parseColor("#999999");
        leftBottomTextMaxLines = 1;
        leftViewMarginLeft = DensityUtil2.dp2px(getContext(), 10.0f);
        rightEnterIconSize = 0;
        leftIconSize = DensityUtil2.dp2px(getContext(), 28.0f);
        leftIconMarginLeft = DensityUtil2.dp2px(getContext(), 20.0f);
        centerIconSize = DensityUtil2.dp2px(getContext(), 28.0f);
        layoutHeight = DensityUtil2.dp2px(getContext(), 50.0f);
        rightIconSize = DensityUtil2.dp2px(getContext(), 28.0f);
        rightIconMarginRight = DensityUtil2.dp2px(getContext(), 12.0f);
        // 解析自定义属性
        parseAttributes(context, attrs);
        // initViews needs the parsed values, and bindListeners needs rootLayout, rightCheck and
        // rightSwitch, which initViews looks up, so these two calls must stay in this order.
        initViews(context);
        bindListeners();
    }

    /**
     * Copies every ItemView attribute into its field and keeps the field's current value when the
     * attribute is absent. An exception thrown in the outer block stops parsing at that point and
     * leaves all later fields at their defaults, while the finally block still recycles the
     * TypedArray.
     */
    public final void parseAttributes(Context context, AttributeSet attrs) {
        // 获取自定义属性的值
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        try {
            centerTextValue = array.getString(R.styleable.ItemView_sv_centerText); // 中心文字内容
            centerTextMarginLeft = (int) array.getDimension(R.styleable.ItemView_sv_centerTextMarginLeft, centerTextMarginLeft); // 中心文字左边距
            centerTextSize = (int) array.getDimension(R.styleable.ItemView_sv_centerTextSize, centerTextSize); // 中心文字大小
            centerTextColor = array.getColor(R.styleable.ItemView_sv_centerTextColor, centerTextColor); // 中心文字颜色
            rightTextValue = array.getString(R.styleable.ItemView_sv_rightText); // 右侧文字内容
            rightTextSize = (int) array.getDimension(R.styleable.ItemView_sv_rightTextSize, rightTextSize); // 右侧文字大小
            rightTextColor = array.getColor(R.styleable.ItemView_sv_rightTextColor, rightTextColor); // 右侧文字颜色
            rightTextMarginRight = (int) array.getDimension(R.styleable.ItemView_sv_rightTextMarginRight, rightTextMarginRight); // 右侧文字右边距
            leftTextValue = array.getString(R.styleable.ItemView_sv_leftText); // 左侧文字内容
            leftTextSize = (int) array.getDimension(R.styleable.ItemView_sv_leftTextSize, leftTextSize); // 左侧文字大小
            leftTextColor = array.getColor(R.styleable.ItemView_sv_leftTextColor, leftTextColor); // 左侧文字颜色
            leftTextMaxLines = array.getInt(R.styleable.ItemView_sv_leftTextMaxLines, leftTextMaxLines); // 左侧文字最大显示行数
            leftBottomTextValue = array.getString(R.styleable.ItemView_sv_leftBottomText); // 左侧底部文字内容
            leftBottomTextSize = (int) array.getDimension(R.styleable.ItemView_sv_leftBottomTextSize, leftBottomTextSize); // 左侧底部文字大小
            leftBottomTextColor = array.getColor(R.styleable.ItemView_sv_leftBottomTextColor, leftBottomTextColor); // 左侧底部文字颜色
            leftBottomTextMaxLines = array.getInt(R.styleable.ItemView_sv_leftBottomTextMaxLines, leftBottomTextMaxLines); // 左侧底部文字最大显示行数
            leftViewMarginLeft = (int) array.getDimension(R.styleable.ItemView_sv_leftViewMarginLeft, leftViewMarginLeft); // 左侧布局左边距
            rightEnterIconSize = (int) array.getDimension(R.styleable.ItemView_sv_rightEnterIconSize, rightEnterIconSize); // 右侧引导图标大小
            // -1 marks "no tint" here and in updateRightEnterIcon. Opaque white is the int
            // 0xFFFFFFFF, which equals -1, so hasValue records whether a tint was given in XML and
            // a white tint is still applied. The same holds for leftIconTint.
            rightEnterIconTintSet = array.hasValue(R.styleable.ItemView_sv_rightEnterIconTint);
            rightEnterIconTint = array.getColor(R.styleable.ItemView_sv_rightEnterIconTint, rightEnterIconTint); // 右侧引导图标颜色
            rightEnterIconMarginRight = (int) array.getDimension(R.styleable.ItemView_sv_rightEnterIconMarginRight, rightEnterIconMarginRight); // 右侧引导图标右边距
            leftIconSize = (int) array.getDimension(R.styleable.ItemView_sv_leftIconSize, leftIconSize); // 左侧图标大小
            leftIconTintSet = array.hasValue(R.styleable.ItemView_sv_leftIconTint);
            leftIconTint = array.getColor(R.styleable.ItemView_sv_leftIconTint, leftIconTint); // 左侧图标颜色
            leftIconMarginLeft = (int) array.getDimension(R.styleable.ItemView_sv_leftIconMarginLeft, leftIconMarginLeft); // 左侧图标左边距
            centerIconSize = (int) array.getDimension(R.styleable.ItemView_sv_centerIconSize, centerIconSize); // 中心图标大小
            leftIconCornerRadius = (int) array.getDimension(R.styleable.ItemView_sv_leftIconCornerRadius, leftIconCornerRadius); // 左侧图标圆角半径
            centerIconMarginLeft = (int) array.getDimension(R.styleable.ItemView_sv_centerIconMarginLeft, centerIconMarginLeft); // 中心图标左边距
            topLineMarginLeft = (int) array.getDimension(R.styleable.ItemView_sv_topLineMarginLeft, topLineMarginLeft); // 顶部分隔线左边距
            centerIconCornerRadius = (int) array.getDimension(R.styleable.ItemView_sv_centerIconCornerRadius, centerIconCornerRadius); // 中心图标圆角半径
            rightIconSize = (int) array.getDimension(R.styleable.ItemView_sv_rightIconSize, rightIconSize); // 右侧图标大小
            rightIconMarginRight = (int) array.getDimension(R.styleable.ItemView_sv_rightIconMarginRight, rightIconMarginRight); // 右侧图标右边距
            rightIconCornerRadius = (int) array.getDimension(R.styleable.ItemView_sv_rightIconCornerRadius, rightIconCornerRadius); // 右侧图标圆角半径
            bottomLineMarginLeft = (int) array.getDimension(R.styleable.ItemView_sv_bottomLineMarginLeft, bottomLineMarginLeft); // 底部分隔线左边距
            topLineMarginRight = (int) array.getDimension(R.styleable.ItemView_sv_topLineMarginRight, topLineMarginRight); // 顶部分隔线右边距
            bottomLineMarginRight = (int) array.getDimension(R.styleable.ItemView_sv_bottomLineMarginRight, bottomLineMarginRight); // 底部分隔线右边距
            topLineHeight = (int) array.getDimension(R.styleable.ItemView_sv_topLineHeight, topLineHeight); // 顶部分隔线高度
            bottomLineHeight = (int) array.getDimension(R.styleable.ItemView_sv_bottomLineHeight, bottomLineHeight); // 底部分隔线高度
            lineMode = array.getInt(R.styleable.ItemView_sv_line, lineMode); // 0 为 上下都有线 1 为上面线 2 为下面线 3 为都没有
            layoutMinHeight = (int) array.getDimension(R.styleable.ItemView_sv_layoutMinHeight, layoutMinHeight); // 布局最小高度
            layoutHeight = (int) array.getDimension(R.styleable.ItemView_sv_layoutHeight, layoutHeight); // 布局高度
            rightStyle = array.getInt(R.styleable.ItemView_sv_rightStyle, rightStyle); // 0 为无引导符 1 为引导符 2 为复选框 3 为开关
            clickEffect = array.getBoolean(R.styleable.ItemView_sv_clickEffect, clickEffect); // false为无背景效果
            centerTextMaxLines = array.getInt(R.styleable.ItemView_sv_centerTextMaxLines, centerTextMaxLines); // 中心文字最大显示行数
            rightTextMaxLines = array.getInt(R.styleable.ItemView_sv_rightTextMaxLines, rightTextMaxLines); // 右侧文字最大显示行数
            leftViewWeight = array.getFloat(R.styleable.ItemView_sv_leftViewWeight, leftViewWeight); // 左侧布局权重
            centerLayoutWeight = array.getFloat(R.styleable.ItemView_sv_centerLayoutWeight, centerLayoutWeight); // 中心布局权重
            clickEnabled = array.getBoolean(R.styleable.ItemView_sv_enableClick, clickEnabled); // 是否可点击
            // Each drawable is loaded inside its own try, so one unresolvable resource only nulls
            // that icon, which its update method then hides, and the other drawables still load.
            try {
                rightEnterIconDrawable = array.getDrawable(R.styleable.ItemView_sv_rightEnterIcon);
            } catch (Exception e) {
                rightEnterIconDrawable = null;
            }
            try {
                leftIconDrawable = array.getDrawable(R.styleable.ItemView_sv_leftIcon);
            } catch (Exception e) {
                leftIconDrawable = null;
            }
            try {
                centerIconDrawable = array.getDrawable(R.styleable.ItemView_sv_centerIcon);
            } catch (Exception e) {
                centerIconDrawable = null;
            }
            try {
                rightIconDrawable = array.getDrawable(R.styleable.ItemView_sv_rightIcon);
            } catch (Exception e) {
                rightIconDrawable = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            array.recycle(); // TypedArray 使用完成后要回收
        }
    }

    /**
     * Must run after parseAttributes. Inflation attaches sv_view directly to this view, and all
     * the children are looked up before any update runs, because some updates touch sibling views.
     * Each update method returns the view it was given, so the reassignments keep the same
     * references.
     */
    public final void initViews(Context context) {
        View inflate = View.inflate(context, R.layout.sv_view, this);
        rootLayout = inflate.findViewById(R.id.root_lay);
        contentLayout = inflate.findViewById(R.id.content_lay);
        centerLayout = inflate.findViewById(R.id.center_lay);
        topLine = inflate.findViewById(R.id.sv_top_line);
        bottomLine = inflate.findViewById(R.id.sv_bottom_line);
        leftIcon = inflate.findViewById(R.id.sv_left_icon);
        rightLayout = inflate.findViewById(R.id.sv_right_lay);
        rightEnterIcon = inflate.findViewById(R.id.sv_right_enter_icon);
        rightCheck = inflate.findViewById(R.id.sv_right_check);
        rightSwitch = inflate.findViewById(R.id.sv_right_switch);
        rightText = inflate.findViewById(R.id.sv_right_text);
        leftText = inflate.findViewById(R.id.sv_left_text);
        centerText = inflate.findViewById(R.id.sv_center_text);
        centerIcon = inflate.findViewById(R.id.sv_center_icon);
        rightIcon = inflate.findViewById(R.id.sv_right_icon);
        leftBottomText = inflate.findViewById(R.id.sv_left_bottom_text);
        leftLayout = inflate.findViewById(R.id.sv_left_lay);
        // Uses leftLayout and centerLayout without a null check, so both ids must exist in
        // sv_view.
        updateWeights();
        topLine = updateTopLine();
        bottomLine = updateBottomLine();
        leftIcon = updateLeftIcon();
        centerIcon = updateCenterIcon();
        rightIcon = updateRightIcon();
        // In ENTRY style this shows and styles the arrow; updateRightStyle below then settles the
        // arrow, checkbox and switch visibilities together.
        rightEnterIcon = updateRightEnterIcon();
        rightText = updateRightText();
        leftText = updateLeftText();
        centerText = updateCenterText();
        leftLayout = updateLeftLayout();
        leftBottomText = updateLeftBottomText();
        updateRightStyle();
        updateBackground();
        updateLayoutHeight();
        // Runs last, since whether the center block shows depends on both centerTextValue and
        // centerIconDrawable.
        updateCenterLayout();
    }

    /**
     * Wires the row click and the two check-change callbacks. With clickEnabled false no row
     * listener is set, but the checkbox and switch still report their own changes.
     */
    public final void bindListeners() {
        if (clickEnabled) {
            rootLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example in CHECK style with the box unchecked: the click calls
                    // setChecked(true), the checkbox listener below fires onItemChanged(true,
                    // this) at once, and only after that does rightSwitchChecked become true. HIDE
                    // and ENTRY have no widget to toggle, so they pass the stored
                    // rightSwitchChecked.
                    switch (rightStyle) { // 根据右侧样式处理点击
                        case RIGHT_STYLE_HIDE: // 右侧点击回调
                        case RIGHT_STYLE_ENTRY:
                            if (listener != null) {
                                listener.onItemChanged(rightSwitchChecked, ItemView.this);
                            }
                            break;
                        case RIGHT_STYLE_CHECK:
                            rightCheck.setChecked(!rightCheck.isChecked());
                            rightSwitchChecked = rightCheck.isChecked();
                            break;
                        case RIGHT_STYLE_SWITCH:
                            rightSwitch.setChecked(!rightSwitch.isChecked());
                            rightSwitchChecked = rightSwitch.isChecked();
                            break;
                    }
                }
            });
        }
        // Fires for taps on the checkbox itself and for row clicks in CHECK style. CompoundButton
        // calls it only when the state actually changes.
        rightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (listener != null) {
                    listener.onItemChanged(isChecked, ItemView.this);
                }
            }
        });
        // Also fires from setRightSwitch, but only when the new state differs from the current
        // one, because CompoundButton skips the callback when the state is unchanged.
        rightSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (listener != null) {
                    listener.onItemChanged(isChecked, ItemView.this);
                }
            }
        });
    }

    /**
     * Applies the height and side margins to the bottom line, then shows it only in NORMAL or
     * BOTTOM mode. It returns the same view, or null if sv_view has no such id.
     */
    public final View updateBottomLine() {
        if (bottomLine != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)bottomLine.getLayoutParams();
            params.height = bottomLineHeight;
            params.leftMargin = bottomLineMarginLeft;
            params.rightMargin = bottomLineMarginRight;
            bottomLine.setLayoutParams(params);
            if (lineMode == LINE_MODE_NORMAL || lineMode == LINE_MODE_BOTTOM) {
                bottomLine.setVisibility(VISIBLE);
            } else {
                bottomLine.setVisibility(GONE);
            }
        }
        return bottomLine;
    }

    /**
     * Hides the center icon when there is no drawable. Otherwise it shows the icon as a square
     * centerIconSize pixels wide; the corner radius and left margin are changed only when they
     * were set.
     */
    public final RoundedImageView updateCenterIcon() {
        if (centerIcon != null) {
            if (centerIconDrawable != null) {
                centerIcon.setVisibility(VISIBLE);
                if (centerIconCornerRadius > 0) {
                    centerIcon.setCornerRadius(centerIconCornerRadius);
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)centerIcon.getLayoutParams();
                params.height = centerIconSize;
                params.width = centerIconSize;
                if (centerIconMarginLeft != -1) {
                    params.leftMargin = centerIconMarginLeft;
                }
                centerIcon.setImageDrawable(centerIconDrawable);
                centerIcon.setLayoutParams(params);
            } else {
                centerIcon.setVisibility(GONE);
            }
        }
        return centerIcon;
    }

    /**
     * The center block is hidden only when it has neither text nor icon, and TextUtils.isEmpty
     * treats null and empty text the same way. Whenever the block is shown, its right margin is
     * set to 5dp again.
     */
    public final void updateCenterLayout() {
        if (centerLayout != null) {
            if (TextUtils.isEmpty(centerTextValue) && centerIconDrawable == null) {
                centerLayout.setVisibility(GONE);
            } else {
                centerLayout.setVisibility(VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)centerLayout.getLayoutParams();
                params.rightMargin = DensityUtil2.dp2px(getContext(), 5.0f);
                centerLayout.setLayoutParams(params);
            }
        }
    }

    public final void updateBackground() {
        if (!clickEffect) {
            rootLayout.setBackground(null);
        }
    }

    /**
     * Size, color, line limit and left margin are applied even when the text is empty and the view
     * hidden, so text set later already has this styling.
     */
    public final TextView updateCenterText() {
        if (centerText != null) {
            // 更新属性
            centerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
            centerText.setTextColor(centerTextColor);
            centerText.setMaxLines(centerTextMaxLines);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)centerText.getLayoutParams();
            params.leftMargin = centerTextMarginLeft;
            centerText.setLayoutParams(params);
            if (!TextUtils.isEmpty(centerTextValue)) {
                centerText.setVisibility(VISIBLE);
                centerText.setText(centerTextValue);
            } else {
                centerText.setVisibility(GONE);
            }
        }
        return centerText;
    }

    /**
     * Sets either the minimum height or the fixed height, never both. For example, a
     * layoutMinHeight of 60px gives a row at least 60px tall that can grow taller, while 0 falls
     * back to layoutHeight, which is 50dp by default.
     */
    public final void updateLayoutHeight() {
        if (contentLayout != null) {
            if (layoutMinHeight > 0) { // 设置内容布局最小高度
                contentLayout.setMinimumHeight(layoutMinHeight);
            } else { // 设置内容布局高度
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)contentLayout.getLayoutParams();
                params.height = layoutHeight;
                contentLayout.setLayoutParams(params);
            }
        }
    }

    /**
     * Splits the weighted space between the left and center blocks; with the defaults, 0.35 goes
     * to the left block and 0.65 to the center block.
     */
    public final void updateWeights() {
        if (leftViewWeight != 0.0f && centerLayoutWeight != 0.0f) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)leftLayout.getLayoutParams();
            params.weight = leftViewWeight;
            leftLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams)centerLayout.getLayoutParams();
            params.weight = centerLayoutWeight;
            centerLayout.setLayoutParams(params);
        }
    }

    /**
     * Follows the same pattern as updateCenterIcon, except that the icon uses RelativeLayout
     * params, always receives leftIconMarginLeft, and can take a color filter.
     */
    public final RoundedImageView updateLeftIcon() {
        if (leftIcon != null) {
            if (leftIconDrawable != null) {
                leftIcon.setVisibility(VISIBLE);
                leftIcon.setImageDrawable(leftIconDrawable);
                if (leftIconCornerRadius > 0) {
                    leftIcon.setCornerRadius(leftIconCornerRadius);
                }
                RelativeLayout.LayoutParams params = (LayoutParams)leftIcon.getLayoutParams();
                params.height = leftIconSize;
                params.width = leftIconSize;
                params.leftMargin = leftIconMarginLeft;
                leftIcon.setLayoutParams(params);
                // Applied when a tint came from XML or from setLeftIconColor, or when the stored
                // value is anything other than -1.
                if (leftIconTintSet || leftIconTint != -1) {
                    leftIcon.setColorFilter(leftIconTint);
                }
            } else {
                leftIcon.setVisibility(GONE);
            }
        }
        return leftIcon;
    }

    /**
     * The subtitle under the left title; null or empty text sets it to GONE, after its styling has
     * already been applied.
     */
    public final TextView updateLeftBottomText() {
        if (leftBottomText != null) {
            leftBottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftBottomTextSize);
            leftBottomText.setTextColor(leftBottomTextColor);
            leftBottomText.setMaxLines(leftBottomTextMaxLines);
            if (!TextUtils.isEmpty(leftBottomTextValue)) {
                leftBottomText.setVisibility(VISIBLE);
                leftBottomText.setText(leftBottomTextValue);
            } else {
                leftBottomText.setVisibility(GONE);
            }
        }
        return leftBottomText;
    }

    /**
     * Sets only the left margin here; the block's weight comes from updateWeights.
     */
    public final LinearLayout updateLeftLayout() {
        if (leftLayout != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)leftLayout.getLayoutParams();
            params.leftMargin = leftViewMarginLeft;
            leftLayout.setLayoutParams(params);
        }
        return leftLayout;
    }

    /**
     * Right text uses RelativeLayout params for its margin; null or empty text hides it, after the
     * styling is applied.
     */
    public final TextView updateRightText() {
        if (rightText != null) {
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            rightText.setTextColor(rightTextColor);
            rightText.setMaxLines(rightTextMaxLines);
            RelativeLayout.LayoutParams params = (LayoutParams)rightText.getLayoutParams();
            params.rightMargin = rightTextMarginRight;
            rightText.setLayoutParams(params);
            if (!TextUtils.isEmpty(rightTextValue)) {
                rightText.setVisibility(VISIBLE);
                rightText.setText(rightTextValue);
            } else {
                rightText.setVisibility(GONE);
            }
        }
        return rightText;
    }

    /**
     * Styles the arrow only in ENTRY style and hides it otherwise. Without a drawable from XML,
     * the layout file's image stays. Size and right margin change only when set, and each change
     * reads and writes the params separately.
     */
    public final ImageView updateRightEnterIcon() {
        if (rightEnterIcon != null) {
            if (rightStyle == 1) {
                rightEnterIcon.setVisibility(VISIBLE);
                if (rightEnterIconTintSet || rightEnterIconTint != -1) {
                    rightEnterIcon.setColorFilter(rightEnterIconTint);
                }
                if (rightEnterIconDrawable != null) {
                    rightEnterIcon.setImageDrawable(rightEnterIconDrawable);
                }
                if (rightEnterIconSize > 0) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)rightEnterIcon.getLayoutParams();
                    params.height = rightEnterIconSize;
                    params.width = rightEnterIconSize;
                    rightEnterIcon.setLayoutParams(params);
                }
                if (rightEnterIconMarginRight != -1) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)rightEnterIcon.getLayoutParams();
                    params.rightMargin = rightEnterIconMarginRight;
                    rightEnterIcon.setLayoutParams(params);
                }
            } else {
                rightEnterIcon.setVisibility(GONE);
            }
        }
        return rightEnterIcon;
    }

    /**
     * The left title; null or empty text hides it, after size, color and line limit are applied.
     */
    public final TextView updateLeftText() {
        if (leftText != null) {
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
            leftText.setTextColor(leftTextColor);
            leftText.setMaxLines(leftTextMaxLines);
            if (!TextUtils.isEmpty(leftTextValue)) {
                leftText.setVisibility(VISIBLE);
                leftText.setText(leftTextValue);
            } else {
                leftText.setVisibility(GONE);
            }
        }
        return leftText;
    }

    /**
     * Hides the right icon when no drawable is set; otherwise it sizes it as a square of
     * rightIconSize pixels with rightIconMarginRight on its right.
     */
    public final RoundedImageView updateRightIcon() {
        if (rightIcon != null) {
            if (rightIconDrawable != null) {
                rightIcon.setVisibility(VISIBLE);
                rightIcon.setImageDrawable(rightIconDrawable);
                if (rightIconCornerRadius > 0) {
                    rightIcon.setCornerRadius(rightIconCornerRadius);
                }
                RelativeLayout.LayoutParams params = (LayoutParams)rightIcon.getLayoutParams();
                params.height = rightIconSize;
                params.width = rightIconSize;
                params.rightMargin = rightIconMarginRight;
                rightIcon.setLayoutParams(params);
            } else {
                rightIcon.setVisibility(GONE);
            }
        }
        return rightIcon;
    }

    /**
     * Decides which accessory shows. In HIDE style only the container's visibility changes and the
     * children keep theirs; the other three styles show exactly one of the arrow, checkbox and
     * switch.
     */
    public final void updateRightStyle() {
        switch (rightStyle) {
            case RIGHT_STYLE_HIDE:
                rightLayout.setVisibility(INVISIBLE);
                break;
            case RIGHT_STYLE_ENTRY:
                rightLayout.setVisibility(VISIBLE);
                rightEnterIcon.setVisibility(VISIBLE);
                rightCheck.setVisibility(GONE);
                rightSwitch.setVisibility(GONE);
                break;
            case RIGHT_STYLE_CHECK:
                rightLayout.setVisibility(VISIBLE);
                rightEnterIcon.setVisibility(GONE);
                rightCheck.setVisibility(VISIBLE);
                rightSwitch.setVisibility(GONE);
                break;
            case RIGHT_STYLE_SWITCH:
                rightLayout.setVisibility(VISIBLE);
                rightEnterIcon.setVisibility(GONE);
                rightCheck.setVisibility(GONE);
                rightSwitch.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Mirrors updateBottomLine, except that the top line shows in NORMAL or TOP mode.
     */
    public final View updateTopLine() {
        if (topLine != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)topLine.getLayoutParams();
            params.height = topLineHeight;
            params.leftMargin = topLineMarginLeft;
            params.rightMargin = topLineMarginRight;
            topLine.setLayoutParams(params);
            if (lineMode == LINE_MODE_NORMAL || lineMode == LINE_MODE_TOP) {
                topLine.setVisibility(VISIBLE);
            } else {
                topLine.setVisibility(GONE);
            }
        }
        return topLine;
    }

    /**
     * If the center text view was never found, this runs initViews again to look the views up and
     * apply every field. Otherwise it shows the view with the new value, even when that value is
     * empty, and leaves it to updateCenterLayout to decide whether the whole center block shows.
     * Size and color are not applied again here.
     */
    public void setCenterText(String text) {
        centerTextValue = text;
        if (centerText == null) {
            initViews(getContext());
        } else {
            centerText.setVisibility(VISIBLE);
            centerText.setText(centerTextValue);
            updateCenterLayout();
        }
    }

    /**
     * A null drawable hides the icon; the size, radius, margin and tint fields are all applied
     * again along with the new drawable.
     */
    public void setLeftIcon(Drawable drawable) {
        leftIconDrawable = drawable;
        updateLeftIcon();
    }

    /**
     * Any color, opaque white (-1) included, is applied; leftIcon must already be inflated. The
     * tint is kept in leftIconTint, so updateLeftIcon applies it again.
     */
    public void setLeftIconColor(int resource) {
        leftIconTint = resource;
        leftIconTintSet = true;
        leftIcon.setColorFilter(leftIconTint);
    }

    /**
     * Null or empty text hides the title; otherwise its styling is applied again and the new text
     * is shown.
     */
    public void setLeftText(String text) {
        leftTextValue = text;
        updateLeftText();
    }

    /**
     * Does nothing until the switch exists. Only the switch is set and the checkbox is left alone;
     * an actual change of state fires onItemChanged through the switch listener.
     */
    public void setRightSwitch(boolean checked) {
        if (rightSwitch != null) {
            rightSwitchChecked = checked;
            rightSwitch.setChecked(rightSwitchChecked);
        }
    }

    /**
     * Null or empty text hides the right text; otherwise the styling and margin are applied again.
     */
    public void setRightText(String text) {
        rightTextValue = text;
        updateRightText();
    }

    /**
     * The getters return the live child views. Changes made through them skip the fields, so the
     * next matching update method call overwrites them with the field values.
     */
    public View getBottomLine() {
        return bottomLine;
    }

    public RoundedImageView getCenterIcon() {
        return centerIcon;
    }

    public TextView getCenterText() {
        return centerText;
    }

    public TextView getLeftBottomText() {
        return leftBottomText;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public TextView getLeftText() {
        return leftText;
    }

    public AppCompatCheckBox getRightCheck() {
        return rightCheck;
    }

    public ImageView getRightEnterIcon() {
        return rightEnterIcon;
    }

    public RoundedImageView getRightIcon() {
        return rightIcon;
    }

    public FrameLayout getRightLay() {
        return rightLayout;
    }

    public SwitchCompat getRightSwitch() {
        return rightSwitch;
    }

    public TextView getRightText() {
        return rightText;
    }

    public LinearLayout getRootLay() {
        return rootLayout;
    }

    public View getTopLine() {
        return topLine;
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setOnSettingItemClick(OnItemChangeListener listener) {
        this.listener = listener;
    }

    /**
     * isChecked is the new widget state for checkbox and switch changes, and the stored
     * rightSwitchChecked for row clicks in HIDE or ENTRY style; view is always this ItemView.
     */
    public interface OnItemChangeListener {
        void onItemChanged(boolean isChecked, View view);
    }
}
