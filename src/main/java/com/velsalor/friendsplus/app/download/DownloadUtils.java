/*
 * Downloads an APK over HTTP into the app's APK directory as friends.apk and reports progress to
 * one listener. download enqueues an OkHttp call, and the background callback streams the body to
 * disk. It turns the bytes read so far into a percentage and posts it through mHandler, which
 * delivers it on the thread whose Looper the handler was created with. Network, file and stream
 * failures post what 2, which the listener receives as -1. After a successful run, getSDPath
 * returns the absolute path of the written file.
 */
package com.velsalor.friendsplus.app.download;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.frame.network.okhttp.OkHttpUtils;
import com.velsalor.friendsplus.app.FriendApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtils {
    /**
     * getInstance uses its listener argument only while this is null; later calls return the
     * existing instance with its first listener.
     */
    public static DownloadUtils downloadUtils;
    /**
     * Highest percentage already passed to the listener. download resets it so a new run reports
     * from the start, and mHandler uses it to drop repeated or lower values.
     */
    private int size = 0;
    private OnAppDownloadListener onAppDownloadListener;
    /**
     * Absolute path of the downloaded file, set when the file is opened and cleared to null on any
     * caught failure.
     */
    private String path;

    public static DownloadUtils getInstance(OnAppDownloadListener Listener) {
        if (downloadUtils == null) {
            downloadUtils = new DownloadUtils(Listener);
        }
        return downloadUtils;
    }

    public DownloadUtils(OnAppDownloadListener onAppDownloadListener) {
        this.onAppDownloadListener = onAppDownloadListener;
    }

    public void download(final String url) {
        size = 0;
        Request request = new Request.Builder().url(url).build();
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[1048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    long total = 0;
                    String SDPath = FriendApplication.getInstance().getApkPath();
                    is = response.body().byteStream();
                    total = response.body().contentLength();
                    File file = new File(SDPath, "friends.apk");
                    path = file.getAbsolutePath();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    try {
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Share of contentLength received so far, computed in float so the
                            // division doesn't truncate to 0; for example, 524 of 1048 bytes gives
                            // (524 * 1.0 / 1048) * 100 = 50.
                            int progress = (int) ((sum * 1.0f / total) * 100);
                            // 下载中
                            Log.d("h_bl", "progress=" + progress);
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            msg.arg1 = progress;
                            mHandler.sendMessage(msg);
                        }
                        fos.flush();
                        // 下载完成
                        Log.d("h_bl", "文件下载成功");
                    } catch (Exception e) {
                        Log.d("h_bl", "文件下载失败");
                        // A failure while streaming removes the partial file so no truncated APK
                        // stays at path; failures before the file exists reach the outer catch,
                        // which skips this step.
                        file.delete();
                        path = null;
                        mHandler.sendEmptyMessage(2);
                    }
                } catch (Exception e) {
                    Log.d("h_bl", "文件下载失败");
                    path = null;
                    mHandler.sendEmptyMessage(2);
                } finally {
                    // Both streams are closed here whichever branch ran; close errors are ignored
                    // because the outcome was already posted.
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.d("h_bl", "onFailure");
                mHandler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * Built with the default constructor, so it runs on the Looper of the thread that creates
     * DownloadUtils, and the listener is called there rather than on the OkHttp thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int notify = msg.arg1;//当前进度值
                    // Forwards only values above zero and above the last one sent, so reads giving
                    // 10, 10, 12 reach the listener as 10 and 12, once each.
                    if (notify > 0 && notify > size) {
                        size = notify;
                        onAppDownloadListener.OnAppDownload(notify);
                    }
                    break;
                case 2:// 下载失败
                    onAppDownloadListener.OnAppDownload(-1);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public String getSDPath() {
        return path;
    }

    public interface OnAppDownloadListener {//下载进度回调接口
        public void OnAppDownload(int pro);
    }
}
