/*
 * Row with an icon, a title, a content text, an edit icon and an extra listings content block,
 * inflated from layout_listings_type. When built from XML attributes, the row sets the icon, the
 * title and the edit icon's visibility. When type_whet_edit is false, the title wraps and the
 * content takes the rest of the width, aligned right. Without attributes the inflated defaults
 * stay and the setters fill the row later; ListingsParameterView builds its rows this way.
 */
package com.velsalor.friendsplus.view.listings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;

public class ListingsTypeView extends LinearLayout {

    private TextView mContent;
    private TextView mTitle;
    private ImageView mIcon;
    private ImageView typeEdit;
    private TextView listingsContent;
    /**
     * Comes from type_whet_edit and defaults to true, which keeps the inflated arrangement of
     * title and content.
     */
    private boolean whetEdit;

    public ListingsTypeView(Context context) {
        super(context);
        init(null);
    }

    public ListingsTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ListingsTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_listings_type, this);
        mIcon = (ImageView) findViewById(R.id.type_icon);
        mTitle = (TextView) findViewById(R.id.type_title);
        mContent = (TextView) findViewById(R.id.type_content);
        typeEdit = (ImageView) findViewById(R.id.type_edit);
        listingsContent = (TextView) findViewById(R.id.listings_content);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.listings_type);
            // Each attribute is read by its own index, so one left out of the XML takes its default.
            int image = typedArray.getResourceId(R.styleable.listings_type_type_image, 0);
            boolean isEdit = typedArray.getBoolean(R.styleable.listings_type_type_is_edit, false);
            String title = typedArray.getString(R.styleable.listings_type_type_title);
            whetEdit = typedArray.getBoolean(R.styleable.listings_type_type_whet_edit, true);
            // The values are already copied into locals, so recycling here does not affect the
            // lines below.
            typedArray.recycle();
            // A missing type_image gives 0, and setImageResource(0) leaves the icon empty.
            mIcon.setImageResource(image);
            typeEdit.setVisibility(isEdit ? VISIBLE : GONE);
            // A missing type_title gives null, which shows as empty text.
            mTitle.setText(title);
            if (!whetEdit) {
                // The title wraps to its text and the content fills the remaining width, with
                // RIGHT gravity pushing its text to the end.
                LinearLayout.LayoutParams paramsLeft = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                mTitle.setLayoutParams(paramsLeft);
                mContent.setLayoutParams(paramsRight);
                mContent.setGravity(Gravity.RIGHT);
            }
        }
    }

    public void setTitle(String str) {
        mTitle.setText(str);
    }

    public void setContent(String str) {
        mContent.setText(str);
    }

    public void setIcon(int image) {
        mIcon.setImageResource(image);
    }

    public void setEdit(boolean isEdit) {
        typeEdit.setVisibility(isEdit ? VISIBLE : GONE);
    }

    /**
     * Makes listings_content_view visible on every call, so the text shows even after
     * setListingsGone.
     */
    public void setListingsContent(String str){
        findViewById(R.id.listings_content_view).setVisibility(VISIBLE);
        listingsContent.setText(str);
    }

    public void setListingsGone(){
        // Hides the whole container. listingsContent keeps its text for the next
        // setListingsContent.
        findViewById(R.id.listings_content_view).setVisibility(GONE);
    }
}
