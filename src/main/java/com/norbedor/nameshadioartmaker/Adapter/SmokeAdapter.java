/*
 * Lists colour swatches from the "All Color" asset folder, one row per name in smokeImglist. A tap
 * tells the hosting main_name_art_activity which swatch was chosen. Holders size and space their
 * two images through Ui once, when they are created. Binding loads the swatch with Glide and puts
 * the bottom_bg overlay only on "color0.png".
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

public class SmokeAdapter extends RecyclerView.Adapter<SmokeAdapter.customHolder> {
    Context context;
    int screenWidth;
    String[] smokeImglist;

    public class customHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout getMain;
        public ImageView img;
        public ImageView newimg;

        public customHolder(View itemView) {
            super(itemView);
            this.img = itemView.findViewById(R.id.img);
            this.newimg = itemView.findViewById(R.id.newimg);
            this.getMain = itemView.findViewById(R.id.getMain);
            // Sizes and margins are applied per holder rather than per bind, so a recycled row
            // keeps them without setting them again.
            Ui.setHeightWidth(context, this.newimg, 111, 110);
            Ui.setMargins(context, this.newimg, 18, 20, 18, 0);
            Ui.setHeightWidth(context, this.img, 111, 110);
            Ui.setMargins(context, this.img, 18, 20, 18, 0);
        }
    }

    public SmokeAdapter(Context context, String[] smokeImg) {
        this.context = context;
        this.smokeImglist = smokeImg;
    }

    @Override
    public customHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new customHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.smoke_effect_adpter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(customHolder holder, final int position) {
        this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        Glide.with(this.context).load(Uri.parse("file:///android_asset/All Color/" + this.smokeImglist[position])).into(holder.img);
        if (this.smokeImglist[position].equals("color0.png")) {
            holder.newimg.setImageDrawable(this.context.getResources().getDrawable(R.drawable.bottom_bg));
        } else {
            // A recycled holder may still carry the overlay from the "color0.png" row, so every
            // other row clears it explicitly.
            holder.newimg.setImageDrawable(null);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            // The cast needs the constructor's context to be a main_name_art_activity; any other
            // Context makes the tap throw ClassCastException. setColors receives the position
            // captured at bind time.
            public void onClick(View v) {
                ((main_name_art_activity) context).setColors(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.smokeImglist.length;
    }
}
