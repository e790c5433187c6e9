/*
 * A title bar with a back button, a center title and an optional right-side text or image. By
 * default the back button finishes the current screen through IntentUtils.finishRight. After
 * setLeftImage, the back button instead shows an UnpublishedDialog whose save callback the caller
 * supplies, and dismissDialog closes it. The title comes from the view_title styleable at
 * inflation or from setCenterText. setPaddintTop pads the bar by the status bar height.
 */
package com.velsalor.friendsplus.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.IntentUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.dialog.housing.UnpublishedDialog;

public class TitleBar extends LinearLayout implements View.OnClickListener {

    public TextView centerText;
    public ImageView leftImage;
    private TextView rightText;
    private ImageView rightImage;
    private LinearLayout titleView;

    private UnpublishedDialog unpublishedDialog;

    /**
     * True until setLeftImage is called; onClick uses it to choose between finishing the screen
     * and showing the dialog.
     */
    private boolean isSave = true;

    public TitleBar(Context context) {
        super(context);
        // With no attributes, the title starts empty.
        initView(null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title, this);

        centerText = (TextView) findViewById(R.id.text_centen);

        leftImage = (ImageView) findViewById(R.id.image_left);
        rightText = (TextView) findViewById(R.id.text_right);
        rightImage = (ImageView) findViewById(R.id.image_right);
        titleView = (LinearLayout) findViewById(R.id.title_view);

        leftImage.setOnClickListener(this);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.view_title);
            typedArray.getBoolean(0, true);

            // Index 1 of view_title holds the title text; getText returns null when the attribute
            // is not set.
            CharSequence sequence = typedArray.getText(1);
            centerText.setText(sequence);

            // A TypedArray has to be recycled after use.
            typedArray.recycle();
        }
    }

    /**
     * 设置中间文字
     *
     * @param text
     */
    public void setCenterText(String text) {
        centerText.setText(text);
    }

    /**
     * 设置是否显示返回按钮
     *
     * @param isGone
     */
    public void setLeftImageGone(boolean isGone) {
        // True makes the button visible. False makes it INVISIBLE, which keeps its space so the
        // center title does not shift.
        if (isGone)
            leftImage.setVisibility(View.VISIBLE);
        else
            leftImage.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置返回按钮点击事件
     *
     * @param onClickListener
     */
    public void setLeftClickListener(OnClickListener onClickListener) {
        // This replaces the bar's own listener, so the finish or dialog handling in onClick no
        // longer runs for the back button.
        leftImage.setOnClickListener(onClickListener);
    }

    /**
     * 设置右侧文字以及监听接口
     *
     * @param text
     * @param onClickListener
     */
    public void setRightText(String text, OnClickListener onClickListener) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
        rightText.setOnClickListener(onClickListener);
    }

    /**
     * 右侧文字设置为保存
     *
     * @param onClickListener
     */
    public void setRightText(OnClickListener onClickListener) {
        rightText.setVisibility(View.VISIBLE);
        // Fixed text meaning "Save".
        rightText.setText("保存");
        rightText.setOnClickListener(onClickListener);
    }

    /**
     * 设置右侧图片
     *
     * @param image
     */
    public void setImageRight(int image, OnClickListener onClickListener) {
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(image);
        rightImage.setOnClickListener(onClickListener);
    }

    /**
     * 设置标题点击监听
     *
     * @param onClick
     */
    public void setCententTextOnClick(OnClickListener onClick) {
        centerText.setOnClickListener(onClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_left:
                if (isSave) {
                    IntentUtils.getIntentUtils().finishRight(getContext());
                } else {
                    unpublishedDialog.show();
                }
                break;

            default:
                break;
        }
    }

    public void setLeftImage(UnpublishedDialog.OnSaveClickListent onSaveClickListent) {
        // The dialog is created once and reused; later calls only replace the save callback.
        isSave = false;
        if (unpublishedDialog == null) {
            unpublishedDialog = new UnpublishedDialog(getContext());
        }
        unpublishedDialog.setOnSaveClickListent(onSaveClickListent);
    }

    public void dismissDialog() {
        // This does nothing if setLeftImage was never called.
        if (unpublishedDialog != null) {
            unpublishedDialog.dismiss();
        }
    }

    /**
     * 设置顶部留白为状态栏高度
     */
    public void setPaddintTop() {
        // Only top padding is set; left, right and bottom are reset to 0, overriding any layout
        // padding.
        titleView.setPadding(0, getStatusHeight(getContext()), 0, 0);
    }

    /**
     * Reads the status_bar_height dimen id from com.android.internal.R$dimen by reflection. A
     * failure is printed and the id is then looked up through Resources; -1 if both fail.
     */
    public static int getStatusHeight(Context context) {
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            // The field holds a resource id, which is read as an object, parsed as an int and then
            // converted to pixels.
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (statusHeight == -1) {
            int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 for an unknown name, so the check keeps the -1 result in
            // that case.
            if (resId > 0) {
                statusHeight = context.getResources().getDimensionPixelSize(resId);
            }
        }
        return statusHeight;
    }
}
