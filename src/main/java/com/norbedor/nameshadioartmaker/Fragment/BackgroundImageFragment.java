/*
 * Lists the "Background" asset folder and shows its entries in a seven-column vertical grid
 * through BackgroundImageAdapter. Before that it sizes the container and gives the grid bottom
 * padding.
 */
package com.norbedor.nameshadioartmaker.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbedor.nameshadioartmaker.Adapter.BackgroundImageAdapter;
import com.norbedor.nameshadioartmaker.R;
import com.norbedor.nameshadioartmaker.Utils.Ui;

import java.io.IOException;

public class BackgroundImageFragment extends Fragment {
    View v;
    RecyclerView bg_image_Recycler;
    private String TAG = "BackgroundImageFragment";
    /**
     * Static, so every instance shares it, and each onCreateView overwrites it with the latest
     * listing.
     */
    static String[] folder;
    ConstraintLayout lay_Recycler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.background_img_layout, container, false);
        // Only IOException is caught. When listing fails, every later step in this block is
        // skipped, and the view is returned with no adapter or layout manager on the grid.
        try {
             folder = getContext().getAssets().list("Background");
            bg_image_Recycler = v.findViewById(R.id.bg_img_recycler);
             lay_Recycler = v.findViewById(R.id.lay_Recycler);
            Ui.setHeight(getContext(), lay_Recycler, 340);
            Ui.setPaddingBottom(getContext(), bg_image_Recycler, 60);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7, GridLayoutManager.VERTICAL, false);
            BackgroundImageAdapter adapter = new BackgroundImageAdapter(getContext(), folder);
            bg_image_Recycler.setAdapter(adapter);
            bg_image_Recycler.setLayoutManager(layoutManager);
            // Logs the entry count at error level; an empty folder prints 0 and leaves the grid
            // blank.
            Log.e(TAG, "total file in  folder " + folder.length);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return v;
    }
}
