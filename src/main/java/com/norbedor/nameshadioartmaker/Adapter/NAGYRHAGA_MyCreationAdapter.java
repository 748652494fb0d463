/*
 * Feeds saved creation images, given as path strings, to an AdapterView. Each cell loads its image
 * centre-cropped with Glide and shows the launcher icon if loading fails. Tapping a cell calls
 * MyCreationListPageActivity.preview with its position, so the context must be that activity.
 */
package com.norbedor.nameshadioartmaker.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norbedor.nameshadioartmaker.Activity.MyCreationListPageActivity;
import com.norbedor.nameshadioartmaker.R;
import com.norbedor.nameshadioartmaker.Utils.Ui;

import java.util.ArrayList;

public class NAGYRHAGA_MyCreationAdapter extends BaseAdapter{

    public Context mContext;
    LayoutInflater inflater = null;

    private ArrayList<String> image;

    public NAGYRHAGA_MyCreationAdapter(Context c, ArrayList<String> image) {
        mContext = c;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.image = image;
    }

    @Override
    public int getCount() {
        return  image.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not the image path.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Reuses the recycled view when there is one and inflates only otherwise; the child views
        // are still looked up again on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.nagyrhaga_mywork_adapter, null);
        }

        RelativeLayout mainLay = convertView.findViewById(R.id.mainLay);
        ImageView imageView = convertView.findViewById(R.id.image);
        ImageView playbtn = convertView.findViewById(R.id.video_thumb_bg);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Sizes are set on every call, recycled views included, so each cell gets them wherever it
        // came from.
        Ui.setHeightWidth(mContext, playbtn, 480, 464);
        Ui.setHeightWidth(mContext, imageView, 480, 464);


        Glide.with(mContext).load(image.get(position)).centerCrop().error(R.mipmap.ic_launcher).into(imageView);

        // A new listener holding this position replaces any earlier one on a reused view.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MyCreationListPageActivity) mContext).preview(position);
            }
        });

        return convertView;
    }
}
