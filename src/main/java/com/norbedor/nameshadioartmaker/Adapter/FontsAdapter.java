/*
 * Previews each font file in the All Fonts asset folder by drawing the same sample text in it,
 * white at size 15. A tap sends the item's position and the Typeface built for it to the
 * onFontsClick callback. A name that does not resolve to a font asset makes
 * Typeface.createFromAsset throw during the bind.
 */
package com.norbedor.nameshadioartmaker.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norbedor.nameshadioartmaker.R;
import com.norbedor.nameshadioartmaker.Utils.Ui;

public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.myCustomHolder> {

    Context context;
    int screenWidth;
    String[] fonts;
    onFontsClick fontsClickListener;

    public FontsAdapter(Context context, String[] fonts, onFontsClick fontsClickListener) {
        this.context = context;
        this.fonts = fonts;
        this.fontsClickListener = fontsClickListener;
    }
    public interface onFontsClick{
        void onFontsClick(int position,Typeface typeface);
    }

    @NonNull
    @Override
    public myCustomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is fetched from the context's system service each time a holder is created,
        // rather than stored.
        View view =((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fonts_adapter_layout , parent, false);
        return new myCustomHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myCustomHolder holder, final int position) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;


        // A new Typeface is loaded from assets on every bind, rebinds of the same position
        // included; the click handler receives this exact instance.
        final Typeface finalTypeface= Typeface.createFromAsset(context.getAssets(),"All Fonts/" + fonts[position]);
        holder.txt_fonts.setText("Meera");
        holder.txt_fonts.setTypeface(finalTypeface);
        // setTextSize with a single float uses scaled pixels, so 15 follows the user's font scale
        // setting.
        holder.txt_fonts.setTextSize(15);
        holder.txt_fonts.setTextColor(Color.WHITE);
        holder.txt_fonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontsClickListener.onFontsClick(position,finalTypeface);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    public class myCustomHolder extends RecyclerView.ViewHolder {

        RelativeLayout getMain;
        TextView txt_fonts;

        public myCustomHolder(View view) {
            super(view);

            getMain = view.findViewById(R.id.getMain);

            txt_fonts = view.findViewById(R.id.txt_fonts);

            // The text view's size and margins are set once per holder, not per bind.
            Ui.setHeightWidth(context,txt_fonts,167,99);
            Ui.setMargins(context,txt_fonts,21,21,33,0);

        }
    }
}
