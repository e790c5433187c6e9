/*
 * Profile edit row with a title, a content text and an arrow, inflated from layout_me_edit. The
 * title comes from the edit_item XML attributes and is also kept in str. A tap on the row compares
 * str with a fixed set of Chinese labels and opens the edit screen tied to the match through
 * FriendApplication's intent helper. The XML title therefore both appears on screen and decides
 * where a tap leads.
 */
package com.velsalor.friendsplus.view.me;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.ui.me.edit.AboutActivity;
import com.velsalor.friendsplus.ui.me.edit.GenderActivity;
import com.velsalor.friendsplus.ui.me.edit.IdentityActivity;
import com.velsalor.friendsplus.ui.me.edit.NameActivity;
import com.velsalor.friendsplus.ui.me.edit.NativeActivity;
import com.velsalor.friendsplus.ui.me.edit.ProfessionalActivity;
import com.velsalor.friendsplus.ui.me.edit.RegionActivity;
import com.velsalor.friendsplus.ui.me.edit.SchoolActivity;

public class MeEdit extends LinearLayout implements View.OnClickListener {

    /**
     * Arrow icon, shown unless attribute 1 is false.
     */
    private ImageView arror;
    private TextView textTitle;
    private TextView textContent;

    public MeEdit(Context context) {
        super(context);
        init(null);
    }

    public MeEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MeEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Title text from XML, which onClick uses to pick a screen. It stays null when the view is
     * built in code, and then a tap opens nothing.
     */
    private String str;
    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_me_edit, this);
        textTitle = (TextView) findViewById(R.id.text_title);
        textContent = (TextView) findViewById(R.id.text_content);
        arror = (ImageView) findViewById(R.id.arror);
        // The whole row is the click target.
        setOnClickListener(this);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.edit_item);
            // Attribute 0 of edit_item is the title. getText keeps any styling for display, while
            // str holds the plain string.
            CharSequence titlr = typedArray.getText(0);
            str=titlr.toString();
             // The arrow shows by default; only an explicit false hides it.
             boolean arr = typedArray.getBoolean(1, true);
            typedArray.recycle();
            textTitle.setText(titlr);
            if (!arr) {
                arror.setVisibility(GONE);
            }
        }

    }



    /**
     * Changes only the content text. The title, and with it the tap target, stays fixed.
     */
    public void setContent(String str) {
        textContent.setText(str);
    }

    @Override
    public void onClick(View v) {
        // Labels are compared by exact string equality, so a title that differs by any character
        // opens nothing. Eight labels map to eight screens.
        if ("姓名".equals(str)) {
            intentActivity(NameActivity.class);
        }else if ("职业".equals(str)) {
            intentActivity(ProfessionalActivity.class);
        }else if ("个性标签".equals(str)) {
            intentActivity(IdentityActivity.class);
        }else if ("所在地".equals(str)) {
            intentActivity(RegionActivity.class);
        }else if ("关于我".equals(str)) {
            intentActivity(AboutActivity.class);
        }else if ("故乡".equals(str)) {
            intentActivity(NativeActivity.class);
        }else if ("学校".equals(str)) {
            intentActivity(SchoolActivity.class);
        }else if ("性别".equals(str)) {
            intentActivity(GenderActivity.class);
        }
    }

    /**
     * Every screen starts the same way: a new Intent for class c, built from this view's context,
     * passed to startActivityLeft.
     */
    public void intentActivity(Class c) {
        FriendApplication.getIntentUtils().startActivityLeft(getContext(),new Intent(getContext(), c));
    }
}
