package it.melvaro;

/**
 * Id dei layout usati dal data binding
 */
final public class LayoutIds {
    /**
     * Keys of the layoutIds table in DataBinderMapperImpl; a mismatch makes getDataBinder return
     * null.
     */
    public static final int navigationToolbar = 2131558648;
    public static final int uiComponentsActivity = 2131558815;
}
