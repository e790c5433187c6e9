/*
 * Shows the device's images, newest first, in a three-column grid built in code, optionally led by
 * a camera cell, and returns the chosen file paths. The config arrives through a static field set
 * by startActivity, and onCreate copies it into mConfig. In single-select mode a tap returns at
 * once. In multi-select mode taps toggle paths in result, up to maxNum, until the submit text is
 * tapped. A new camera shot is added to result and returned straight away.
 */
package com.frame.price;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.FrameConfig;
import com.frame.futil.DensityUtil;
import com.frame.futil.PhotoUtil;
import com.frame.price.bean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 图片选择. Shows the device's images in a grid; the chosen paths come back to the
 * caller's onActivityResult as the string list extra "result".
 */
public class ImgSelActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private static final String INTENT_RESULT = "result";
    /**
     * Request code of the camera intent that showCamera starts; onActivityResult checks it.
     */
    private static final int REQUEST_CAMERA = 5;

    /**
     * Kept here rather than in the Intent: the image loader the caller makes need not be
     * serializable.
     */
    private static ImgSelConfig config;

    /**
     * The adapter and the handlers read this copy, so a later startActivity that replaces the
     * static config leaves this screen's settings unchanged.
     */
    private ImgSelConfig mConfig;
    /**
     * Replaced as a whole on the UI thread once background loading finishes.
     */
    private List<Image> images = new ArrayList<Image>();
    /**
     * Chosen paths in the order they were picked; the number drawn on each cell is that path's
     * indexOf in this list plus one.
     */
    private ArrayList<String> result = new ArrayList<String>();
    private TextView submit;
    private ImageAdapter adapter;
    /**
     * Set by showCamera and read back in onActivityResult to get the path of the photo just taken.
     */
    private File cameraFile;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        ImgSelActivity.config = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = config;
        // If the activity was opened without startActivity, config is null and the activity closes
        // at once without setting a result.
        if (mConfig == null) {
            finish();
            return;
        }
        // Converted through the screen density; example: at density 2.0, 12 × 2 + 0.5 = 24.5,
        // which truncates to 24px.
        int padding = DensityUtil.dip2px(this, "12dp");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setBackgroundColor(mConfig.titleBgColor);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = titleText("返回", padding);
        back.setOnClickListener(this);
        titleBar.addView(back);
        TextView title = titleText("图片", padding);
        title.setGravity(Gravity.CENTER);
        // Zero width with weight 1 lets the title take all the space between back and submit.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Its text is filled in by updateSubmit.
        submit = titleText("", padding);
        submit.setOnClickListener(this);
        // Only a multi-select needs a button to finish; a single pick returns at once.
        submit.setVisibility(mConfig.multiSelect ? View.VISIBLE : View.INVISIBLE);
        titleBar.addView(submit);
        root.addView(titleBar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        // Zero height with weight 1 lets the grid fill everything below the title bar.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Runs only after submit and mConfig are both set, because it writes submit's text from
        // mConfig.maxNum.
        updateSubmit();
        // Started last, so the adapter already exists when the worker thread posts its list to it.
        loadImages();
    }

    private TextView titleText(String text, int padding) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private void updateSubmit() {
        // Example: two picks with maxNum 9 show "完成(2/9)".
        submit.setText("完成(" + result.size() + "/" + mConfig.maxNum + ")");
    }

    /**
     * 在子线程读取图片, 最新的在前
     */
    private void loadImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Image> list = new ArrayList<Image>();
                // Reads only the file path (DATA, column 0) and the display name (column 1),
                // sorted by DATE_ADDED descending so the newest image comes first.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME},
                        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                // A null cursor leaves the list empty, so the grid shows no images, at most the
                // camera cell.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        list.add(new Image(cursor.getString(0), cursor.getString(1)));
                    }
                    cursor.close();
                }
                // The worker builds its own list and hands it over here, so images and the adapter
                // are changed only on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        images.clear();
                        images.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // Only back and submit have this listener: submit returns the current picks, and back
        // closes without a result, which the caller receives as RESULT_CANCELED.
        if (v == submit) {
            exit();
        } else {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When the camera cell is shown, position 0 opens the camera, and getItem shifts every
        // other position back by one.
        if (mConfig.needCamera && position == 0) {
            showCamera();
            return;
        }
        String path = adapter.getItem(position).path;
        if (!mConfig.multiSelect) {
            result.add(path);
            exit();
        } else if (result.contains(path)) {
            result.remove(path);
        } else if (result.size() >= mConfig.maxNum) {
            // The cap only blocks new picks; example: with maxNum 3 and three chosen, tapping a
            // fourth image shows this toast.
            Toast.makeText(this, "最多选择" + mConfig.maxNum + "张", Toast.LENGTH_SHORT).show();
        } else {
            result.add(path);
        }
        updateSubmit();
        // All cells are redrawn because removing a pick shifts the numbers of every later pick.
        adapter.notifyDataSetChanged();
    }

    private void showCamera() {
        // Falls back to internal cache when there is no external cache; PhotoUtil.getUri's
        // FileProvider throws IllegalArgumentException unless its configured paths cover the
        // chosen directory.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The current time in milliseconds gives each shot a different file name.
        cameraFile = new File(dir, FrameConfig.IMAGE_PREFIX + System.currentTimeMillis() + FrameConfig.IMAGE_SUFFIX);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoUtil.getUri(this, cameraFile));
        // Write permission on the content uri lets the camera app fill the file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot or any other request code changes nothing; cameraFile is null here only
        // when showCamera never ran in this instance.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null) {
            // A photo just taken is returned on its own, with any picks made before it.
            result.add(cameraFile.getAbsolutePath());
            exit();
        }
    }

    /**
     * setResult must come before finish so the caller's onActivityResult receives RESULT_OK and
     * the path list.
     */
    private void exit() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(INTENT_RESULT, result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 图片网格, 需要拍照时第一格为拍照
     */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for the camera; example: 10 images with needCamera give 11 cells.
            return images.size() + (mConfig.needCamera ? 1 : 0);
        }

        @Override
        public Image getItem(int position) {
            // Maps a grid position to an image index; with the camera cell, position 1 is
            // images[0], and position 0 must not be passed because images.get(-1) throws.
            return images.get(mConfig.needCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are square and a third of the grid's width; before layout that width is 0, so
            // a third of the screen width is used; example: a 1080px grid gives 360px cells.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : DensityUtil.getWidth(ImgSelActivity.this) / 3;
            FrameLayout cell = new FrameLayout(ImgSelActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            TextView mark = new TextView(ImgSelActivity.this);
            mark.setGravity(Gravity.CENTER);
            if (mConfig.needCamera && position == 0) {
                mark.setText("拍照");
                mark.setBackgroundColor(Color.DKGRAY);
                mark.setTextColor(Color.WHITE);
            } else {
                ImageView imageView = new ImageView(ImgSelActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(imageView, new FrameLayout.LayoutParams(size, size));
                String path = getItem(position).path;
                // The caller-supplied loader in the config displays the image; this class does no
                // decoding itself.
                mConfig.loader.displayImage(ImgSelActivity.this, path, imageView);
                int index = result.indexOf(path);
                if (index >= 0) {
                    // A chosen image shows its order over a dimmed cover.
                    mark.setText(String.valueOf(index + 1));
                    mark.setBackgroundColor(0x88000000);
                    mark.setTextColor(Color.WHITE);
                }
            }
            // Added last so it draws over the image; for an image that is not chosen it stays
            // empty with no background.
            cell.addView(mark, new FrameLayout.LayoutParams(size, size));
            return cell;
        }
    }
}
