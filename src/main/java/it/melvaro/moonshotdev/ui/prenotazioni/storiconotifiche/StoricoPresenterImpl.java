/*
 * Presents the notice history of one booking. It loads notices through AvvisoRepository, keeps the
 * latest Notice list for lookups and pushes sorted AvvisoItem rows to the attached StoricoView.
 * loadAvvisi checks ModelCacheManager first and fetches remotely only when the AVVISI data is not
 * up to date; once data is available it subscribes to the booking's notices. onChanged then maps
 * each update to rows and delivers them on the main thread. The view is optional, and every view
 * call is skipped while none is attached.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche;

import it.melvaro.moonshotdev.utils.ModelCacheManager;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.data.entity.ChangeListener;
import it.melvaro.moonshotdev.data.entity.ChangeObservable;
import it.melvaro.moonshotdev.data.entity.ChangeType;
import it.melvaro.moonshotdev.repository.AvvisoRepository;
import it.melvaro.moonshotdev.model.appentity.Notice;
import it.melvaro.moonshotprod.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoricoPresenterImpl implements StoricoContract, ChangeListener {
   /**
    * Observable for this booking's notices, replaced on each subscription step in loadAvvisi.
    */
   private transient ChangeObservable<Notice> avvisiSubscription;
   /**
    * Last notice list received through onChanged, empty at first; openAvviso searches it by id.
    */
   private List<Notice> avvisi;
   public transient AvvisoRepository avvisoModel;
   public transient ModelCacheManager modelCacheManager;
   /**
    * Booking id that scopes the repository subscription.
    */
   private final String prenotazioneId;
   private StoricoView view;

   public StoricoPresenterImpl(String prenotazioneId) {
      Intrinsics.checkNotNullParameter(prenotazioneId, "prenotazioneId");
      this.prenotazioneId = prenotazioneId;
      this.avvisi = CollectionsKt.emptyList();
   }

   /**
    * Static accessors that let the nested callback classes reach this presenter's private state
    * and methods.
    */
   public static final ChangeObservable access$getAvvisiSubscription$p(StoricoPresenterImpl presenter) {
      return presenter.avvisiSubscription;
   }

   public static final String access$getPrenotazioneId$p(StoricoPresenterImpl presenter) {
      return presenter.prenotazioneId;
   }

   public static final void access$setAvvisiSubscription$p(StoricoPresenterImpl presenter, ChangeObservable subscription) {
      presenter.avvisiSubscription = subscription;
   }

   public static final List access$toItems(StoricoPresenterImpl presenter, List items) {
      return presenter.toItems(items);
   }

   // Sorts the items by date, newest first.
   private final List<AvvisoViewHolder.AvvisoItem> toItems(List<? extends AvvisoViewHolder.AvvisoItem> items) {
      // sortedWith returns a new list and leaves the input unchanged.
      return CollectionsKt.sortedWith(items, new DateDescComparator<>());
   }

   /**
    * Maps a Notice field by field onto the AvvisoItem constructor, so the notice's id, title and
    * date must be non-null or the constructor throws.
    */
   private final AvvisoViewHolder.AvvisoItem toItem(Notice notice) {
      return new AvvisoViewHolder.AvvisoItem(notice.getId(), notice.getTitle(), notice.getDescription(), notice.getDate(), notice.isRead(), notice.getType().getIcon(), notice.getBooking());
   }

   @Override
   public void onCleared() {
      // Delegates clearing to the interface's default implementation.
      StoricoContract.PresenterBridge.attach(this);
   }

   public StoricoView getView() {
      return this.view;
   }

   @Override
   public void openAvviso(String avvisoId) {
      Intrinsics.checkNotNullParameter(avvisoId, "avvisoId");
      // Linear search for the first notice with the given id. If none matches, nothing happens,
      // including no showDetail.
      Iterator<Notice> iterator = this.avvisi.iterator();

      Object found;
      while(true) {
         if (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (!Intrinsics.areEqual(((Notice)candidate).getId(), avvisoId)) {
               continue;
            }

            found = candidate;
            break;
         }

         found = null;
         break;
      }

      Notice notice = (Notice)found;
      if (notice != null) {
         // Unread notices are marked read before the detail opens, except those of type
         // NOTA_DAL_CENTRO. For example, an unread notice of another type gets markAsRead and then
         // showDetail, while a read notice only gets showDetail.
         if (!notice.isRead() && notice.getType() != Notice.NoticeType.NOTA_DAL_CENTRO) {
            StoricoView currentView = this.getView();
            if (currentView != null) {
               currentView.markAsRead(notice.getId());
            }
         }

         StoricoView currentView = this.getView();
         if (currentView != null) {
            currentView.showDetail(avvisoId);
         }

      }
   }

   @Override
   public void onChanged(List updatedData, ChangeType changeType, Integer changeIndex) {
      Intrinsics.checkNotNullParameter(updatedData, "updatedData");
      Intrinsics.checkNotNullParameter(changeType, "changeType");
      // Stores the raw notices first so openAvviso searches the same data the rows are built from.
      this.avvisi = updatedData;
      // Pre-sizes the list to the update's size; the default of 10 applies only to iterables that
      // are not collections.
      List items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(updatedData, 10));
      Iterator iterator = updatedData.iterator();

      while(iterator.hasNext()) {
         items.add(this.toItem((Notice)iterator.next()));
      }

      // Mapping runs on the calling thread, while sorting and the view update are posted to the
      // main thread with no delay.
      final class ShowItemsTask extends Lambda<Unit> implements Function0<Unit> {
         ShowItemsTask() {
            super(0);
         }

         public final void execute() {
            StoricoView currentView = StoricoPresenterImpl.this.getView();
            if (currentView != null) {
               currentView.showItems(StoricoPresenterImpl.access$toItems(StoricoPresenterImpl.this, items));
            }

         }

         @Override
         public Unit invoke() {
            this.execute();
            return Unit.INSTANCE;
         }
      }

      BackgroundExecutor.Companion.runOnMainThread(0L, new ShowItemsTask());
   }

   @Override
   public void loadAvvisi() {
      ModelCacheManager cacheManager = this.modelCacheManager;
      // Fails fast with UninitializedPropertyAccessException if the field was never injected.
      if (cacheManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("modelCacheManager");
         cacheManager = null;
      }

      // When the data is up to date, the else branch subscribes straight away. Otherwise the
      // loading indicator is shown and the subscription is set up only after the remote fetch
      // reports no error.
      if (!cacheManager.isUpToDate(ModelCacheManager.ApiName.AVVISI)) {
         StoricoView currentView = this.getView();
         if (currentView != null) {
            currentView.setLoading(true);
         }

         AvvisoRepository repository = this.avvisoModel;
         if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avvisoModel");
            repository = null;
         }

         final class FetchCallback extends Lambda<Unit> implements Function2<List<? extends Notice>, Throwable, Unit> {
            FetchCallback() {
               super(2);
            }

            public final void onResult(List<Notice> updatedAvvisi, final Throwable error) {
               Intrinsics.checkNotNullParameter(updatedAvvisi, "updatedAvvisi");

               final class FetchResultTask extends Lambda<Unit> implements Function0<Unit> {
                  FetchResultTask() {
                     super(0);
                  }

                  public final void execute() {
                     StoricoView loadingView = StoricoPresenterImpl.this.getView();
                     if (loadingView != null) {
                        loadingView.setLoading(false);
                     }

                     // On failure the error popup is shown with the tag UPDATE_AVVISI_POPUP_ERROR
                     // and no subscription is made, so avvisi keeps its last value.
                     if (error != null) {
                        PopupConfig popup = new PopupConfig(Integer.valueOf(R.string.error), Integer.valueOf(R.string.storico_notifiche_update_error), Integer.valueOf(R.drawable.icn_attention_modal), R.string.ok, null, false, null, null, null, null, null, null, null, 8176, null);
                        StoricoView popupView = StoricoPresenterImpl.this.getView();
                        if (popupView != null) {
                           popupView.showPopup(popup, "UPDATE_AVVISI_POPUP_ERROR");
                        }
                     } else {
                        StoricoPresenterImpl presenter = StoricoPresenterImpl.this;
                        // On success the presenter takes the booking's observable from the
                        // repository and registers itself as a listener, the same step as the
                        // up-to-date branch.
                        StoricoPresenterImpl.access$setAvvisiSubscription$p(presenter, presenter.getAvvisoModel().observeByPrenotazione(StoricoPresenterImpl.access$getPrenotazioneId$p(StoricoPresenterImpl.this)));
                        ChangeObservable subscription = StoricoPresenterImpl.access$getAvvisiSubscription$p(StoricoPresenterImpl.this);
                        if (subscription != null) {
                           subscription.addChangeListener(StoricoPresenterImpl.this);
                        }

                        subscription = StoricoPresenterImpl.access$getAvvisiSubscription$p(StoricoPresenterImpl.this);
                        if (subscription != null) {
                           subscription.removeAllListeners();
                        }
                     }

                  }

                  @Override
                  public Unit invoke() {
                     this.execute();
                     return Unit.INSTANCE;
                  }
               }

               // Result handling is posted to the main thread because it touches the view.
               BackgroundExecutor.Companion.runOnMainThread(0L, new FetchResultTask());
            }

            @Override
            public Unit invoke(List<? extends Notice> updatedAvvisi, Throwable error) {
               this.onResult((List<Notice>)updatedAvvisi, error);
               return Unit.INSTANCE;
            }
         }

         // Returns immediately, and the loading indicator stays visible until FetchResultTask
         // runs.
         repository.fetchRemote(false, new FetchCallback());
      } else {
         AvvisoRepository repository = this.avvisoModel;
         if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avvisoModel");
            repository = null;
         }

         // Same subscription step as the success path of the remote fetch, without a network round
         // trip.
         this.avvisiSubscription = repository.observeByPrenotazione(this.prenotazioneId);
         ChangeObservable<Notice> subscription = this.avvisiSubscription;
         if (subscription != null) {
            subscription.addChangeListener(this);
         }

         subscription = this.avvisiSubscription;
         if (subscription != null) {
            subscription.removeAllListeners();
         }

      }
   }

   /**
    * Throws UninitializedPropertyAccessException when the field was never injected; the null
    * return after it is never reached.
    */
   public final AvvisoRepository getAvvisoModel() {
      AvvisoRepository repository = this.avvisoModel;
      if (repository != null) {
         return repository;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("avvisoModel");
         return null;
      }
   }

   @Override
   public void attachView(StoricoView view) {
      // A null view is allowed, and later view calls are then skipped.
      this.view = view;
   }

   @Override
   public void refresh() {
      // refresh never shows the loading indicator itself. Its callback ignores both the refreshed
      // list and the error and only hides the indicator on the main thread.
      AvvisoRepository repository = this.avvisoModel;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("avvisoModel");
         repository = null;
      }

      final class RefreshCallback extends Lambda<Unit> implements Function2<List<? extends Notice>, Throwable, Unit> {
         RefreshCallback() {
            super(2);
         }

         public final void onResult(List<Notice> refreshedAvvisi, Throwable error) {
            // The list must be non-null even though it is not used.
            Intrinsics.checkNotNullParameter(refreshedAvvisi, "<anonymous parameter 0>");

            final class StopLoadingTask extends Lambda<Unit> implements Function0<Unit> {
               StopLoadingTask() {
                  super(0);
               }

               public final void execute() {
                  StoricoView currentView = StoricoPresenterImpl.this.getView();
                  if (currentView != null) {
                     currentView.setLoading(false);
                  }

               }

               @Override
               public Unit invoke() {
                  this.execute();
                  return Unit.INSTANCE;
               }
            }

            BackgroundExecutor.Companion.runOnMainThread(0L, new StopLoadingTask());
         }

         @Override
         public Unit invoke(List<? extends Notice> refreshedAvvisi, Throwable error) {
            this.onResult((List<Notice>)refreshedAvvisi, error);
            return Unit.INSTANCE;
         }
      }

      repository.refresh(false, new RefreshCallback());
   }
}
