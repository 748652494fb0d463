/*
 * Shows pattern thumbnails from the "All Pattern" asset folder, one row per name in the file
 * array, and passes taps to the PatternClick callback given to the constructor. Each holder sets
 * its sizes and margins once through Ui. onBindViewHolder loads the image with Glide, puts an
 * overlay only on the "0.png" entry and wires the tap. The array length is the item count, so the
 * array must not be null.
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
import com.norbedor.nameshadioartmaker.R;
import com.norbedor.nameshadioartmaker.Utils.Ui;

public class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.customHolder> {
    PatternClick onPatternClickListener;
    Context context;
    String[] file;
    int screenWidth;

    public interface PatternClick {
        void onPatternClick(int pos);
    }

    public class customHolder extends RecyclerView.ViewHolder {
        ConstraintLayout getMain;
        ImageView img;
        ImageView newimg;

        public customHolder(View itemView) {
            super(itemView);
            this.img = itemView.findViewById(R.id.img);
            this.newimg = itemView.findViewById(R.id.newimg);
            this.getMain = itemView.findViewById(R.id.getMain);
            // Sizing is done once when the holder is created, not on each bind, so recycled rows
            // keep these values.
            Ui.setHeightWidth(context, this.newimg, 130, 130);
            Ui.setMargins(context, this.newimg, 8, 11, 8, 0);
            Ui.setHeightWidth(context, this.img, 130, 130);
            Ui.setMargins(context, this.img, 8, 11, 8, 0);
        }
    }

    public PatternAdapter(Context context, String[] file, PatternClick onPatternClick) {
        this.onPatternClickListener = onPatternClick;
        this.context = context;
        this.file = file;
    }

    @Override
    public customHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new customHolder(LayoutInflater.from(this.context).inflate(R.layout.pattern_adpt_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(customHolder holder, final int position) {
        this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        Glide.with(this.context).load(Uri.parse("file:///android_asset/All Pattern/" + this.file[position])).into(holder.img);
        if (this.file[position].equals("0.png")) {
            holder.newimg.setImageDrawable(this.context.getResources().getDrawable(R.drawable.bottom_bg));
        } else {
            // The overlay must be cleared because holders are recycled: a holder that once showed
            // "0.png" would otherwise keep bottom_bg over another pattern.
            holder.newimg.setImageDrawable(null);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The position sent is the one captured when this row was bound, not one read
                // again at tap time.
                onPatternClickListener.onPatternClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.file.length;
    }
}
