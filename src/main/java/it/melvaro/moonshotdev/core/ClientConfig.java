package it.melvaro.moonshotdev.core;

import it.melvaro.moonshotdev.data.network.NetworkOperation;

/**
 * Runs network operations; persistent ones are kept and replayed when the network comes back.
 */
public interface ClientConfig extends NetworkOperation.OperationCallback {

    void submit(NetworkOperation operation, boolean persistent);
}
