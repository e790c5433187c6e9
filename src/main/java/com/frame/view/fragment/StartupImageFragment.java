/*
 * Fragment that shows one full-screen guide image. newInstance stores the drawable resource id
 * under the "Image" argument key. onCreateView reads that id back and returns an ImageView that
 * fills its parent and uses the resource as its background.
 */
package com.frame.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * @Description: 启动页引导图片
 */
@SuppressLint("NewApi")
public class StartupImageFragment extends Fragment {

    public static StartupImageFragment newInstance(int imgId) {
        StartupImageFragment guideImageFragment = new StartupImageFragment();
        Bundle args = new Bundle();
        // Keeping the id in the arguments bundle lets it survive when the system recreates the
        // fragment through its no-argument constructor.
        args.putInt("Image", imgId);
        guideImageFragment.setArguments(args);
        return guideImageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        int imgId = getArguments().getInt("Image");

        //启动图片引导页
        LinearLayout.LayoutParams llPl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ImageView imgView = new ImageView(getActivity());
        imgView.setLayoutParams(llPl);
        imgView.setBackgroundResource(imgId);
        return imgView;
    }
}
