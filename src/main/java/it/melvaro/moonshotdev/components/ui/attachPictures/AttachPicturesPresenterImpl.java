/*
 * Keeps an ordered list of picture attachments, with at most one of them selected, and pushes each
 * change to an optional AttachPicturesView. addPicture, selectAttachment and removeSelected first
 * update the list or the selection. They then report positions, title and subtitle to the view,
 * and where relevant the count and the add-button state. Every view call is skipped while no view
 * is attached, so state can change before attachView is called. The list passed to the constructor
 * is used directly, so the caller sees every addition and removal.
 */
package it.melvaro.moonshotdev.components.ui.attachPictures;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotprod.R;

import java.util.ArrayList;
import java.util.UUID;

public final class AttachPicturesPresenterImpl implements AttachPicturesPresenter {
    /**
     * Transient, so serializing the presenter leaves the view out. Until attachView sets it, every
     * view call is skipped.
     */
    private transient AttachPicturesView view;
    /**
     * Null means nothing is selected. removeSelected sets it to null once the list becomes empty.
     */
    private Attachment selected;
    private ArrayList<Attachment> pictures;
    /**
     * Null means there is no limit; see canAddMore.
     */
    private final Integer maxPictures;

    public AttachPicturesPresenterImpl(ArrayList<Attachment> pictures, Integer num) {
        Intrinsics.checkNotNullParameter(pictures, "pictures");
        this.pictures = pictures;
        this.maxPictures = num;
    }

    @Override
    public boolean isSelectable() {
        return Defaults.isSelectableDefault(this);
    }

    @Override
    public void onCleared() {
        // Delegates to the shared default, which forwards to the lifecycle's default cleared
        // handling.
        Defaults.onAttachDefault(this);
    }

    @Override
    public void refreshView() {
        AttachPicturesView attachPicturesView = getView();
        if (attachPicturesView != null) {
            // Sends the live list, not a copy.
            attachPicturesView.updatePictures(getPictures());
        }
    }

    @Override
    public void notifyViewCleared() {
        AttachPicturesView attachPicturesView = getView();
        if (attachPicturesView != null) {
            // Hides the empty state and leaves the list and the selection unchanged.
            attachPicturesView.hideEmptyState();
        }
    }

    @Override
    public Attachment getSelected() {
        return this.selected;
    }

    @Override
    public int getTintColorRes() {
        return R.color.green_intesa_sanpaolo;
    }

    @Override
    public int getTitleRes() {
        return R.string.allega;
    }

    @Override
    public void selectAttachment(Attachment allegato) {
        Intrinsics.checkNotNullParameter(allegato, "allegato");
        // The old position is read before the selection changes. It is -1 when nothing was
        // selected or when the old selection is not in the list.
        int oldPos = getPictures().indexOf(getSelected());
        setSelected(allegato);
        int newPos = getPictures().indexOf(allegato);
        AttachPicturesView attachPicturesView = getView();
        if (attachPicturesView != null) {
            // The new position is passed before the old one. For example, moving the selection
            // from index 0 to index 2 sends (2, 0).
            attachPicturesView.onItemMoved(getPictures(), newPos, oldPos, allegato);
        }
        attachPicturesView = getView();
        if (attachPicturesView != null) {
            Attachment selected = getSelected();
            // For pictures added through addPicture, the title is the url, which holds the file
            // name.
            attachPicturesView.showTitle(selected != null ? selected.getUrl() : null);
        }
        attachPicturesView = getView();
        if (attachPicturesView != null) {
            Attachment selected2 = getSelected();
            attachPicturesView.showSubtitle(selected2 != null ? selected2.getDescription() : null);
        }
    }

    public AttachPicturesView getView() {
        return this.view;
    }

    @Override
    public void onAttachmentClicked() {
        Attachment selected = getSelected();
        if (selected != null) {
            AttachPicturesView attachPicturesView = getView();
            if (attachPicturesView != null) {
                // Does nothing when nothing is selected.
                attachPicturesView.showSelected(selected);
            }
        }
    }

    public void setSelected(Attachment attachment) {
        this.selected = attachment;
    }

    @Override
    public ArrayList<Attachment> getPictures() {
        return this.pictures;
    }

    @Override
    public void addPicture(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // url is the text after the last slash, so "/sdcard/pics/a.jpg" gives "a.jpg". A path with
        // no slash is used whole.
        String url = CollectionsKt.last(StringsKt.split(path, new String[]{"/"}, false, 0));
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        // Each call creates a fresh random id and an empty description, and passes null as the
        // last constructor argument.
        Attachment attachment = new Attachment(uuid, url, path, "", Attachment.AttachmentType.IMAGE, null);
        // The duplicate check relies on Attachment equality. When it matches, nothing changes and
        // the view is not called.
        if (!getPictures().contains(attachment)) {
            // The old selection's index is read before the insert; appending at the end does not
            // shift it.
            int oldPos = getPictures().indexOf(getSelected());
            getPictures().add(attachment);
            setSelected(attachment);
            // The new item is always appended, so its index is size - 1, for example 3 for a
            // fourth picture. It also becomes the selection.
            int newPos = getPictures().size() - 1;
            AttachPicturesView view = getView();
            if (view != null) {
                view.onItemInserted(getPictures(), newPos, oldPos, getSelected());
            }
            view = getView();
            if (view != null) {
                Attachment selected = getSelected();
                view.showTitle(selected != null ? selected.getUrl() : null);
            }
            view = getView();
            if (view != null) {
                Attachment selected = getSelected();
                view.showSubtitle(selected != null ? selected.getDescription() : null);
            }
            view = getView();
            if (view != null) {
                view.showCount(getPictures().size());
            }
            view = getView();
            if (view != null) {
                // For example, with a limit of 3, reaching three pictures through this add
                // disables adding.
                view.setAddEnabled(canAddMore());
            }
        }
    }

    @Override
    public void onPrepare() {
        AttachPicturesView attachPicturesView = getView();
        if (attachPicturesView != null) {
            // Only clears the view's selection display; the selected field is left untouched.
            attachPicturesView.onSelectionCleared();
        }
    }

    @Override
    public void removeSelected() {
        AttachPicturesView attachPicturesView;
        Attachment selected = getSelected();
        if (selected != null) {
            // oldPos is read before the removal. It is -1 if the selection is not in the list,
            // which leads to the else branch.
            int oldPos = getPictures().indexOf(selected);
            getPictures().remove(selected);
            Integer num;
            // The previous neighbour is preferred: removing index 2 from [A,B,C] selects B and
            // reports index 1.
            if (oldPos > 0) {
                num = Integer.valueOf(oldPos - 1);
                setSelected((Attachment) getPictures().get(num.intValue()));
            } else {
                // After index 0 is removed, the new first item is selected and reported at index
                // 0. If the list is now empty, the selection becomes null and num is null.
                setSelected(CollectionsKt.firstOrNull(getPictures()));
                num = !getPictures().isEmpty() ? Integer.valueOf(0) : null;
            }
            attachPicturesView = getView();
            if (attachPicturesView != null) {
                attachPicturesView.onItemRemoved(getPictures(), oldPos, num, getSelected());
            }
            attachPicturesView = getView();
            if (attachPicturesView != null) {
                Attachment selected2 = getSelected();
                attachPicturesView.showTitle(selected2 != null ? selected2.getUrl() : null);
            }
            attachPicturesView = getView();
            if (attachPicturesView != null) {
                Attachment selected3 = getSelected();
                attachPicturesView.showSubtitle(selected3 != null ? selected3.getDescription() : null);
            }
            attachPicturesView = getView();
            if (attachPicturesView != null) {
                attachPicturesView.setAddEnabled(canAddMore());
            }
            // Only after the last picture is removed does the view get onSelectionCleared, once
            // title and subtitle have been sent as null.
            if (getSelected() == null) {
                attachPicturesView = getView();
                if (attachPicturesView != null) {
                    attachPicturesView.onSelectionCleared();
                }
            }
        }
    }

    @Override
    public boolean canAddMore() {
        Integer num = this.maxPictures;
        // Adding is allowed while the size is below the limit. With maxPictures 3, sizes 0 to 2
        // give true and 3 or more give false; a null limit always gives true.
        if (num == null || Intrinsics.compare(getPictures().size(), num.intValue()) < 0) {
            return true;
        }
        return false;
    }

    @Override
    public void attachView(AttachPicturesView view) {
        this.view = view;
    }

    @Override
    public void checkEmpty() {
        // Only an empty list triggers the empty state; a non-empty list sends nothing to the view.
        if (getPictures().isEmpty()) {
            notifyEmpty();
        }
    }

    @Override
    public void notifyEmpty() {
        AttachPicturesView view = getView();
        if (view != null) {
            view.showEmptyState();
        }
    }

    @Override
    public void onPicturesEmpty() {
        AttachPicturesView view = getView();
        if (view != null) {
            // Clears the view's selection display but, unlike checkEmpty, shows no empty state.
            view.onSelectionCleared();
        }
    }
}
