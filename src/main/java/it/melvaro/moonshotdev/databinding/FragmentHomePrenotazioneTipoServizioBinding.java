/*
 * Holds the views of the service-type step of the booking flow as final, non-null references: the
 * header TextView, the two plain Buttons and the PrimaryToggleButton fields, one per service type.
 * It has no variables, flags or binding logic of its own. A concrete subclass finds the views in
 * the layout and hands them to the protected constructor, and other code then reaches them through
 * the public fields.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import melvaro.it.uilibrary.buttons.PrimaryToggleButton;

/**
 * Base of the service-type step of the booking flow: one toggle per type and the two buttons.
 */
public abstract class FragmentHomePrenotazioneTipoServizioBinding extends ViewDataBinding {
  /**
   * nextStepBtn and homePrenotazioneTipoServizioContinuaBtn are separate Button fields, each
   * filled from its own constructor argument.
   */
  @NonNull
  public final Button nextStepBtn;

  @NonNull
  public final Button homePrenotazioneTipoServizioContinuaBtn;

  @NonNull
  public final PrimaryToggleButton homePrenotazioneTipoServizioDentistaBtn;

  @NonNull
  public final PrimaryToggleButton homePrenotazioneTipoServizioDiagnosticaBtn;

  @NonNull
  public final PrimaryToggleButton homePrenotazioneTipoServizioFisioterapistiBtn;

  @NonNull
  public final TextView homePrenotazioneTipoServizioHeaderTv;

  @NonNull
  public final PrimaryToggleButton homePrenotazioneTipoServizioLaboratorioBtn;

  @NonNull
  public final PrimaryToggleButton homePrenotazioneTipoServizioVisitaSpecialisticaBtn;

  /**
   * Called by the concrete binding with the views it found; the fields are final, so each is set
   * once here and stays the same for the binding's life.
   */
  protected FragmentHomePrenotazioneTipoServizioBinding(Object _bindingComponent, View _root, int _localFieldCount, Button nextStepBtn,
      Button homePrenotazioneTipoServizioContinuaBtn,
      PrimaryToggleButton homePrenotazioneTipoServizioDentistaBtn,
      PrimaryToggleButton homePrenotazioneTipoServizioDiagnosticaBtn,
      PrimaryToggleButton homePrenotazioneTipoServizioFisioterapistiBtn,
      TextView homePrenotazioneTipoServizioHeaderTv,
      PrimaryToggleButton homePrenotazioneTipoServizioLaboratorioBtn,
      PrimaryToggleButton homePrenotazioneTipoServizioNonDefinitoBtn,
      PrimaryToggleButton homePrenotazioneTipoServizioVisitaSpecialisticaBtn) {
    // The base constructor receives the binding component, the root and the count of observed
    // local fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextStepBtn = nextStepBtn;
    this.homePrenotazioneTipoServizioContinuaBtn = homePrenotazioneTipoServizioContinuaBtn;
    this.homePrenotazioneTipoServizioDentistaBtn = homePrenotazioneTipoServizioDentistaBtn;
    this.homePrenotazioneTipoServizioDiagnosticaBtn = homePrenotazioneTipoServizioDiagnosticaBtn;
    this.homePrenotazioneTipoServizioFisioterapistiBtn = homePrenotazioneTipoServizioFisioterapistiBtn;
    this.homePrenotazioneTipoServizioHeaderTv = homePrenotazioneTipoServizioHeaderTv;
    this.homePrenotazioneTipoServizioLaboratorioBtn = homePrenotazioneTipoServizioLaboratorioBtn;
    this.homePrenotazioneTipoServizioVisitaSpecialisticaBtn = homePrenotazioneTipoServizioVisitaSpecialisticaBtn;
  }
}
