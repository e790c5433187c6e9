/*
 * progress drives both the label and the drawing. It is -1 before the first tap, 0 to 100 while
 * downloading, and -1 again when DownloadUtils reports a negative value, which lets the next tap
 * start over. Taps do nothing until setVersionInfoData has supplied the version data. Download
 * results come back through OnAppDownload, which cancels the notification when the download fails
 * or completes and then starts the install.
 */
package com.velsalor.friendsplus.view.upgrade;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.frame.futil.DensityUtil;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.app.download.DownloadUtils;
import com.velsalor.friendsplus.app.download.NotificationBean;

import java.io.File;

import me.velsalor.protocol.vo.common.VersionInfoData;

/**
 * 升级按钮: a tap downloads the new version, the button fills up as the download goes on and
 * shows the percentage (a notification tells of the download meanwhile), and at 100% the package
 * is handed to the installer. A closable upgrade (style 1) closes its dialog then; a forced one
 * (style 2) keeps it up.
 */
public class PrigressButton extends TextView implements View.OnClickListener, DownloadUtils.OnAppDownloadListener {

    private VersionInfoData versionInfoData;
    /**
     * May be null, in which case install never closes a dialog.
     */
    private Dialog dialog;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 下载进度 0-100, -1 还没有开始 */
    private int progress = -1;

    public PrigressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        int padding = DensityUtil.dip2px(getContext(), "12dp");
        setPadding(padding, padding, padding, padding);
        setTextColor(getResources().getColor(R.color.white));
        setText("立即升级");
        setOnClickListener(this);
    }

    public void setVersionInfoData(VersionInfoData versionInfoData, Dialog dialog) {
        this.versionInfoData = versionInfoData;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Taps before setVersionInfoData do nothing.
        if (versionInfoData == null) {
            return;
        }
        // A tap after a finished download installs again instead of downloading again.
        if (progress >= 100) {
            install();
        } else if (progress < 0) {
            // Setting 0 at once marks the download as begun. Taps while progress is 0 to 99 match
            // neither branch, so a running download is not started twice.
            progress = 0;
            setText("0%");
            invalidate();
            // The layout id doubles as the notification id, the same id the cancel calls in
            // OnAppDownload use.
            notificationManager().notify(R.layout.downlaod_layout, new NotificationBean(getContext(), R.mipmap.logo,
                    "正在下载", System.currentTimeMillis(), versionInfoData.getDownloadUrl()));
            // This view is the listener passed to DownloadUtils, so its progress arrives in
            // OnAppDownload.
            DownloadUtils.getInstance(this).download(versionInfoData.getDownloadUrl());
        }
    }

    @Override
    public void OnAppDownload(int pro) {
        // Values above 100 are capped, so 103 shows as 100% and counts as finished.
        progress = Math.min(pro, 100);
        setText(progress < 0 ? "立即升级" : progress + "%");
        invalidate();
        if (progress < 0) {// 下载失败, 可再点重新下载
            notificationManager().cancel(R.layout.downlaod_layout);
        } else if (progress >= 100) {
            notificationManager().cancel(R.layout.downlaod_layout);
            setText("立即安装");
            // The install starts as soon as the download reaches 100, with no further tap.
            install();
        }
    }

    /** 下载中的通知 (NotificationBean) */
    private NotificationManager notificationManager() {
        return (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void install() {
        // When DownloadUtils gives no path, nothing is installed and the dialog stays open.
        String path = DownloadUtils.getInstance(this).getSDPath();
        if (path == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This MIME type makes the intent open in the package installer.
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // NEW_TASK is needed when the view's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        // The dialog is closed only after startActivity. Style 2 keeps it open.
        if (dialog != null && versionInfoData.getUpdateStyle() != 2) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the whole button, then the downloaded part over it
        paint.setColor(getResources().getColor(progress < 0 ? R.color.c3A94EC : R.color.c999999));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (progress > 0) {
            paint.setColor(getResources().getColor(R.color.c3A94EC));
            // The filled width is the share downloaded: at 40 on a 300 px button it is 120 px. A
            // progress of 0 draws no bar.
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        }
        // super runs last so the text is drawn on top of both rectangles.
        super.onDraw(canvas);
    }
}
