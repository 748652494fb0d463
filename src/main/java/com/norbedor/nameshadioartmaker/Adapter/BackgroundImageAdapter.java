/*
 * Shows each background image named in the given array as a thumbnail, loaded by Glide from the
 * app's Background asset folder, with the same holder sizing and overlay rule as the smoke list. A
 * tap passes the item's position to main_name_art_activity.setFrameOfBackground, so the adapter
 * must be built with that activity as its context.
 */
package com.norbedor.nameshadioartmaker.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norbedor.nameshadioartmaker.Activity.main_name_art_activity;
import com.norbedor.nameshadioartmaker.R;
import com.norbedor.nameshadioartmaker.Utils.Ui;

public class BackgroundImageAdapter extends RecyclerView.Adapter<BackgroundImageAdapter.customHolder>{

    LayoutInflater inflater;
    Context context;
    /**
     * File names relative to the Background asset folder; each index is the adapter position, and
     * the length is the item count.
     */
    String[] folder;
    int screenWidth;

    BackgroundImageAdapter.OnClickListener clickListener;
    public interface OnClickListener{
       void onClick(int position);
    }

    public BackgroundImageAdapter(Context context, String[] folder){
        this.folder=folder;
        this.context=context;
        inflater=LayoutInflater.from(context);

    }

    @Override
    public BackgroundImageAdapter.customHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; a
        // view that already had a parent would be rejected.
        View v= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.background_layout_img_adpter, parent, false);
        return new customHolder(v);
    }
    @Override
    public void onBindViewHolder(customHolder holder, final int position) {
        screenWidth=context.getResources().getDisplayMetrics().widthPixels;

        Glide.with(context).load(Uri.parse("file:///android_asset/Background/"+folder[position])).into(holder.img);

        // Only an exact 0.png gets the bottom_bg overlay; every other entry clears it, so a
        // recycled holder loses a stale overlay.
        if (folder[position].equals("0.png")){
            holder.newimg.setImageResource(R.drawable.bottom_bg);
        } else {
            holder.newimg.setImageDrawable(null);
        }
        // The position is captured at bind time; the cast throws ClassCastException on tap if the
        // context is not main_name_art_activity.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((main_name_art_activity)context).setFrameOfBackground(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folder.length;
    }

    public class customHolder extends RecyclerView.ViewHolder{
        public ImageView newimg;
        public ImageView img;
        public ConstraintLayout getMain;
        public customHolder(View view) {
            super(view);
            img=view.findViewById(R.id.img);
            newimg=view.findViewById(R.id.newimg);
            getMain=view.findViewById(R.id.getMain);

            // Both image views get the same size and margins, set once when the holder is created.
            Ui.setHeightWidth(context,newimg,130,130);
            Ui.setMargins(context,newimg,8,11,8,0);

            Ui.setHeightWidth(context,img,130,130);
            Ui.setMargins(context,img,8,11,8,0);

        }


    }
}
