package com.norbedor.nameshadioartmaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.norbedor.nameshadioartmaker.Adapter.NAGYRHAGA_MyCreationAdapter;
import com.norbedor.nameshadioartmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Grid of the JPEGs that the editor's export wrote, newest first.
 */
public class MyCreationListPageActivity extends AppCompatActivity {
    ArrayList<String> image = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation_list_page);
        File folder = new File(Environment.getExternalStorageDirectory() + "/NameArt/MyCreation/");
        File[] files = folder.listFiles();
        if (files != null) {
            // Export names files by the time in milliseconds, so the name order is the age order.
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                if (file.getName().endsWith(".jpg")) {
                    image.add(file.getAbsolutePath());
                }
            }
        }
        GridView grid = findViewById(R.id.grid_creation);
        grid.setAdapter(new NAGYRHAGA_MyCreationAdapter(this, image));
    }

    /**
     * Opens the picture at this position of the grid.
     */
    public void preview(int position) {
        Intent intent = new Intent(this, MyCreationViewPageActivity.class);
        intent.putExtra("path", image.get(position));
        startActivity(intent);
    }
}
