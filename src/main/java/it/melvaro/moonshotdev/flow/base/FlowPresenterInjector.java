/*
 * Static setters that place the two repositories into a FlowPresenter's public fields; call them
 * before using the presenter's repository-backed methods.
 */
package it.melvaro.moonshotdev.flow.base;

import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PacchettoRepository;

public final class FlowPresenterInjector {

    public static void injectAderenteModel(FlowPresenter instance, MemberRepository aderenteModel) {
        instance.aderenteModel = aderenteModel;
    }

    public static void injectPacchettoModel(FlowPresenter instance, PacchettoRepository pacchettoModel) {
        instance.pacchettoModel = pacchettoModel;
    }
}
