/*
 * Shows the stickers of one asset folder under "Main". Each image is found by its row number, not
 * by the strings in img; the length of img only sets the item count. Holders fix the sizes of two
 * image views through Ui. Binding loads the numbered PNG with Picasso into stickerMainImage. A tap
 * sends the position and the folder name to the hosting main_name_art_activity.
 */
package com.norbedor.nameshadioartmaker.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbedor.nameshadioartmaker.Activity.main_name_art_activity;
import com.norbedor.nameshadioartmaker.ModelClass.StickerFolderDetails;
import com.norbedor.nameshadioartmaker.R;
import com.norbedor.nameshadioartmaker.Utils.Ui;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.myHolder> {
    Context context;
    List<StickerFolderDetails> folderDetails = new ArrayList<>();
    String folderName;
    String[] img;
    itemClickListener itemClickListener;

    public interface itemClickListener {
        void itemClick(int i, String str);
    }

    public class myHolder extends RecyclerView.ViewHolder {
        ImageView stickerImage;
        ImageView stickerMainImage;

        public myHolder(View view) {
            super(view);
            this.stickerImage = view.findViewById(R.id.stickerImage);
            this.stickerMainImage = view.findViewById(R.id.stickerMainImage);
            Ui.setHeightWidth(context, this.stickerImage, 130, 130);
            // The two views get different values: the outer stickerImage gets 130 and 130 plus
            // margins, and the inner stickerMainImage gets 95 and 75 with no margins.
            Ui.setHeightWidth(context, this.stickerMainImage, 95, 75);
            Ui.setMargins(context, this.stickerImage, 18, 20, 18, 0);
        }
    }

    public StickerAdapter(Context context, String[] img, String folderName, itemClickListener itemClickListener) {
        this.context = context;
        this.img = img;
        this.folderName = folderName;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sticker_layout_for_adpt, null);
        return new myHolder(itemView);
    }

    @Override
    public void onBindViewHolder(myHolder holder, final int position) {
        this.folderDetails.add(new StickerFolderDetails(this.folderName, this.img.length));
        Picasso.with(this.context).load("file:///android_asset/Main/" + this.folderName + "/" + position + ".png").into(holder.stickerMainImage);
        holder.stickerMainImage.setOnClickListener(new View.OnClickListener() {
            // The cast needs the constructor's context to be a main_name_art_activity, or the tap
            // throws ClassCastException. setSticker gets the bind-time position and the folder
            // this adapter was built for.
            public void onClick(View v) {
                ((main_name_art_activity) context).setSticker(position, folderName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.img.length;
    }
}
