/*
 * Shows tags as a flow of radio buttons and lets the user check at most count of them, which is 2
 * unless setCount changes it. addAll and add inflate one item per tag and record its button in
 * radios. Tags that arrive already checked go straight into select. A click toggles the Tag
 * object's checked flag, keeps select in step, and copies the flag to the button. getSelect sorts
 * select and returns the tag texts in that order.
 */
package com.velsalor.friendsplus.view.listings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.frame.futil.DensityUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.entity.housing.Tag;
import com.velsalor.friendsplus.view.wrap.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListingsTagView extends FlowLayout implements View.OnClickListener {

    /**
     * Buttons in the order they were added. onClick finds a tag's button at getPosition() - 1, so
     * tag positions must start at 1 and follow this order.
     */
    private List<RadioButton> radios;
    /**
     * Currently checked tags. The count limit is checked against its size.
     */
    private List<Tag> select = new ArrayList<>();
    private LinearLayout.LayoutParams params;
    /**
     * Upper bound on selected tags. Only clicks check it.
     */
    private int count = 2;
    private int padding3 = DensityUtil.dip2px(getContext(), "2dip");
    private int padding10 = DensityUtil.dip2px(getContext(), "6dip");

    public ListingsTagView(Context context) {
        super(context);
        init();

    }

    public ListingsTagView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();

    }

    public ListingsTagView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    private void init() {

        // 18dp of padding on the left and right. Top and bottom stay 0.
        int p = DensityUtil.dip2px(getContext(), "18dp");
        setPadding(p, 0, p, 0);
        radios = new ArrayList<>();
        int width = DensityUtil.getWidth(getContext()) - p * 2;
        width = width / 4;

        // One shared params object is given to every tag item. WRAP_CONTENT lets each item size
        // itself to its text.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void addAll(List<Tag> tags) {
        for (int i = 0; i < tags.size(); i++) {
            addView(getRadio(tags.get(i)));
        }
    }

    public void add(Tag tag) {
        addView(getRadio(tag));
    }

    private View getRadio(Tag tag) {
        // The item is inflated without a parent, so it takes no layout params from the XML root;
        // they are set by hand below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_housing_tag, null);
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.radio);
        view.setLayoutParams(params);
        // Top padding is padding10 and side padding is padding3. Bottom padding is 0.
        view.setPadding(padding3, padding10, padding3, 0);
        radioButton.setText(tag.getTag());
        radioButton.setChecked(tag.isChecked());
        // The button id becomes the tag position.
        radioButton.setId(tag.getPosition());
        radioButton.setOnClickListener(this);
        radioButton.setTag(tag);
        // Pre-checked tags join select here, before any click, and this step does not look at
        // count.
        if (tag.isChecked()) {
            select.add(tag);
        }
        radios.add(radioButton);
        return view;
    }


    @Override
    public void onClick(View v) {
        Tag tag = (Tag) v.getTag();
        // The flag is flipped first and reverted if the limit is already reached. Example with
        // count 2 and two tags selected: clicking a third sets it true; select.size() is 2, which
        // is not below 2, so the flag goes back to false.
        tag.setChecked(!tag.isChecked());
        if (tag.isChecked()) {
            if (select.size() < count) {
                select.add(tag);
            } else {
                tag.setChecked(false);
            }
        } else {
            // Unchecking removes the tag through List.remove, which matches by equals.
            select.remove(tag);
        }
        // The button copies the tag's final flag, so a refused click leaves it unchecked. Position
        // 1 maps to the first button added.
        radios.get(tag.getPosition() - 1).setChecked(tag.isChecked());
    }

    public List<String> getSelect() {
        List<String> list = new ArrayList<>();
        // select itself is sorted, so its order stays sorted after this call.
        sortList(select);
        for (Tag tag : select) {
            list.add(tag.getTag());
        }
        return list;
    }

    public void sortList(List<Tag> list) {

        Collections.sort(list, new Comparator<Tag>() {
            @Override
            public int compare(Tag lhs, Tag rhs) {

                // The order comes from Tag.compareTo.
                return lhs.compareTo(rhs);
            }
        });

    }

    /**
     * 选择个数默认为2
     *
     * @param count
     */

    public void setCount(int count) {
        // A lower count does not trim tags already in select; it only limits later clicks.
        this.count = count;
    }

}
