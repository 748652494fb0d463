/*
 * Shows frame thumbnails loaded by Glide from the All Frames asset folder, one per name in the
 * given array. A tap passes the position to main_name_art_activity.setFrameOfFrameLayout, so the
 * context must be that activity. The entry deco0.png also shows the bottom_bg overlay on top.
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

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {
    Context context;
    String[] file;
    OnFrameClick onFrameClick;
    int screenWidth;


    public interface OnFrameClick {
        void FrameClick(String str, int position);
    }

    public FrameAdapter(Context context, String[] file, OnFrameClick onFrameClick) {
        this.context = context;
        this.file = file;
        this.onFrameClick = onFrameClick;

    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root returns the view without a parent, as RecyclerView needs;
        // layout params declared on the XML root are not applied by this call.
        View customView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.frame_adapt_layout, null);
        return new ViewHolder(customView);
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;


        Glide.with(this.context).load(Uri.parse("file:///android_asset/All Frames/"+file[position])).into(holder.img);
        // Exact match on deco0.png; every other entry clears the overlay so a recycled holder does
        // not keep it.
        if (file[position].equals("deco0.png")) {
            holder.newimg.setImageDrawable(this.context.getResources().getDrawable(R.drawable.bottom_bg));
        } else {
            holder.newimg.setImageDrawable(null);
        }
        // Captures the bind-time position; the cast throws ClassCastException on tap if the
        // context is some other class.
        holder.img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((main_name_art_activity)context).setFrameOfFrameLayout(position);
            }
        });
    }

    public int getItemCount() {
        return this.file.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout getMain;
        ImageView newimg;
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            this.getMain = itemView.findViewById(R.id.getMain);
            this.newimg = itemView.findViewById(R.id.newimg);
            this.img = itemView.findViewById(R.id.img);

            // Both image views share the same size and margins, applied once per holder.
            Ui.setHeightWidth(context,this.newimg,130,130);
            Ui.setMargins(context,this.newimg,18,20,18,0);

            Ui.setHeightWidth(context,this.img,130,130);
            Ui.setMargins(context,this.img,18,20,18,0);
        }
    }
}
