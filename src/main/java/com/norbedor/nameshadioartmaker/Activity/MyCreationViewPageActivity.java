/*
 * Shows one saved picture. onCreate reads the file path from the "path" extra, which both the
 * creation grid's preview and the editor's export put there, and Glide loads that file into the
 * full-screen image view.
 */
package com.norbedor.nameshadioartmaker.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norbedor.nameshadioartmaker.R;

/**
 * Shows one saved picture, the file at the "path" extra.
 */
public class MyCreationViewPageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation_view_page);
        ImageView img_creation = findViewById(R.id.img_creation);
        Glide.with(this).load(getIntent().getStringExtra("path")).into(img_creation);
    }
}
