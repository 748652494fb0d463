/*
 * Shows colour thumbnails from the All Color asset folder and, for each bound item, extracts a
 * vibrant colour from the matching bitmap in newBackup with Palette. The extracted colours collect
 * in rgbValue by position, and a tap passes the position plus that whole list to the
 * itemClikcListener. colors and newBackup are read with the same index, so newBackup must hold a
 * bitmap for every name.
 */
package com.norbedor.nameshadioartmaker.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norbedor.nameshadioartmaker.R;
import com.norbedor.nameshadioartmaker.Utils.Ui;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.customHolder> {
    Context context;
    LayoutInflater inflater;
    String[] colors;
    View layoutView;
    itemClikcListener itemClikcListener;
    int screenWidth;
    /**
     * Grows on demand as palettes finish. A slot stays null until its palette yields a vibrant
     * swatch, so the listener may see nulls or a list shorter than pos + 1. Example: if item 3
     * finishes first, the list becomes [null, null, null, rgb3].
     */
    List<Integer> rgbValue = new ArrayList<>();
    List<Bitmap> newBackup;


    public ColorAdapter(Context context, String[] colors, itemClikcListener itemClikcListener,List<Bitmap> newBackup) {
        this.newBackup=newBackup;
        this.itemClikcListener = itemClikcListener;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.colors = colors;

    }

    /**
     * Receives the tapped position and the shared rgbValue list itself, not a copy, so later
     * palette results still change what the receiver holds.
     */
    public interface itemClikcListener {
        void itemClick(int pos, List<Integer> alColors);
    }

    @NonNull
    @Override
    public customHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        layoutView = this.inflater.inflate(R.layout.color_layout, parent, false);
        return new customHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull customHolder holder, int position) {

        // Collect the vibrant colour of this item's bitmap asynchronously
        Palette.from(newBackup.get(position)).generate(new Palette.PaletteAsyncListener() {
            public void onGenerated(Palette palette) {
                Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
                // With no vibrant swatch, a toast is shown and this position's slot is left as it
                // was, possibly null or absent.
                if (vibrantSwatch == null) {
                    Toast.makeText(context,"Null swatch :(",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored at this item's position, whatever order the generations finish in.
                // rgbValue is shared by all items.
                while (rgbValue.size() <= position) {
                    rgbValue.add(null);
                }
                rgbValue.set(position, vibrantSwatch.getRgb());

            }
        });

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;


        Glide.with(context).load(Uri.parse("file:///android_asset/All Color/" + colors[position])).into(holder.img);
        // Only color0.png gets the bottom_bg overlay; other entries clear it so a recycled holder
        // does not keep one.
        if (colors[position].equals("color0.png")) {
            holder.newimg.setImageDrawable(context.getResources().getDrawable(R.drawable.bottom_bg));
        } else {
            holder.newimg.setImageDrawable(null);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A tap before this item's palette has finished passes a list without its colour.
                itemClikcListener.itemClick(position, rgbValue);
            }
        });
    }

    public int getItemCount() {
        return colors.length;
    }

    public class customHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView newimg;
        ConstraintLayout getMain;

        public customHolder(View itemView) {
            super(itemView);
            newimg = itemView.findViewById(R.id.newimg);
            img = itemView.findViewById(R.id.img);
            getMain=itemView.findViewById(R.id.getMain);


            // These sizes and margins differ from the background lists and are set once per
            // holder.
            Ui.setHeightWidth(context,newimg,114,113);
            Ui.setMargins(context,newimg,18,20,18,0);

            Ui.setHeightWidth(context,img,114,113);
            Ui.setMargins(context,img,18,20,18,0);



        }
    }
}
