/*
 * Stands in for Forge's mod bus group, as far as registration goes: listeners added here run when
 * the loader fires registration.
 */
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;

public final class BusGroup {
    private final List<Runnable> registrationListeners = new ArrayList<>();

    public void addRegistrationListener(Runnable listener) {
        registrationListeners.add(listener);
    }

    public void fireRegistration() {
        registrationListeners.forEach(Runnable::run);
    }
}
