/*
 * Shows a seven-column vertical grid of the entries listed from the "All Smoke" asset folder, each
 * handed to BackgroundColorAdapter. Before that it sizes the container and pads the bottom of the
 * grid through Ui.
 */
package com.norbedor.nameshadioartmaker.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbedor.nameshadioartmaker.Adapter.BackgroundColorAdapter;
import com.norbedor.nameshadioartmaker.R;
import com.norbedor.nameshadioartmaker.Utils.Ui;

public class BackgroundColorFragment extends Fragment {
    String[] colors;
    View v;
    RecyclerView colorView;
    ConstraintLayout lay_Recycler;
    String TAG="BackgroundColorFragment";

    public BackgroundColorFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        v=  inflater.inflate(R.layout.background_color_fragment_layout, container, false);
try {


     lay_Recycler=v.findViewById(R.id.lay_Recycler);
       Ui.setHeight(getContext(), lay_Recycler, 340);
    // If listing fails, the exception is printed and colors keeps its earlier value. On first
    // creation that value is null, and it is still passed to the adapter below.
    colors=getContext().getAssets().list("All Smoke");
}catch (Exception e){
    e.printStackTrace();
}
// Grid setup sits outside the try, so it still runs when finding the container, sizing it or
// listing the assets throws.
colorView=v.findViewById(R.id.bg_color_recycler);
Ui.setPaddingBottom(getContext(), colorView, 60);
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),7,GridLayoutManager.VERTICAL,false);
        colorView.setLayoutManager(layoutManager);
        BackgroundColorAdapter adapter=new BackgroundColorAdapter(getContext(),colors);
        colorView.setAdapter(adapter);
        return v;
    }
}
