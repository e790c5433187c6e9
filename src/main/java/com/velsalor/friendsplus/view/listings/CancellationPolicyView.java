/*
 * A LinearLayout that inflates a layout of three title and content rows, a round image and a
 * header text, then fills them for a cancellation policy code from 1 to 4. setContent and
 * setEditContent first reset the image and show all three rows, because an earlier call may have
 * hidden some. Each case then hides the rows its policy does not use and writes the texts of the
 * rest. setEditContent differs only in hiding the header text and leaving it unset.
 */
package com.velsalor.friendsplus.view.listings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsalor.friendsplus.R;

/**
 * 退订政策View
 */
public class CancellationPolicyView extends LinearLayout {

  /**
   * Each constructor ends in init(), so the child views exist whether the view is built in code or
   * inflated from XML.
   */
  public CancellationPolicyView(Context context) {
    super(context);
    init();
  }

  public CancellationPolicyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CancellationPolicyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Row containers; which of them are visible depends on the last policy code passed in.
   */
  private View policyView1, policyView2, policyView3;

  private TextView policyTitle1, policyTitle2, policyTitle3;

  private TextView policyContent1, policyContent2, policyContent3;

  /**
   * Set to policy_round_3 by default and to policy_round_2 only for code 1, the one case that
   * shows two rows.
   */
  private ImageView policyRand;
  private TextView policyText;

  private void init() {
    // Inflating with this as root attaches the layout's children to this view, so the findViewById
    // lookups below must run after this call.
    LayoutInflater.from(getContext()).inflate(R.layout.layout_cancellation_view, this);
    policyView1 = findViewById(R.id.policy_view_1);
    policyView2 = findViewById(R.id.policy_view_2);
    policyView3 = findViewById(R.id.policy_view_3);

    policyTitle1 = (TextView) findViewById(R.id.policy_title_1);
    policyTitle2 = (TextView) findViewById(R.id.policy_title_2);
    policyTitle3 = (TextView) findViewById(R.id.policy_title_3);

    policyContent1 = (TextView) findViewById(R.id.policy_content_1);
    policyContent2 = (TextView) findViewById(R.id.policy_content_2);
    policyContent3 = (TextView) findViewById(R.id.policy_content_3);

    policyRand = (ImageView) findViewById(R.id.policy_rand);
    policyText= (TextView) findViewById(R.id.policy_text);

  }

  /**
   * Any code outside 1 to 4 matches no case and leaves all three rows visible with whatever texts
   * they already held. Code 2, for example, keeps all three rows and rewrites all six texts.
   */
  public void setContent(int policy) {
    policyText.setVisibility(VISIBLE);
    policyRand.setImageResource(R.mipmap.policy_round_3);
    policyView1.setVisibility(View.VISIBLE);
    policyView2.setVisibility(View.VISIBLE);
    policyView3.setVisibility(View.VISIBLE);
    switch (policy) {
      case 1:
        policyText.setText("宽松退订政策详情");
        // Code 1 uses only the first and third rows. The second row's texts are left as they were,
        // only hidden.
        policyView2.setVisibility(View.GONE);
        policyRand.setImageResource(R.mipmap.policy_round_2);

        policyTitle1.setText("入住日00:00之前");
        policyContent1.setText("房客取消订单,退还所有房费");

        policyTitle3.setText("入住日00:00之后");
        policyContent3.setText("取消订单扣除已入住房费、退订当日的房费,退还剩余房费");
        break;
      case 2:
        policyText.setText("适中退订政策详情");
        policyTitle1.setText("距入住日14:00的3天之前");
        policyContent1.setText("取消订单可获全额退款");

        policyTitle2.setText("距入住日14:00的3天之内");
        policyContent2.setText("取消订单扣除首日房费,退还剩余房费");

        policyTitle3.setText("入住日当天14:00之后");
        policyContent3.setText("取消订单扣除已入住房费、退订当日的房费和剩余天数房费的50%,退还剩余房费");
        break;
      case 3:
        policyText.setText("较严退订政策详情");
        policyView1.setVisibility(View.VISIBLE);
        policyView2.setVisibility(View.VISIBLE);
        policyView3.setVisibility(View.VISIBLE);

        policyTitle1.setText("距入住日14:00的7天之前");
        policyContent1.setText("取消订单可获全额退款");

        policyTitle2.setText("距入住日14:00的7天之内");
        policyContent2.setText("扣除首日房费与其余未入住房费的50%，退还剩余房费");

        policyTitle3.setText("入住日当天14:00之后");
        policyContent3.setText("取消订单不予退还房费");
        break;
      case 4:
        policyText.setText("严格退订政策详情");
        // Code 4 shows only the third row. Rows one and two are hidden with their old texts
        // untouched.
        policyView1.setVisibility(View.GONE);
        policyView2.setVisibility(View.GONE);
        policyTitle3.setText("预订之后,不可取消");
        policyContent3.setText("无论是否入住,都将扣除所有房费");

        break;
    }
  }
  /**
   * Row handling matches setContent case for case, but the header text stays hidden and is never
   * written.
   */
  public void setEditContent(int policy) {
    policyText.setVisibility(GONE);
    policyRand.setImageResource(R.mipmap.policy_round_3);
    policyView1.setVisibility(View.VISIBLE);
    policyView2.setVisibility(View.VISIBLE);
    policyView3.setVisibility(View.VISIBLE);
    switch (policy) {
      case 1:
        policyView2.setVisibility(View.GONE);
        policyRand.setImageResource(R.mipmap.policy_round_2);

        policyTitle1.setText("入住日00:00之前");
        policyContent1.setText("房客取消订单,退还所有房费");

        policyTitle3.setText("入住日00:00之后");
        policyContent3.setText("取消订单扣除已入住房费、退订当日的房费,退还剩余房费");
        break;
      case 2:
        policyTitle1.setText("距入住日14:00的3天之前");
        policyContent1.setText("取消订单可获全额退款");

        policyTitle2.setText("距入住日14:00的3天之内");
        policyContent2.setText("取消订单扣除首日房费,退还剩余房费");

        policyTitle3.setText("入住日当天14:00之后");
        policyContent3.setText("取消订单扣除已入住房费、退订当日的房费和剩余天数房费的50%,退还剩余房费");
        break;
      case 3:
        policyView1.setVisibility(View.VISIBLE);
        policyView2.setVisibility(View.VISIBLE);
        policyView3.setVisibility(View.VISIBLE);

        policyTitle1.setText("距入住日14:00的7天之前");
        policyContent1.setText("取消订单可获全额退款");

        policyTitle2.setText("距入住日14:00的7天之内");
        policyContent2.setText("扣除首日房费与其余未入住房费的50%，退还剩余房费");

        policyTitle3.setText("入住日当天14:00之后");
        policyContent3.setText("取消订单不予退还房费");
        break;
      case 4:
        policyView1.setVisibility(View.GONE);
        policyView2.setVisibility(View.GONE);
        policyTitle3.setText("预订之后,不可取消");
        policyContent3.setText("无论是否入住,都将扣除所有房费");
        break;
    }
  }

  /**
   * Only hides the header. A later setContent call makes it visible again.
   */
  public void setPolicyTextGone() {
    policyText.setVisibility(View.GONE);
  }
}
