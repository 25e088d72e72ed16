package it.melvaro.moonshotdev.facilitysearch.presenter;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

import kotlin.Pair;

/**
 * Presenter-facing actions; the onClick methods follow the what, where and result screens in
 * order.
 */
public interface ActionView extends ViewModelLifecycle
{
    void showHeader(String labelValueFromKey);
    void showThreeFields(String square, String labelValueFromKey, String trinomio);
    void onClickSearch();

    void showMessage(String googlePlaceHint);

    /**
     * Options are compared as pairs, so deselecting needs a pair equal to the one selected.
     */
    void onSelectOption(Pair<String, String> selectedObject);
    void onDeselectOption(Pair<String, String> deselectedObject);
    void onClickCloseWhat();
    void onClickNextWhat();
    void onClickBackWhere();
    void onClickCloseWhere();
    void onClickSubmitWhere();
    void onClickBackResult();
    void onClickCloseResult();


    /**
     * The result screen is attached here after construction, not passed in through the
     * constructor.
     */
    void setResultView(ResultView viewObject);



}
