/*
 * Shows a counter row with a title, a value with its unit, and minus and plus buttons that step
 * the value. The start value, step, minimum, unit and title come from the housing_details styled
 * attributes. Minus respects the minimum and plus has no upper limit. setContent overrides the
 * value and getNumber reads it.
 */
package com.velsalor.friendsplus.view.housing;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;

public class HousingDetatilsView extends LinearLayout implements View.OnClickListener {
    private TextView detailsContent;
    private TextView detailisTitle;
    private int number;
    private int size;
    private int minSize;
    private String unit;

    public HousingDetatilsView(Context context) {
        super(context);
        init(null);
    }

    public HousingDetatilsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }

    public HousingDetatilsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);

    }

    public void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_housing_details, this);
        detailsContent = (TextView) findViewById(R.id.details_content);
        detailisTitle = (TextView) findViewById(R.id.detailis_title);
        findViewById(R.id.image_minus).setOnClickListener(this);
        findViewById(R.id.image_plus).setOnClickListener(this);

        // Attributes are read only when the view comes from XML; the single-argument constructor
        // leaves the value, step and minimum at 0.
        if (attrs != null) {

            // Values are read by index: 0 is the start value (default 1), 1 the step (default 1),
            // 2 the minimum (default 0), 3 the unit and 4 the title.
            TypedArray arry = getContext().obtainStyledAttributes(attrs, R.styleable.housing_details);

            number = arry.getInt(0, 1);
            size = arry.getInt(1, 1);
            unit = arry.getString(3);
            // A missing unit becomes empty text, so the display shows the bare number.
            if (!StringUtils.hasContent(unit)) {
                unit = "";
            }
            minSize = arry.getInt(2, 0);
            String title = arry.getString(4);
            // Recycled after the last read, as TypedArray requires.
            arry.recycle();
            detailsContent.setText(number + unit);
            detailisTitle.setText(title);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_minus:
                // Minus does nothing when a step would go below minSize. With start 1, step 1, minimum 0:
                // one tap gives 0, further taps are ignored.
                if (number - size >= minSize) {
                    number -= size;
                    detailsContent.setText(number + unit);

                }
                break;
            case R.id.image_plus:
                // There is no upper bound: with step 2, taps starting from 3 give 5, 7, 9 and so
                // on.
                number += size;
                detailsContent.setText(number + unit);
                break;
        }
    }

    /**
     * Sets the value without checking it against minSize; the next minus tap is measured from this
     * value.
     */
    public void setContent(int number) {
        this.number = number;
        detailsContent.setText(number + unit);

    }

    public int getNumber() {
        return number;
    }
}
