package it.melvaro.moonshotdev.facilitysearch.presenter;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

import kotlin.Pair;

/**
 * Presenter-facing actions of the search by service; the onClick methods are the form's buttons
 * and popup answers.
 */
public interface ActionView extends ViewModelLifecycle
{
    void showHeader(String labelValueFromKey);
    void showThreeFields(String square, String labelValueFromKey, String trinomio);
    void onClickSubmit();

    void showMessage(String googlePlaceHint);

    /**
     * Options are compared as pairs, so deselecting needs a pair equal to the one selected.
     */
    void onSelectOption(Pair<String, String> selectedObject);
    void onDeselectOption(Pair<String, String> deselectedObject);
    void onClickClose();
    void onClickNext();
    void onClickBack();
    void onClickClear();
    void onClickConfirm();
    void onClickFinish();
    void onClickCancel();


    /**
     * The result screen is attached here after construction, not passed in through the
     * constructor.
     */
    void setResultView(ResultView viewObject);



}
