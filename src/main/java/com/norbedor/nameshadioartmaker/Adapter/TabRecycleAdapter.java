/*
 * Shows a list of text tabs where only one can be selected at a time. A tap only moves the
 * highlight and calls nothing outside the adapter. Each row's selected flag is worked out from
 * selectedPos on bind, and the click handler notifies the old and new rows so both redraw.
 */
package com.norbedor.nameshadioartmaker.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbedor.nameshadioartmaker.R;

import java.util.List;

public class TabRecycleAdapter extends RecyclerView.Adapter<TabRecycleAdapter.CustomAdpter> {
    Context context;
    LayoutInflater inflater;
    /**
     * NO_POSITION means no row is selected, so none is highlighted until the first tap.
     */
    int selectedPos = RecyclerView.NO_POSITION;
    List<String> title;
    View view;

    public class CustomAdpter extends RecyclerView.ViewHolder {
        View btm_Divier;
        TextView sub_text;

        public CustomAdpter(View itemView) {
            super(itemView);
            this.sub_text = itemView.findViewById(R.id.sub_text);
            this.btm_Divier = itemView.findViewById(R.id.btm_Divier);
        }
    }

    public TabRecycleAdapter(Context context, List<String> title) {
        this.context = context;
        this.title = title;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public CustomAdpter onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomAdpter(this.inflater.inflate(R.layout.tab_recycler_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final CustomAdpter holder, int position) {
        // Selection is set on the whole row, which Android also passes on to the row's child
        // views. Rows that are not selected are set to false, so a recycled row drops an old
        // highlight.
        holder.itemView.setSelected(this.selectedPos == position);
        holder.sub_text.setText(this.title.get(position));
        holder.sub_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The old row is notified before selectedPos changes, and the rebind later reads
                // the new value. For example, with nothing selected, tapping row 2 first notifies
                // NO_POSITION, then sets selectedPos to 2, and row 2 binds as selected.
                notifyItemChanged(selectedPos);
                selectedPos = holder.getLayoutPosition();
                notifyItemChanged(selectedPos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.title.size();
    }
}
