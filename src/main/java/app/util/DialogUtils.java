package app.util;

/** The fragment's presenter of dialogs; BaseFragment shows its dialog itself. */
public class DialogUtils {
}
