/*
 * A thin generic layer over a Repository<T> that rejects null arguments up front, since the Kotlin
 * Intrinsics checks throw, and forwards each call to the crud manager. Synchronous reads and
 * writes go through the Repository.CrudManagerCompanion default-argument helpers, whose bitmask
 * argument leaves the trailing optional parameter at its default. update, fetchByAttribute and
 * fetchById use the asynchronous variants and report through callbacks. Subclasses supply the
 * manager at construction, and close releases it.
 */
package it.melvaro.moonshotdev.prenotazione;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.data.entity.ChangeObservable;
import it.melvaro.moonshotdev.data.entity.EntityMapper;
import it.melvaro.moonshotdev.data.entity.Repository;

import java.io.Closeable;
import java.util.Arrays;
import java.util.List;

public class CrudRepository<T extends EntityMapper<?>> implements Closeable {
    private Repository<T> crudManager;
    public Repository<T> getCrudManager() {
        return this.crudManager;
    }
    public CrudRepository(Repository<T> crudManager) {
        Intrinsics.checkNotNullParameter(crudManager, "crudManager");
        this.crudManager = crudManager;
    }
    public final int countByAttribute(String attribute, Object value) {
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        Intrinsics.checkNotNullParameter(value, "value");
        return getCrudManager().countByField(attribute, value);
    }

    public final List<T> findAllByIds(String... ids)
    {
        Intrinsics.checkNotNullParameter(ids, "ids");
        // The varargs array is copied with Arrays.copyOf before being handed to the manager, so
        // the manager gets a new array rather than the caller's.
        return getCrudManager().findByIds(Arrays.copyOf(ids, ids.length));

    }

    /**
     * Deletes the entries whose attribute matches the value and returns how many were deleted.
     */
    public final int deleteByAttribute(String attribute, Object value)
    {
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        Intrinsics.checkNotNullParameter(value, "value");
        // The count is the size of the matches found before deletion; for example three matching
        // rows return 3, and no match returns 0 after deleteAll is called with an empty list.
        List<T> matches = findAllByAttribute(attribute, value);
        deleteAll(matches);
        return matches.size();
    }

    public final T findById(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return getCrudManager().findById(id);
    }

    public final List<T> findAllByAttribute(String attribute, Object value) {
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        Intrinsics.checkNotNullParameter(value, "value");
        // Mask 4 leaves the third parameter at its default, so only attribute and value are
        // supplied.
        return Repository.CrudManagerCompanion.findByAttributeSync$default(getCrudManager(), attribute, value, null, 4, null);
    }

    public final List<T> findAll()  {
        return getCrudManager().findAll();
    }

    public final void update(T appEntity, Function2<? super T, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(appEntity, "appEntity");
        getCrudManager().saveAsync(appEntity, completion);
    }

    public final void save(T appEntity) {
        Intrinsics.checkNotNullParameter(appEntity, "appEntity");
        // Mask 2 defaults the second parameter; the returned saved entity is discarded, unlike in
        // upsert.
        Repository.CrudManagerCompanion.saveSync$default(getCrudManager(), appEntity, null, 2, null);
    }

    public final void delete(T appEntity) {
        Intrinsics.checkNotNullParameter(appEntity, "appEntity");
        Repository.CrudManagerCompanion.deleteSync$default(getCrudManager(), appEntity, null, 2, null);
    }

    public final void deleteAll(List<? extends T> modelList) {
        Intrinsics.checkNotNullParameter(modelList, "modelList");
        Repository.CrudManagerCompanion.deleteAllSync$default(getCrudManager(), modelList, null, 2, null);
    }

    public final void saveAll(List<? extends T> modelList) {
        Intrinsics.checkNotNullParameter(modelList, "modelList");
        Repository.CrudManagerCompanion.saveAllSync$default(getCrudManager(), modelList, null, 2, null);
    }

    public final List<T> upsertAll(List<? extends T> appEntityList) {
        Intrinsics.checkNotNullParameter(appEntityList, "appEntityList");
        // Makes the same call as saveAll but passes the list the manager returns after saving back
        // to the caller.
        return Repository.CrudManagerCompanion.saveAllSync$default(getCrudManager(), appEntityList, null, 2, null);
    }

    public final T upsert(T model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return (T) Repository.CrudManagerCompanion.saveSync$default(getCrudManager(), model, null, 2, null);
    }

    public final void fetchByAttribute(String attribute, Object value, Function1<? super List<? extends T>, Unit> completion) {
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(completion, "completion");
        getCrudManager().findByAttributeAsync(attribute, value, completion);
    }

    /**
     * Entry point for callers that omit ascending: bit 1 of mask marks the omission and
     * substitutes true, so mask 1 with ascending false still passes true; a non-null marker is
     * rejected.
     */
    public static ChangeObservable getFetchResultController$default(CrudRepository repository, boolean ascending, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFetchResultController");
        }
        return repository.getFetchResultController((mask & 1) != 0 ? true : ascending);
    }

    public final ChangeObservable<T> getFetchResultController(boolean ascending) {
        // Returns the manager's change observable over all entries, with the ordering chosen by
        // ascending.
        return getCrudManager().observeAll(ascending);
    }

    public final void fetchById(String id, Function1<? super T, Unit> completion) {
        Intrinsics.checkNotNullParameter(id, "id");
        getCrudManager().findByIdAsync(id, completion);
    }

    @Override
    public void close() {
        try {
            // Any failure from the manager's close, checked or not, reaches the caller unchanged
            // even though close declares no exception.
            getCrudManager().close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions of the crud manager without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is unchecked and erased, so nothing is checked at run time and the original
        // throwable is thrown; the RuntimeException return type only lets the caller write throw.
        throw (E) thrown;
    }
}
