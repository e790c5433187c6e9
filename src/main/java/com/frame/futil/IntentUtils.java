/*
 * Starts or finishes screens and then applies a paired enter and exit animation named by the
 * method: left, right, top, bottom, or a shorter bottom variant. Each start and finish method
 * casts the given Context to FragmentActivity, so callers must pass one, or a ClassCastException
 * is thrown. In the plain start methods the cast comes after startActivity, so the new screen has
 * already been launched when that cast fails. The ForResult methods deliver the result to that
 * activity's onActivityResult under the given request code.
 */
package com.frame.futil;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.frame.R;

public class IntentUtils {

    /**
     * Shared instance, created lazily by getIntentUtils; the class holds no state, so any instance
     * behaves the same.
     */
    public static IntentUtils intentUtils;

    public static IntentUtils getIntentUtils() {
        // Created on the first call and reused by later calls.
        if (intentUtils == null) {
            intentUtils = new IntentUtils();
        }
        return intentUtils;
    }

    public void startActivityLeft(Context context, Intent intent) {
        // overridePendingTransition must come right after startActivity or finish for the
        // animation to apply to that transition.
        context.startActivity(intent);
        ((FragmentActivity) context).overridePendingTransition(
                R.anim.push_left_in, R.anim.push_left_out);
    }

    public void startActivityRight(Context context, Intent intent) {
        context.startActivity(intent);
        ((FragmentActivity) context).overridePendingTransition(
                R.anim.push_right_in, R.anim.push_right_out);
    }

    public void startActivityTop(Context context, Intent intent) {
        context.startActivity(intent);
        ((FragmentActivity) context).overridePendingTransition(
                R.anim.push_top_in, R.anim.push_top_out);
    }

    public void startActivityBottom(Context context, Intent intent) {
        context.startActivity(intent);
        ((FragmentActivity) context).overridePendingTransition(
                R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    public void startActivityShortBottom(Context context, Intent intent) {
        context.startActivity(intent);
        ((FragmentActivity) context).overridePendingTransition(
                R.anim.push_bottom_in_short, R.anim.push_bottom_out_short);
    }

    /**
     * startActivityForResult is called on the cast activity itself, so a Context of the wrong type
     * fails before anything is launched.
     */
    public void startActivityForResultLeft(Context context, Intent intent, int requestCode) {
        ((FragmentActivity) context).startActivityForResult(intent,
                requestCode);
        ((FragmentActivity) context).overridePendingTransition(
                R.anim.push_left_in, R.anim.push_left_out);
    }

    public void startActivityForResultRight(Context context, Intent intent, int requestCode) {
        ((FragmentActivity) context).startActivityForResult(intent,
                requestCode);
        ((FragmentActivity) context).overridePendingTransition(
                R.anim.push_right_in, R.anim.push_right_out);
    }

    public void startActivityForResultTop(Context context, Intent intent, int requestCode) {
        ((FragmentActivity) context).startActivityForResult(intent,
                requestCode);
        ((FragmentActivity) context).overridePendingTransition(
                R.anim.push_top_in, R.anim.push_top_out);
    }

    public void startActivityForResultBottom(Context context, Intent intent, int requestCode) {
        ((FragmentActivity) context).startActivityForResult(intent,
                requestCode);
        ((FragmentActivity) context).overridePendingTransition(
                R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    /**
     * finish runs first and the animation pair then overrides the closing transition; this reuses
     * the same pair as startActivityLeft.
     */
    public void finishLeft(Context context) {
        ((FragmentActivity) context).finish();
        ((FragmentActivity) context).overridePendingTransition(
                R.anim.push_left_in, R.anim.push_left_out);
    }

    public void finishRight(Context context) {
        ((FragmentActivity) context).finish();
        ((FragmentActivity) context).overridePendingTransition(
                R.anim.push_right_in, R.anim.push_right_out);
    }

    public void finishTop(Context context) {
        ((FragmentActivity) context).finish();
        ((FragmentActivity) context).overridePendingTransition(
                R.anim.push_top_in, R.anim.push_top_out);
    }

    public void finishBottom(Context context) {
        ((FragmentActivity) context).finish();
        ((FragmentActivity) context).overridePendingTransition(
                R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    /**
     * Uses the short bottom pair, matching startActivityShortBottom.
     */
    public void finishShortBottom(Context context) {
        ((FragmentActivity) context).finish();
        ((FragmentActivity) context).overridePendingTransition(
                R.anim.push_bottom_in_short, R.anim.push_bottom_out_short);
    }
}
