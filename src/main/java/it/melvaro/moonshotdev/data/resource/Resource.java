package it.melvaro.moonshotdev.data.resource;

/**
 * State of a request a view model exposes to its screen: running (Loading), done with its value
 * (Success) or failed with its cause (Error). Loading and Error carry no value, so one instance of
 * each fits a Resource of any type.
 */
public abstract class Resource<T> {

    private Resource() {
    }

    @SuppressWarnings("rawtypes")
    public static final class Loading extends Resource {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    public static final class Success<T> extends Resource<T> {
        private final T data;

        public Success(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    @SuppressWarnings("rawtypes")
    public static final class Error extends Resource {
        private final Throwable throwable;

        public Error(Throwable throwable) {
            this.throwable = throwable;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
