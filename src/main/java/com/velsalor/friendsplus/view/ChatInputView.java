/*
 * A chat input bar that keeps a draft for each conversation, sends text messages and switches
 * between the soft keyboard and an emoji pager. setTageid sets the conversation key that the draft
 * store and MessageSend use, and loads that conversation's saved draft into the field. Every text
 * change writes the draft back, and a send clears both the field and the draft. The emotion button
 * either shows the pager and hides the keyboard, or hides the pager and reopens the keyboard after
 * a delay. Tapping the field only hides the pager.
 */
package com.velsalor.friendsplus.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.frame.futil.DensityUtil;
import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.message.ExpressionAdapter;
import com.velsalor.friendsplus.adapter.message.ExpressionPagerAdapter;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.rong.MessageSend;
import com.velsalor.friendsplus.utils.SmileUtils;
import com.velsalor.friendsplus.view.housing.NoScrollGridView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChatInputView extends LinearLayout implements View.OnClickListener,TextWatcher{
    private EditText editText;
    private ViewPager chatPage;
    private ImageView emotion;
    private Button send;
    /**
     * The first 105 expression names, shared by all pager pages; each page takes its own slice
     * through SmileUtils.getExpressionList with its page index.
     */
    private List<String> emotionNames;
    private String tageid;

    public ChatInputView(Context context) {
        super(context);
        init();
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setTageid(String tageid) {
        this.tageid = tageid;
        // Setting the text fires onTextChanged, which saves the same draft again under tageid.
        editText.setText(FriendApplication.getInstance().getLoginPre().getDraft(tageid));
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_input,this);

        editText = (EditText)findViewById(R.id.chat_edit);
        emotion = (ImageView)findViewById(R.id.chat_emotion);
        send = (Button)findViewById(R.id.chat_send);
        chatPage = (ViewPager)findViewById(R.id.chat_page);

        send.setOnClickListener(this);
        emotion.setOnClickListener(this);
        editText.setOnClickListener(this);
        editText.addTextChangedListener(this);

        pargerView();
    }

    public void pargerView(){
        emotionNames = new ArrayList<>();
        emotionNames.addAll(SmileUtils.getExpressionNameList(105));

        List<View> views = new ArrayList<>();
        // Builds four grid pages with indices 0 to 3, each cut from emotionNames by
        // getGridChildView.
        for (int i = 0; i < 4; i++) {
            views.add(getGridChildView(i));
        }

        ExpressionPagerAdapter expressionPagerAdapter = new ExpressionPagerAdapter(views);

        chatPage.setAdapter(expressionPagerAdapter);
        chatPage.setCurrentItem(0);
    }

    private View getGridChildView(int i){
        final List<String> expandList = SmileUtils.getExpressionList(i, emotionNames);
        // A "delete" cell is added after each page's expressions, and the click listener handles
        // it as a backspace.
        expandList.add("delete");
        LinearLayout.LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        NoScrollGridView gridView = new NoScrollGridView(getContext());


        params.gravity = Gravity.CENTER;
        gridView.setLayoutParams(params);
        gridView.setVerticalScrollBarEnabled(true);
        gridView.setVerticalSpacing(DensityUtil.dip2px(getContext(),"1dp"));
        gridView.setGravity(Gravity.CENTER);
        // Seven cells per row.
        gridView.setNumColumns(7);
        // A transparent selector, so a pressed cell shows no highlight.
        gridView.setSelector(new ColorDrawable(getResources().getColor(
                android.R.color.transparent)));

        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(getContext(),1,expandList);
        gridView.setAdapter(expressionAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is either the name of a public static String field of SmileUtils or the
                // "delete" marker.
                String filename = (String) expressionAdapter.getItem(position);

                try {
                    // insert the chosen expression, looked up by its field name in SmileUtils
                    if (!"delete".equals(filename)) {
                        Class <?> clz = Class.forName("com.velsalor.friendsplus.utils.SmileUtils");
                        Field field = clz.getField(filename);
                        // The field is static, so it is read with a null instance; the smiley span
                        // is appended at the end of the text, not at the cursor.
                        Spannable spannable = SmileUtils.getSmiledText(getContext(), (String) field.get(null));
                        editText.append(spannable);
                    } else {
                        if(StringUtils.hasContent(editText.getText().toString())){

                            // Backspace works from the cursor. If the character before it is "]",
                            // everything from the last "[" before the cursor up to the cursor is
                            // removed as one token; otherwise one character is removed. For
                            // example, with "hi[smile]" and the cursor at 9, lastIndexOf("[") is 2
                            // and 2..9 is deleted, leaving "hi". With "abc" and the cursor at 3,
                            // 2..3 is deleted, leaving "ab".
                            int location = editText.getSelectionStart();
                            String text = editText.getText().toString();
                            String start = text.substring(0, location);
                            String end = text.substring(location - 1, location);

                            if (location > 0) {
                                if("]".equals(end)){
                                    int startPosition = start.lastIndexOf("[");
                                    // If no "[" comes before the cursor, nothing is deleted.
                                    if (startPosition != -1) {
                                        String leftStr = start.substring(startPosition, location);
                                        if (SmileUtils.containsKey(leftStr)) {
                                            delteStart(startPosition, location);
                                        } else {
                                            delteStart(startPosition, location);
                                        }
                                    }
                                } else {
                                    delteStart(location-1, location);
                                }
                            } else {
                                delteStart(location - 1, location);
                            }

                        }

                    }
                } catch (Exception e) {
                }
            }

        });
        return gridView;
    }

    /**
     * Removes the half-open range [star, end) from the editable, so a whole expression span
     * disappears in one step.
     */
    private void delteStart(int star,int end) {
        editText.getEditableText().delete(star, end);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.chat_send:
                String content = editText.getText().toString();
                // Blank content, as judged by StringUtils.hasContent, only shows a toast asking
                // the user to enter the content to send.
                if(!StringUtils.hasContent(content)){
                    Toast.makeText(getContext(),"请输入您要发送的内容",Toast.LENGTH_SHORT).show();
                } else {
                    MessageSend.seneTextMessage(tageid,content);
                    editText.setText("");
                    // Clearing the field has already saved an empty draft through onTextChanged;
                    // the draft is also cleared explicitly here.
                    FriendApplication.getInstance().getLoginPre().setDraft(tageid,"");
                }
                break;
            case R.id.chat_emotion:
                // The pager's visibility is the toggle state, and the icon shows the mode a second
                // tap would switch to.
                if(chatPage.getVisibility() == View.GONE){
                    chatPage.setVisibility(View.VISIBLE);
                    emotion.setImageResource(R.drawable.rc_ic_keyboard_normal);
                    hideKeyboard(editText);
                } else {
                    chatPage.setVisibility(View.GONE);
                    emotion.setImageResource(R.drawable.rc_ic_smiley_normal);
                    // The keyboard is requested with a delay, and the field gets focus now.
                    showInput();
                    editText.requestFocus();
                }
                break;
            case R.id.chat_edit:
                // Tapping the field while the pager is open closes the pager and restores the
                // smiley icon.
                chatPage.setVisibility(View.GONE);
                emotion.setImageResource(R.drawable.rc_ic_smiley_normal);
                break;
            default:
                break;
        }
    }

    /**
     * The view given reaches the system service and supplies the window token.
     */
    protected void hideKeyboard(View focusView){
        InputMethodManager imm = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    public void showInput() {
        // The delay is 500 ms on a Timer; toggleSoftInput flips the keyboard's current state
        // rather than forcing it open.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke stores the whole current text as the draft for tageid.
        FriendApplication.getInstance().getLoginPre().setDraft(tageid,s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
