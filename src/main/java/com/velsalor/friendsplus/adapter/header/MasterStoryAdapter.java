/*
 * Shows a story header as a list of HousePhotoData rows, each an image with an optional caption
 * from the item_master_story_header layout. initHolder finds both views once per inflated view.
 * initView chooses the caption's visibility, rewrites its text and loads the photo into the image.
 */
package com.velsalor.friendsplus.adapter.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.adapter.base.BaseHolderAdapter;
import com.velsalor.friendsplus.utils.PictureShowUtil;

import me.velsalor.protocol.vo.common.HousePhotoData;

public class MasterStoryAdapter extends BaseHolderAdapter<HousePhotoData, MasterStoryAdapter.Holder> {

    public MasterStoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_master_story_header, parent, false);
    }

    @Override
    public Holder initHolder(View view) {
        Holder holder = new Holder();
        holder.imageView = (ImageView) view.findViewById(R.id.story_image);
        holder.textView = (TextView) view.findViewById(R.id.story_conten);
        return holder;
    }

    @Override
    public void initView(Holder holder, int postion, View convertView, ViewGroup parent, HousePhotoData data) {
        // The caption is shown and rewritten only when StringUtils.hasContent returns false for
        // getAlt(); otherwise it is set to GONE.
        if (!StringUtils.hasContent(data.getAlt())) {
            holder.textView.setVisibility(View.VISIBLE);
            // Both break-tag spellings become newlines before spaces are removed. For example "a
            // b<br>c" becomes "a b\nc", then "ab\nc". A "<br />" keeps its tag, because its space
            // is removed only after the tag replacements have run.
            String txt = data.getAlt().replace("<br>", "\n");
            txt = txt.replace("<br/>", "\n");
            txt = txt.replace(" ", "");
            holder.textView.setText(txt);
        } else {
            holder.textView.setVisibility(View.GONE);
        }
        // The photo loads on every bind whichever caption branch ran, so a recycled view never
        // keeps an old image.
        PictureShowUtil.loadPicture(data.getPhoto(), holder.imageView);
    }

    class Holder {
        ImageView imageView;
        TextView textView;
    }
}
