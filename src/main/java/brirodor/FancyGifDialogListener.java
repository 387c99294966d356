/*
 * Callback contract whose implementers react to a single click.
 */
package brirodor;

public interface FancyGifDialogListener {
    void OnClick();
}
