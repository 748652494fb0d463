/*
 * Shows image files from storage, one per File in the given array, each loaded with Glide. Tapping
 * an image reports its position and its File to the onImageClick callback supplied by the caller.
 */
package com.norbedor.nameshadioartmaker.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norbedor.nameshadioartmaker.R;

import java.io.File;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.customHolder> {

    Context context;
    LayoutInflater inflater;
    /**
     * Must not be null; its length is the item count, so an empty array shows nothing.
     */
    File[] files;
    View layoutView;
    ContentAdapter.onImageClick onImageClick;

    public ContentAdapter(Context context, File[] files, onImageClick onImageClick) {
        this.onImageClick = onImageClick;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.files = files;
    }

    public interface onImageClick {
        void clickImage(int pos,File folder);
    }

    @NonNull
    @Override
    public customHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        layoutView = this.inflater.inflate(R.layout.content_adapter_layout, parent, false);
        return new customHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull customHolder holder, int position) {
        if (files.length > 0) {
            // The File is rebuilt from its own path string before loading, so Glide reads the same
            // path.
            Glide.with(context).load(new File(String.valueOf(files[position]))).into(holder.img_content);
            // The position and file are captured at bind time, and a new listener replaces the old
            // one on each bind.
            holder.img_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick.clickImage(position,files[position]);
                }
            });

        }
    }


    public int getItemCount() {
        // A non-empty array gives its length and an empty one gives zero, so the result always
        // equals files.length.
        return files.length > 0 ? files.length : 0;
    }

    public class customHolder extends RecyclerView.ViewHolder {
        ImageView img_content;

        public customHolder(View itemView) {
            super(itemView);
            img_content = itemView.findViewById(R.id.img_nameArt);
        }
    }
}
