/*
 * Gives typed, final references to the rows and text views of a detail layout, so callers read
 * testoUno to testoSei and the row containers as fields instead of searching the view tree. The
 * class is abstract and only stores what its constructor receives, so a concrete subclass must
 * collect the views and pass them in. It has no inflate factory and no view model.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DettaglioRigheBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rigaUno;

  @NonNull
  public final TextView testoUno;

  @NonNull
  public final LinearLayout rigaDue;

  @NonNull
  public final TextView testoDue;

  @NonNull
  public final LinearLayout rigaTre;

  @NonNull
  public final TextView testoTre;

  @NonNull
  public final TextView testoQuattro;

  @NonNull
  public final TextView testoCinque;

  @NonNull
  public final LinearLayout rigaSei;

  @NonNull
  public final TextView testoSei;

  @NonNull
  public final LinearLayout rigaSette;

  protected DettaglioRigheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rigaUno, TextView testoUno, LinearLayout rigaDue, TextView testoDue,
      LinearLayout rigaTre, TextView testoTre, LinearLayout rigaQuattro, TextView testoQuattro,
      LinearLayout rigaCinque, TextView testoCinque, LinearLayout rigaSei, TextView testoSei,
      LinearLayout rigaSette) {
    // Registers the root and binding component with ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rigaUno = rigaUno;
    this.testoUno = testoUno;
    this.rigaDue = rigaDue;
    this.testoDue = testoDue;
    this.rigaTre = rigaTre;
    this.testoTre = testoTre;
    this.testoQuattro = testoQuattro;
    this.testoCinque = testoCinque;
    this.rigaSei = rigaSei;
    this.testoSei = testoSei;
    this.rigaSette = rigaSette;
  }
}
