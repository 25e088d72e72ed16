/*
 * Runs NetworkOperation objects on a fixed thread pool sized by AppConfiguration and holds
 * persistent ones until they finish, replaying them when ReachabilityService reports the network
 * back. submit either hands an operation to the pool or, when the network is unreachable or the
 * pool is terminated, only records it; a non-persistent operation is dropped in those cases. Each
 * worker thread blocks on a per-operation CountDownLatch until onOperationCompleted counts it
 * down, so the pool size caps how many operations are in flight. The shared list and map are
 * guarded by synchronizing on the dispatcher itself.
 */
package it.melvaro.moonshotdev.service;

import kotlin.Unit;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.ClientConfig;
import it.melvaro.moonshotdev.core.ReachabilityService;
import it.melvaro.moonshotdev.data.network.NetworkOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestDispatcher implements ReachabilityService.Listener, ClientConfig {

    private final AppConfiguration configuration;
    private final ReachabilityService reachabilityService;
    private ExecutorService executor;
    /**
     * Persistent operations not yet completed. Entries leave only through onOperationCompleted, so
     * an operation cut off by lost connectivity stays here and is replayed later.
     */
    private List<NetworkOperation> pendingOperations;
    /**
     * Maps each running operation to the latch its worker thread is waiting on.
     */
    private HashMap<NetworkOperation, CountDownLatch> latches;

    public RequestDispatcher(AppConfiguration configuration, ReachabilityService reachabilityService) {
        this.configuration = configuration;
        this.reachabilityService = reachabilityService;
        reachabilityService.addListener(this);
        this.latches = new HashMap();
        this.pendingOperations = (new ArrayList());
        ExecutorService pool = Executors.newFixedThreadPool(configuration.getRequestServiceThreadPool());
        this.executor = pool;
    }

    private final void addPending(NetworkOperation operation, boolean persistent) {
        synchronized (this) {
            // A non-persistent operation is never stored, and contains (by equals) keeps an
            // already stored one from being added twice.
            if(!this.pendingOperations.contains(operation) && persistent) {
                this.pendingOperations.add(operation);
            }

            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void onReachabilityChanged(boolean newState) {
        synchronized (this) {
            if(newState) {
                // On reconnect a fresh pool replaces the shut-down one and every pending operation
                // is resubmitted. addPending inside submit finds each one already listed, so the
                // list is not modified while it is being iterated.
                ExecutorService pool = Executors.newFixedThreadPool(this.configuration.getRequestServiceThreadPool());
                this.executor = pool;
                Iterator pendingOperations = this.pendingOperations.iterator();

                while(pendingOperations.hasNext()) {
                    NetworkOperation operation = (NetworkOperation)pendingOperations.next();
                    this.submit(operation, true);
                }
            } else {
                ExecutorService currentExecutor = this.executor;
                if(currentExecutor != null) {
                    // On loss of connectivity, shutdownNow interrupts workers blocked in await,
                    // and they return; their operations stay pending for replay.
                    currentExecutor.shutdownNow();
                }

                HashMap currentLatches = this.latches;
                if(currentLatches != null) {
                    currentLatches.clear();
                }
            }

            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void onOperationCompleted(NetworkOperation operation) {
        synchronized (this) {
            this.pendingOperations.remove(operation);
            CountDownLatch latch = this.latches.get(operation);
            if(latch != null) {
                latch.countDown();
            }

            this.latches.remove(operation);
        }

    }

    @Override
    public void submit(final NetworkOperation operation, final boolean persistent) {
        if(this.reachabilityService.isReachable()) {
            if(!this.executor.isTerminated()) {
                this.addPending(operation, persistent);
                this.executor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        // The latch is registered before execute, so a completion reported from
                        // within execute still finds it.
                        CountDownLatch latch = new CountDownLatch(1);
                        synchronized (RequestDispatcher.this) {
                            RequestDispatcher.this.getLatches().put(operation, latch);
                        }
                        operation.execute(RequestDispatcher.this);

                        // keeps the worker busy until the operation reports completion
                        try {
                            latch.await();
                        } catch (InterruptedException e) {

                        }
                    }
                });
            } else {
                this.addPending(operation, persistent);
            }
        } else {
            this.addPending(operation, persistent);
        }

    }

    public final HashMap<NetworkOperation, CountDownLatch> getLatches() {
        return this.latches;
    }
}
