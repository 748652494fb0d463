/*
 * Shows each smoke image named in the given array of asset file names as a thumbnail, loaded by
 * Glide from the app's All Smoke asset folder. Tapping a thumbnail passes its position to
 * main_name_art_activity.setSmokeBackground, so the context given to the constructor must be that
 * activity. The entry named 0.png also gets the bottom_bg overlay in a second image view.
 */
package com.norbedor.nameshadioartmaker.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norbedor.nameshadioartmaker.Activity.main_name_art_activity;
import com.norbedor.nameshadioartmaker.R;
import com.norbedor.nameshadioartmaker.Utils.Ui;

public class BackgroundColorAdapter extends RecyclerView.Adapter<BackgroundColorAdapter.customHolder> {
    /**
     * File names inside the All Smoke asset folder, one per item; the array length is the item
     * count, and each index is the position reported on tap.
     */
    String[] color;
    Context context;
    LayoutInflater inflater;
    int screenWidth;

    public BackgroundColorAdapter(Context context, String[] color) {
        this.color = color;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public customHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.backgroud_single_color_adpt_layout, parent, false);
        return new customHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull customHolder holder, final int position) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        Glide.with(context).load(Uri.parse("file:///android_asset/All Smoke/" + color[position])).into(holder.img);

        // The match is exact and case-sensitive. Only 0.png shows the overlay; every other entry
        // clears it, so a recycled holder that last showed 0.png does not keep it.
        if (color[position].equals("0.png")) {
            holder.newimg.setImageDrawable(context.getResources().getDrawable(R.drawable.bottom_bg));
        } else {
            holder.newimg.setImageDrawable(null);
        }
        // The listener captures this bind's position and is replaced on every bind, so a reused
        // holder always reports the entry it currently shows.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((main_name_art_activity) context).setSmokeBackground(position);
            }
        });
    }

    public int getItemCount() {
        return color.length;
    }

    public class customHolder extends RecyclerView.ViewHolder {
        ImageView newimg;
        ImageView img;
        ConstraintLayout getMain;

        public customHolder(View itemView) {
            super(itemView);
            newimg = itemView.findViewById(R.id.newimg);
            img = itemView.findViewById(R.id.img);
            getMain = itemView.findViewById(R.id.getMain);
            // Sizes and margins are applied through Ui once, when the holder is created, not on
            // each bind.
            Ui.setHeightWidth(context, newimg, 130, 130);
            Ui.setMargins(context, newimg, 8, 11, 8, 0);
            Ui.setHeightWidth(context, img, 130, 130);
            Ui.setMargins(context, img, 8, 11, 8, 0);
        }
    }
}
