/*
 * Holds the views of a component_password view: the password field, eight dividers and four
 * indicator images, each found once by id when the binding is made. The slots of the mapBindings
 * array follow sViewsWithIds, and each field casts its slot to the view type it expects. There are
 * no variables or observed fields, so the bind-cycle overrides do nothing.
 */
package melvaro.it.uilibrary.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;
import melvaro.it.uilibrary.editTexts.EditTextPassword;

/**
 * Binding of the component_password layout: the password field, the eight strength dividers and
 * the four rule indicators. The layout has no expressions, so there is nothing to bind.
 */
public class ComponentPasswordBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot; for example, img_lettere_maiuscole goes to slot 10, which the
     * constructor reads into imgLettereMaiuscole.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.password_field, 1);
        sViewsWithIds.put(R.id.first_divider, 2);
        sViewsWithIds.put(R.id.second_divider, 3);
        sViewsWithIds.put(R.id.third_divider, 4);
        sViewsWithIds.put(R.id.fourth_divider, 5);
        sViewsWithIds.put(R.id.fifth_divider, 6);
        sViewsWithIds.put(R.id.sixth_divider, 7);
        sViewsWithIds.put(R.id.seventh_divider, 8);
        sViewsWithIds.put(R.id.eighth_divider, 9);
        sViewsWithIds.put(R.id.img_lettere_maiuscole, 10);
        sViewsWithIds.put(R.id.img_lettere_minuscole, 11);
        sViewsWithIds.put(R.id.img_numeri, 12);
        sViewsWithIds.put(R.id.img_simboli, 13);
    }

    public final EditTextPassword passwordField;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final View fourthDivider;
    public final View fifthDivider;
    public final View sixthDivider;
    public final View seventhDivider;
    public final View eighthDivider;
    public final ImageView imgLettereMaiuscole;
    public final ImageView imgLettereMinuscole;
    public final ImageView imgNumeri;
    public final ImageView imgSimboli;

    public ComponentPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: 13 views in slots 1 to 13, plus slot 0, which is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ComponentPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0);
        // A view with the password_field id that is not an EditTextPassword fails this cast with
        // ClassCastException.
        passwordField = (EditTextPassword) bindings[1];
        firstDivider = (View) bindings[2];
        secondDivider = (View) bindings[3];
        thirdDivider = (View) bindings[4];
        fourthDivider = (View) bindings[5];
        fifthDivider = (View) bindings[6];
        sixthDivider = (View) bindings[7];
        seventhDivider = (View) bindings[8];
        eighthDivider = (View) bindings[9];
        imgLettereMaiuscole = (ImageView) bindings[10];
        imgLettereMinuscole = (ImageView) bindings[11];
        imgNumeri = (ImageView) bindings[12];
        imgSimboli = (ImageView) bindings[13];
        // Once the tag is cleared, DataBinderMapperImpl refuses this root; setRootTag stores the
        // binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Inflates component_password with the default binding component; attachToRoot works as in
     * LayoutInflater.inflate.
     */
    public static ComponentPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.component_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
