/*
 * Round-trips app models through RealmStore, which is built from a record class and a
 * RealmConfiguration and offers saveSync, findById and close. setUp initialises Realm and gives
 * each test its own realm name, so no test reads another's records. Each test saves one model,
 * reads it back by id and compares fields; the contract test first parses JSON with
 * SubscriptionDeserializer, so it also covers how server values become the app's enums before they
 * are stored.
 */
package it.melvaro.moonshotdev.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.contacts.cache.ProviderPreference;
import it.melvaro.moonshotdev.contacts.cache.VersionInfoRecord;
import it.melvaro.moonshotdev.model.appentity.ApiUpdate;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;
import it.melvaro.moonshotdev.contacts.cache.ContractRecord;
import it.melvaro.moonshotdev.deserializers.SubscriptionDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.util.Collections;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;

/** The Realm-backed caches store a model and give it back, through RealmStore. */
public class RealmCacheTest {

    private RealmConfiguration configuration;

    @Before
    public void setUp() {
        // the in-memory Realm stand-in needs no context
        Realm.init(null);
        // The nanosecond clock gives each test a distinct realm name, so records saved by an
        // earlier test are not in this one's store.
        configuration = new RealmConfiguration.Builder().name("cache-" + System.nanoTime()).build();
    }

    @Test
    public void doctorIsStoredAndReadBack() {
        RealmStore<Doctor, ProviderPreference> store = new RealmStore<>(ProviderPreference.class, configuration);
        // Stored under id d1; the first and last name arguments come back joined by a single space
        // through getFullName.
        store.saveSync(new Doctor("d1", "901", "C-7", "Anna", "Neri", "Qualifica",
                Collections.<String>emptyList(), "Cardiologia", true), null);

        Doctor read = store.findById("d1");
        assertEquals("901", read.getBackendId());
        assertEquals("Anna Neri", read.getFullName());
        assertEquals("Cardiologia", read.getSpecializzazione());
        // An id that was never saved answers null instead of throwing.
        assertNull(store.findById("d2"));
        store.close();
    }

    @Test
    public void savingAnApiUpdateAgainStampsIt() {
        RealmStore<ApiUpdate, VersionInfoRecord> store = new RealmStore<>(VersionInfoRecord.class, configuration);
        // The epoch start as last update, so any stamp taken at save time is after it.
        Date old = new Date(0);
        store.saveSync(new ApiUpdate("AVVISI", old, 2), null);

        ApiUpdate read = store.findById("AVVISI");
        assertEquals(2, read.getVersion());
        // RealmStore stamps a Timestamped model with the save time
        assertEquals(true, read.getLastUpdate().after(old));
        store.close();
    }

    @Test
    public void contractFromTheServerIsStoredAndReadBack() {
        Gson gson = new GsonBuilder().registerTypeAdapter(ExtraCaptiveContract.class, new SubscriptionDeserializer()).create();
        // The server's status ACTIVE must map to the app's ATTIVO, lastUpdateStatus ERROR to the
        // ContractState ERROR, and the package price and owner surname are lifted onto the
        // contract, where the later asserts read them.
        ExtraCaptiveContract contract = gson.fromJson("{contractId:'C-1',status:'ACTIVE',lastUpdateStatus:'ERROR',"
                + "package:{packageId:'P1',type:'family',price:9.5},owner:{name:'Anna',surname:'Neri'}}", ExtraCaptiveContract.class);
        assertEquals(ExtraCaptiveContract.ContractStatus.ATTIVO, contract.getStatus());

        RealmStore<ExtraCaptiveContract, ContractRecord> store = new RealmStore<>(ContractRecord.class, configuration);
        store.saveSync(contract, null);
        // Read back after the save, the two enums, the price as the Double 9.5 and the surname
        // must survive the conversion to and from ContractRecord.
        ExtraCaptiveContract read = store.findById("C-1");
        assertEquals(ExtraCaptiveContract.ContractStatus.ATTIVO, read.getStatus());
        assertEquals(ExtraCaptiveContract.ContractState.ERROR, read.getState());
        assertEquals(Double.valueOf(9.5), read.getPrice());
        assertEquals("Neri", read.getSurname());
        store.close();
    }
}
