/*
 * Shows sticker folder titles as a single-choice list: the tapped title becomes selected and the
 * one selected before is cleared. selectedPos is the only selection state, and each row's selected
 * flag is worked out from it on bind. The click handler first reports the tap to
 * OnTitleClickListner, then moves selectedPos and asks both affected rows to bind again.
 */
package com.norbedor.nameshadioartmaker.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbedor.nameshadioartmaker.R;
import com.norbedor.nameshadioartmaker.Utils.Ui;

public class StickerTitleAdapter extends RecyclerView.Adapter<StickerTitleAdapter.newHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * NO_POSITION means nothing is selected, so no title starts highlighted.
     */
    private int selectedPos = RecyclerView.NO_POSITION;
    OnTitleClickListner onTitleClickListner;
    /**
     * Only the most recently inflated row is kept here, because each onCreateViewHolder call
     * replaces it.
     */
    View rootView;
    String[] titleList;

    public interface OnTitleClickListner {
        void onTitleClick(int i);
    }

    public class newHolder extends RecyclerView.ViewHolder {
        View btm_Divier;
        TextView txt_sticker_title;

        public newHolder(View itemView) {
            super(itemView);
            this.txt_sticker_title = itemView.findViewById(R.id.txt_sticker_title);
            this.btm_Divier = itemView.findViewById(R.id.btm_Divier);
            Ui.setHeightWidth(context, this.txt_sticker_title, 204, 80);
            Ui.setMargins(context, this.txt_sticker_title, 19, 0, 16, 0);
        }
    }

    public StickerTitleAdapter(Context context, String[] titleList, OnTitleClickListner onTitleClickListner) {
        this.onTitleClickListner = onTitleClickListner;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.titleList = titleList;
    }

    @Override
    public newHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_title_layout, parent, false);
        return new newHolder(this.rootView);
    }

    @Override
    public void onBindViewHolder(final newHolder holder, final int position) {
        // The flag is set to true or false on every bind, so a recycled row cannot keep a stale
        // highlight.
        holder.txt_sticker_title.setSelected(this.selectedPos == position);
        holder.txt_sticker_title.setText(this.titleList[position]);
        holder.txt_sticker_title.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener gets the position captured at bind time, while the highlight below
                // uses getLayoutPosition read at tap time.
                onTitleClickListner.onTitleClick(position);
                // Rows are bound again on a later layout pass, after selectedPos holds the new
                // value. For example, with title 1 selected, tapping title 3 notifies 1, sets
                // selectedPos to 3 and notifies 3. On rebind, row 1 checks 3 == 1 and clears, and
                // row 3 turns on.
                notifyItemChanged(selectedPos);
                selectedPos = holder.getLayoutPosition();
                notifyItemChanged(selectedPos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.titleList.length;
    }
}
