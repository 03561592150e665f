/*
 * Click handler bound to one swatch holder: on tap it reads the colour at the holder's current
 * adapter position and passes it to the adapter's listener, if one is set.
 */
package app.colorpicker;

import android.view.View;

/** Gives the tapped swatch's colour to the adapter's listener. */
public class ColorClickListener implements View.OnClickListener {
    public final ColorPickerAdapter.ColorViewHolder holder;
    public final ColorPickerAdapter adapter;

    public ColorClickListener(ColorPickerAdapter.ColorViewHolder holder, ColorPickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            // The position is read at tap time rather than bind time, so it follows items that
            // moved since binding.
            adapter.listener.onColorSelected(adapter.colors.get(holder.getAdapterPosition()));
        }
    }
}
