package com.norbedor.nameshadioartmaker.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norbedor.nameshadioartmaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Start screen: the typed name opens the editor, and My Creation opens the saved pictures.
 */
public class first_name_Art_Activity extends AppCompatActivity {
    /**
     * The texts the editor works on. Index 0 is the name typed here; the editor appends the texts
     * it adds and clears the list when it goes.
     */
    public static List<String> previousData = new ArrayList<>();

    EditText edt_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_name_art_activity);
        edt_name = findViewById(R.id.edt_name);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edt_name.getText().toString().trim();
                // The editor cannot draw an empty text.
                if (name.isEmpty()) {
                    Toast.makeText(first_name_Art_Activity.this, R.string.empty_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                previousData.clear();
                previousData.add(name);
                // The editor's onCreate puts this bitmap on its first sticker.
                main_name_art_activity.mySticker = main_name_art_activity.textAsBitmap(name, 100, Color.WHITE, Typeface.SANS_SERIF);
                Intent intent = new Intent(first_name_Art_Activity.this, main_name_art_activity.class);
                intent.putExtra("name", name);
                startActivity(intent);
                // The editor starts this screen again when it goes back.
                finish();
            }
        });

        findViewById(R.id.btn_my_creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(first_name_Art_Activity.this, MyCreationListPageActivity.class));
            }
        });
    }
}
