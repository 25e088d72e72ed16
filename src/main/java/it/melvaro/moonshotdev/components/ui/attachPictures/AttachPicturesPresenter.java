/*
 * Contract for the logic of the picture-attachment screen. An implementation holds the attachment
 * list and the current selection, reacts to view events, and drives an AttachPicturesView that is
 * set through attachView. Defaults supplies shared method bodies that implementations call into.
 */
package it.melvaro.moonshotdev.components.ui.attachPictures;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotdev.model.appentity.Attachment;

import java.util.ArrayList;

public interface AttachPicturesPresenter extends ViewModelLifecycle {

    /**
     * isSelectableDefault always returns true, and onAttachDefault forwards to the lifecycle's
     * default cleared handling.
     */
    public final class Defaults {
        public static boolean isSelectableDefault(AttachPicturesPresenter attachPicturesPresenter) {
            return true;
        }

        public static void onAttachDefault(AttachPicturesPresenter attachPicturesPresenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(attachPicturesPresenter);
        }
    }

    void addPicture(String str);

    void attachView(AttachPicturesView attachPicturesView);

    boolean canAddMore();

    void checkEmpty();

    Attachment getSelected();

    int getTintColorRes();

    int getTitleRes();

    ArrayList<Attachment> getPictures();

    void notifyEmpty();

    void notifyViewCleared();

    void onAttachmentClicked();

    void onPicturesEmpty();

    boolean isSelectable();

    void refreshView();

    void removeSelected();

    void selectAttachment(Attachment attachment);
}
