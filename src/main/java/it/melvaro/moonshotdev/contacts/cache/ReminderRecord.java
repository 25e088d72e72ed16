/*
 * Stores an id, a date, a name, a state index, an enabled flag and an optional ContactEntity
 * target as a Realm-backed record, and converts them into a Contract app entity. The constructors
 * write through the setters, and the short getters read the values back. toAppEntity turns the
 * stored index into a Contract.ContractState and the target into its identifier. The key is the
 * field getRemoteId names, and the display name is the id.
 */
package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmConfiguration;
import io.realm.e1;
import io.realm.internal.RealmObjectProxy;

import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.Contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;

public class ReminderRecord implements AppRealmEntity<Contract>, e1 {

    private String id;
    private Date data;
    private String name;
    /**
     * Boxed index into Contract.ContractState.values(); toAppEntity reads null as 0.
     */
    private Integer typeIndex;
    private boolean enabled;
    /**
     * Optional contact; only its identifier reaches the app entity.
     */
    private ContactEntity target;

    public ReminderRecord() {
        // Default: empty id and name, the creation time, index 0, disabled and no target.
        this("", new Date(), "", 0, false, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ReminderRecord(@NotNull String identificativo, @NotNull Date data,
                       @NotNull String nome, @Nullable Integer typeIndex, boolean enabled,
                       @Nullable ContactEntity target) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(identificativo);
        setData(data);
        setName(nome);
        setTypeIndex(typeIndex);
        setEnabled(enabled);
        setTarget(target);
    }

    @NotNull
    @Override
    public String getRemoteId() {
        return "id";
    }

    @NotNull
    @Override
    public String getDisplayName() {
        return a();
    }

    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        AppRealmEntity.DefaultImpls.setRealmConfiguration(this, realmConfiguration);
    }

    @NotNull
    @Override
    public Contract toAppEntity() {
        // The index picks the enum constant by declaration order. For example, typeIndex 2 gives
        // values()[2], the third constant, and null falls back to values()[0]. An index outside
        // the enum's range throws ArrayIndexOutOfBoundsException.
        return new Contract(
                a(),
                j(),
                b(),
                Contract.ContractState.values()[(k() != null) ? k() : 0],
                d(),
                (c() != null) ? c().getIdentifier() : null
        );
    }

    @Override
    public String a() {
        return id;
    }

    @Override
    public Date j() {
        return data;
    }

    @Override
    public String b() {
        return name;
    }

    @Override
    public Integer k() {
        return typeIndex;
    }

    @Override
    public boolean d() {
        return enabled;
    }

    @Override
    public ContactEntity c() {
        return target;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeIndex(Integer typeIndex) {
        this.typeIndex = typeIndex;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTarget(ContactEntity target) {
        this.target = target;
    }
}
