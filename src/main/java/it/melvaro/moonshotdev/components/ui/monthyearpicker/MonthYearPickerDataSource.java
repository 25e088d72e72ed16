/*
 * Contract the dialog queries for its content: the month list, the starting month index and year,
 * and string resource ids for the two button labels. Each method receives the asking dialog, and
 * DefaultImpls supplies the standard confirm label id.
 */
package it.melvaro.moonshotdev.components.ui.monthyearpicker;

import it.melvaro.moonshotprod.R;

import java.util.ArrayList;

public interface MonthYearPickerDataSource {

  ArrayList<MonthItem> getMonths(MonthYearPickerDialog dialog);

  int getInitialSelectedIndex(MonthYearPickerDialog dialog);

  int getInitialYear(MonthYearPickerDialog dialog);

  int getPrimaryActionLabel(MonthYearPickerDialog dialog);

  int getSecondaryActionLabel(MonthYearPickerDialog dialog);

  public static final class DefaultImpls {

    public static int getDefaultPrimaryActionLabel(MonthYearPickerDataSource dataSource, MonthYearPickerDialog monthYearPicker) {
      return R.string.conferma;
    }
  }
}
