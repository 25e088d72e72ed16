/*
 * Builds a table, once at class load, that maps a DocumentAction ordinal to a case number:
 * APRI_PDF gives 1, CONDIVIDI_PDF 2 and SALVA_PDF 3. Because it indexes by ordinal(), the table
 * stays correct if the enum constants are reordered.
 */
package it.melvaro.moonshotdev.document.detail;

// Ordinal lookup table for switches over DocumentPresenterImpl.DocumentAction.
public final class ActionSwitchMap
{
    public static final int[] $EnumSwitchMapping$0;
    static {
        final int[] $enumSwitchMapping$0 = new int[DocumentPresenterImpl.DocumentAction.values().length];
        $enumSwitchMapping$0[DocumentPresenterImpl.DocumentAction.APRI_PDF.ordinal()] = 1;
        $enumSwitchMapping$0[DocumentPresenterImpl.DocumentAction.CONDIVIDI_PDF.ordinal()] = 2;
        $enumSwitchMapping$0[DocumentPresenterImpl.DocumentAction.SALVA_PDF.ordinal()] = 3;
        $EnumSwitchMapping$0 = $enumSwitchMapping$0;
    }
}
