/*
 * Fills the sticker grid for one asset folder and passes taps from StickerAdapter on to the
 * caller's onStickerClick. The constructor stores its inputs and then calls init. init lists
 * "Main/" plus folderName, builds a six-column vertical grid and installs the adapter with this
 * object as its listener.
 */
package com.norbedor.nameshadioartmaker.ModelClass;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbedor.nameshadioartmaker.Adapter.StickerAdapter;
import com.norbedor.nameshadioartmaker.R;
import com.norbedor.nameshadioartmaker.Utils.Ui;

import java.util.Arrays;

public class RecyclerModelClass implements StickerAdapter.itemClickListener{

String folderName;
Context context;
/**
 * Static, so each new instance points it at the recycler in its own view, replacing the one set
 * before.
 */
public static  RecyclerView recyclerView;
String[] folder;
onStickerClick onStickerClick;
private String TAG="RecyclerModelClass";
View v;
    public RecyclerModelClass(Context context,String folderName, View v, String[] folders,onStickerClick onStickerClick){
        this.v=v;
    recyclerView=v.findViewById(R.id.sticker_content_recycler);
    this.context=context;
    this.folderName=folderName;
    this.folder=folders;
this.onStickerClick=onStickerClick;
    init();
}
void init(){


    // Any exception is only printed, for example a null folder array reaching Arrays.asList. The
    // steps after it are skipped, so the recycler may get no new adapter.
    try{
        String[] listOfFile=context.getAssets().list("Main/"+folderName);
       // The index is only logged; it is -1 when folderName is not in folder.
       int pos= Arrays.asList(folder).indexOf(folderName);
       Log.e(TAG,"index of folder "+pos);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(context,6);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        StickerAdapter stickerAdapter=new StickerAdapter(context,listOfFile,folderName,RecyclerModelClass.this);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(stickerAdapter);
        Ui.setHeight(context, recyclerView, 500);

    }catch (Exception e){
        e.printStackTrace();
    }

}

    @Override
    public void itemClick(int position, String name) {

onStickerClick.itemClick(position,name);
    }

    public interface onStickerClick{
    void itemClick(int position,String name);

}
}
