/*
 * Previews gradients as styled sample text, one per entry of the given array, with colours taken
 * from the matching bitmap in newBackup. Each bind starts an asynchronous Palette pass. When it
 * finishes, it stores the vibrant colour and its body text colour as a GradientColor at that
 * position. It then paints the text with a two-colour gradient if the holder still shows that
 * position. A tap passes the position and the shared gradientColors list to the listener. Only the
 * array's length is read here, and newBackup must hold a bitmap for every index.
 */
package com.norbedor.nameshadioartmaker.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.norbedor.nameshadioartmaker.ModelClass.GradientColor;
import com.norbedor.nameshadioartmaker.R;
import com.norbedor.nameshadioartmaker.Utils.Ui;

import java.util.ArrayList;
import java.util.List;

public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.customHolder> {
    Context context;
    LayoutInflater inflater;
    String[] gradientFolder;
    View layoutView;
    itemClikcListener itemClikcListener;
    /**
     * Padded with nulls as results arrive, so it may hold nulls or be shorter than pos + 1 when
     * read. Positions whose palette has no vibrant swatch stay null.
     */
    List<GradientColor> gradientColors = new ArrayList<>();
    List<Bitmap> newBackup;

    public GradientAdapter(Context context, String[] gradient, itemClikcListener itemClikcListener, List<Bitmap> newBackup) {
        this.newBackup=newBackup;
        this.itemClikcListener = itemClikcListener;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.gradientFolder = gradient;
    }

    public interface itemClikcListener {
        void GradientItemClick(int pos, List<GradientColor> gradientColors);
    }

    @NonNull
    @Override
    public customHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        layoutView = this.inflater.inflate(R.layout.gradient_color_layout, parent, false);
        return new customHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull customHolder holder, int position) {
        // A recycled holder shows nothing of its last entry until this entry's palette is ready.
        holder.gradient_color.setText(null);
        holder.gradient_color.getPaint().setShader(null);
        // The tag records which position the holder now shows; the palette callback compares its
        // own position against it before drawing.
        holder.gradient_color.setTag(position);

        Palette.from(newBackup.get(position)).generate(new Palette.PaletteAsyncListener() {
            // Runs asynchronously, after the bind has returned, and writes into the holder it
            // captured unless that holder has been bound to another entry since.
            public void onGenerated(Palette palette) {
                // Get the "vibrant" color swatch based on the bitmap
                Palette.Swatch vibrant = palette.getVibrantSwatch();
                if (vibrant == null) {
                    Toast.makeText(context,"Null swatch :(",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored at this entry's position, whatever order the generations finish in. The
                // whole shared list is passed on click.
                while (gradientColors.size() <= position) {
                    gradientColors.add(null);
                }
                gradientColors.set(position, new GradientColor(vibrant.getRgb(),vibrant.getBodyTextColor()));
                // Example: a holder is bound to 3, then rebound to 7 before 3's palette is ready.
                // The tag is now 7, so 3's colours are stored but not drawn on this holder.
                if (!Integer.valueOf(position).equals(holder.gradient_color.getTag())) {
                    return;
                }

                // Resources.getFont exists only from API 26; on older devices the text keeps the
                // typeface it already had.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Typeface typeface = context.getResources().getFont(R.font.back_to_black_demo);
                    holder.gradient_color.setTypeface(typeface);
                }
                holder.gradient_color.setText("Our Text");
                holder.gradient_color.setTextColor(vibrant.getRgb());
                // The text is measured after its typeface and text are set, so the width matches
                // what is drawn. The gradient runs from the top-left corner to (text width, text
                // size), blending the vibrant colour into its body text colour, and REPEAT tiles
                // it past that span. Example: text 120 px wide at size 40 gives a diagonal
                // gradient ending at (120, 40).
                Shader textShader = new LinearGradient(0, 0, holder.gradient_color.getPaint().measureText(holder.gradient_color.getText().toString()), holder.gradient_color.getTextSize(),
                        new int[]{
                                vibrant.getRgb(),
                                vibrant.getBodyTextColor(),
                        }, new float[]{0, 1}, Shader.TileMode.REPEAT);
                holder.gradient_color.getPaint().setShader(textShader);
            }
        });


        // Registered at bind time whether or not the palette has finished, so an early tap may
        // pass a list without this position's colours.
        holder.gradient_color.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                itemClikcListener.GradientItemClick(position, gradientColors);
            }
        });
    }

    public int getItemCount() {
        return gradientFolder.length;
    }

    public class customHolder extends RecyclerView.ViewHolder {
        TextView gradient_color;
        ImageView colorHolder;

        public customHolder(View ItemView) {
            super(ItemView);
            gradient_color = ItemView.findViewById(R.id.txt_gradient);
            colorHolder = ItemView.findViewById(R.id.iv_filter);


            Ui.setHeightWidth(context,gradient_color,216,122);
            Ui.setMargins(context,gradient_color,37,37,37,37);

        }
    }
}
