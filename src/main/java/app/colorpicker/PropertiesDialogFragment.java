/*
 * Bottom sheet with a horizontal colour strip and two seek bars, for opacity and size, that
 * forwards the user's choices to a Listener set by the host. onViewCreated registers this fragment
 * on both seek bars and gives the ColorPickerAdapter a PropertiesColorListener that wraps this
 * fragment; the static getListener lets that wrapper read listener. Seek bar events are told apart
 * by view id and are dropped while listener is null.
 */
package app.colorpicker;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import speedy.lovestickers.R;

public class PropertiesDialogFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {

    public Listener listener;

    // Static accessor for the listener of the given fragment.
    public static Listener getListener(PropertiesDialogFragment fragment) {
        return fragment.listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_properties_dialog, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView rvColors = view.findViewById(R.id.rvColors);
        SeekBar sbOpacity = view.findViewById(R.id.sbOpacity);
        SeekBar sbSize = view.findViewById(R.id.sbSize);
        sbOpacity.setOnSeekBarChangeListener(this);
        sbSize.setOnSeekBarChangeListener(this);
        // Horizontal and not reversed, so colour 0 sits at the start of the strip.
        rvColors.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Safe to declare because the adapter's item count never changes.
        rvColors.setHasFixedSize(true);
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(getActivity());
        colorPickerAdapter.listener = new PropertiesColorListener(this);
        rvColors.setAdapter(colorPickerAdapter);
    }


    public interface Listener {
        void onColorChanged(int color);

        void onOpacityChanged(int opacity);

        void onBrushSizeChanged(int size);
    }

    /**
     * fromUser is not checked, so changes made in code also notify. progress is passed on
     * unscaled: an opacity bar moved to 40 sends onOpacityChanged(40).
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.sbOpacity:
                if (listener != null) listener.onOpacityChanged(progress);
                break;
            case R.id.sbSize:
                if (listener != null) listener.onBrushSizeChanged(progress);
                break;
        }
    }

    /**
     * Left empty; only onProgressChanged reports values.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
