/*
 * Bridges the colour adapter's callback to the properties sheet, sending each picked colour to the
 * sheet's listener through the static getListener accessor.
 */
package app.colorpicker;

/** Gives a picked colour to the properties sheet's listener. */
public class PropertiesColorListener implements ColorPickerAdapter.OnColorSelectedListener {
    public final PropertiesDialogFragment fragment;

    public PropertiesColorListener(PropertiesDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int color) {
        // With no listener set, the pick is dropped.
        if (PropertiesDialogFragment.getListener(fragment) != null) {
            PropertiesDialogFragment.getListener(fragment).onColorChanged(color);
        }
    }
}
