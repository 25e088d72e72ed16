package it.melvaro.moonshotdev.data.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A queued unit of network work; the work reports back through the callback when it has finished.
 */
public final class NetworkOperation {
    private final Function2<? super OperationCallback, ? super NetworkOperation, Unit> work;

    public NetworkOperation(Function2<? super OperationCallback, ? super NetworkOperation, Unit> work) {
        this.work = work;
    }

    public final void execute(OperationCallback completion) {
        work.invoke(completion, this);
    }

    public interface OperationCallback {
        void onOperationCompleted(NetworkOperation operation);
    }
}
