package speedy.lovestickers.activity;

/** The pack details screen, under the name the pack list opens. */
public class StickerPackDetailsActivity extends ThirdPartyStickerPackDetailsActivity {
}
