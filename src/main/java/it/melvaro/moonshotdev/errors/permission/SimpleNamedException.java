package it.melvaro.moonshotdev.errors.permission;

import i.s.c.Intrinsics;

public class SimpleNamedException extends Throwable {
    public final String getTypeName() {
        // This is always "SimpleNamedException", whatever the runtime subclass is.
        return SimpleNamedException.class.getSimpleName();
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        String typeName = getTypeName();
        Intrinsics.d(typeName, "getName()");
        return typeName;
    }
}
