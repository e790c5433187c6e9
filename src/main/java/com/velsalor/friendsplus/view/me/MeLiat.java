/*
 * List row with an image, a title, a content text and an arrow, inflated from layout_me_list and
 * set up from the me_list attributes. Index 0 is the image, 1 the title, 2 the content, 3 the
 * content color and 4 the arrow's visibility. The title is kept both in a field and as the view
 * tag. Three setContent forms later change the content: from a string, from a number, or with a
 * background, text color and size.
 */
package com.velsalor.friendsplus.view.me;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;

public class MeLiat extends LinearLayout {

    private ImageView image;
    private TextView textTitle;
    private TextView textContent;
    private ImageView arror;
    /**
     * Title from XML; null when the view is built in code.
     */
    private CharSequence title;

    public MeLiat(Context context) {
        super(context);
        init(null);
    }

    public MeLiat(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MeLiat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_me_list, this);
        image = (ImageView) findViewById(R.id.image);
        textContent = (TextView) findViewById(R.id.text_content);
        textTitle = (TextView) findViewById(R.id.text_title);
        arror = (ImageView) findViewById(R.id.arror);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.me_list);
            // Reads attribute 0 directly. Without it the id is 0 and the image stays empty.
            int img = typedArray.getResourceId(0, 0);
            image.setImageResource(img);
            title = typedArray.getText(1);
            setTag(title);
            textTitle.setText(title);
            // Index 4 controls the arrow here and defaults to true.
            boolean visibility = typedArray.getBoolean(4, true);
            if (!visibility) {
                arror.setVisibility(GONE);
            }
            CharSequence content = typedArray.getText(2);

            // The XML content is applied only when it is non-null and StringUtils.hasContent
            // returns false for it.
            if (content != null && !StringUtils.hasContent(content.toString())) {
                textContent.setText(content);
            }
            // A color of 0 is treated as no color given.
            int color = typedArray.getColor(3, 0);
            if (color != 0) {
                textContent.setTextColor(color);
            }
            typedArray.recycle();
        }
    }


    public void setContent(String content) {
        textContent.setText(content);
    }
    public void setContent(int content) {
        // Converted to a String first, because TextView.setText(int) would treat the number as a
        // string resource id. Example: 5 shows as "5".
        textContent.setText(String.valueOf(content));
    }
    /**
     * back and color are resource ids resolved through getColor. size goes to setTextSize, which
     * takes sp.
     */
    public void setContent(String content,int back,int color,int size) {
        textContent.setText(content);
        textContent.setBackgroundColor(getResources().getColor(back));
        textContent.setTextColor(getResources().getColor(color));
        textContent.setTextSize(size);
    }
}
