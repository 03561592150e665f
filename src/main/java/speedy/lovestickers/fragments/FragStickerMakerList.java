/*
 * Lists the packs kept in StickerPackRegistry and adds new ones through a dialog. initViews fills
 * the shared packs list from the registry and gives that list to the adapter. proceed opens the
 * dialog, and its create, cancel, intro and keyboard listeners all receive this fragment.
 * createStickerPack then registers a pack, appends it to the list and tells the adapter. initViews
 * must run before createStickerPack, because the adapter is only assigned there.
 */
package speedy.lovestickers.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.base.BaseFragment;
import app.core.registry.StickerPackRegistry;
import app.core.unlock.PackUnlocker;
import app.sticker.adapter.MakerListAdapter;
import app.sticker.listener.StickerResultListener;
import app.sticker.picker.CancelClickListener;
import app.sticker.picker.EnterKeySubmitListener;
import app.sticker.picker.NewUserIntroClickListener;
import app.sticker.picker.StickerMakerAdapterListener;
import app.sticker.picker.StickerMakerClickListener;
import app.sticker.picker.StickerPackCreateClickListener;

import java.util.ArrayList;
import java.util.UUID;

import speedy.lovestickers.R;
import speedy.lovestickers.model.StickerPack;

/** The user's own packs: lists them, and makes a new one from a name and a creator. */
public class FragStickerMakerList extends BaseFragment {
    /** Runs before the create dialog opens, and reports back through the listener. */
    public interface Runner {
        void run(Activity activity, StickerResultListener listener);
    }

    public static String stickerPackName;
    public static String stickerPackCreator;

    public final ArrayList<StickerPack> packs = new ArrayList<>();
    public MakerListAdapter adapter;
    /**
     * Hands PackUnlocker's result straight on to the caller's listener through a method reference,
     * building a new PackUnlocker on every run.
     */
    public final Runner runner = (activity, listener) -> new PackUnlocker().unlock(activity, listener::onResult);

    public static Runner getRunner(FragStickerMakerList fragment) {
        return fragment.runner;
    }

    /** Opens the create-pack dialog. */
    public static void proceed(FragStickerMakerList fragment) {
        View view = LayoutInflater.from(fragment.e()).inflate(R.layout.dialog_create_pack, null);
        EditText nameInput = view.findViewById(R.id.etPackName);
        EditText creatorInput = view.findViewById(R.id.etPackCreator);
        // The positive button gets a null listener here so that the builder still creates it; its
        // real click handling is attached once the dialog is shown.
        AlertDialog dialog = new AlertDialog.Builder(fragment.e())
                .setTitle(R.string.create_sticker_pack)
                .setView(view)
                .setPositiveButton(R.string.create, null)
                .setNegativeButton(R.string.cancel, new CancelClickListener(fragment))
                .setNeutralButton(R.string.intro, new NewUserIntroClickListener(fragment))
                .create();
        dialog.show();
        // Set after show() so that a failed check keeps the dialog open
        Button createButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        createButton.setOnClickListener(new StickerPackCreateClickListener(fragment, nameInput, creatorInput, dialog));
        // Both inputs send the keyboard action to the same create button, so finishing either
        // field runs the same checks as a tap.
        nameInput.setOnEditorActionListener(new EnterKeySubmitListener(fragment, createButton));
        creatorInput.setOnEditorActionListener(new EnterKeySubmitListener(fragment, createButton));
    }

    /**
     * The identifier is a random UUID, so two packs with the same name and creator stay apart.
     * trayImageUri must not be null, since toString is called on it. The pack goes into the
     * registry, which initViews reads on a later start, and the same object is added to packs, the
     * list the adapter was built over. notifyDataSetChanged then redraws every row.
     */
    public static void createStickerPack(FragStickerMakerList fragment, String name, String creator, Uri trayImageUri) {
        StickerPack pack = new StickerPack(UUID.randomUUID().toString(), name, creator, trayImageUri.toString());
        StickerPackRegistry.add(pack);
        fragment.packs.add(pack);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sticker_maker_list;
    }

    @Override
    public void initViews() {
        // PackUnlocker.init comes first, so it has run before the create button, wired on the next
        // line, can be tapped.
        PackUnlocker.init(e());
        K.findViewById(R.id.btnCreatePack).setOnClickListener(new StickerMakerClickListener(this));
        RecyclerView list = K.findViewById(R.id.rvMyPacks);
        list.setLayoutManager(new LinearLayoutManager(e()));
        // Cleared before refilling, so building the views again does not list each registry pack
        // twice.
        packs.clear();
        packs.addAll(StickerPackRegistry.all());
        adapter = new MakerListAdapter(packs, new StickerMakerAdapterListener(this));
        list.setAdapter(adapter);
    }
}
