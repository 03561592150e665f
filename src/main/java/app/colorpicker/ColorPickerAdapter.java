/*
 * Supplies a RecyclerView with twelve fixed colour swatches, resolved from colour resources when
 * the adapter is built. Each row is inflated from color_picker_item_list, and its
 * color_picker_view is painted with the colour at that row's position. Each holder gets a
 * ColorClickListener built from the holder and this adapter to handle taps on the whole row; the
 * owner assigns listener after construction.
 */
package app.colorpicker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import speedy.lovestickers.R;

public class ColorPickerAdapter extends RecyclerView.Adapter {
    /**
     * List order is the on-screen order: position 0 is the blue resource and position 11 the
     * yellow-green one.
     */
    public List<Integer> colors;
    public LayoutInflater inflater;
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    };


    public OnColorSelectedListener listener;

    public ColorPickerAdapter(Context context) {
        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(context, R.color.blue_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.brown_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.green_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.orange_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.red_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.black));
        colors.add(ContextCompat.getColor(context, R.color.red_orange_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.sky_blue_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.violet_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.white));
        colors.add(ContextCompat.getColor(context, R.color.yellow_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.yellow_green_color_picker));
        inflater = LayoutInflater.from(context);
        this.colors = colors;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.color_picker_item_list, parent, false);

        return new ColorViewHolder(view);
    }

    /**
     * The cast always holds because onCreateViewHolder only creates ColorViewHolder. For example,
     * position 2 paints the green resource colour.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ColorViewHolder) holder).colorView.setBackgroundColor(colors.get(position));
    }

    @Override
    public int getItemCount() {
        // Always 12, since the list is filled only in the constructor.
        return colors.size();
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        public View colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_picker_view);
            // The click listener is attached once, when the holder is created, not on each bind,
            // so recycled holders keep it.
            itemView.setOnClickListener(new ColorClickListener(this, ColorPickerAdapter.this));

        }
    }
}
