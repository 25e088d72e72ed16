/*
 * Static setters that each write one injected object into a field of HomeDashboardPresenter, so
 * those fields must be visible from this package. The setter names do not describe what they
 * store: setDashboardConfig sets aderenteModel, setDashboardFilter sets avvisoModel,
 * setDashboardSession sets configuration, setDashboardUser sets prenotazioneModel,
 * setDashboardSettings sets prestazioneModel and setDashboardStatus sets strutturaModel. Each
 * field keeps its earlier value until its setter runs.
 */
package it.melvaro.moonshotdev.dashboard.contract;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.AvvisoRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;

// Assigns the injected dependencies to the presenter
public final class DashboardStateBinder {

	public static void setDashboardConfig(HomeDashboardPresenter dashboardPresenter, MemberRepository memberRepository) {
		dashboardPresenter.aderenteModel = memberRepository;
	}

	public static void setDashboardFilter(HomeDashboardPresenter dashboardPresenter, AvvisoRepository filterModel) {
		dashboardPresenter.avvisoModel = filterModel;
	}

	/**
	 * The AppConfiguration goes into the presenter's configuration field.
	 */
	public static void setDashboardSession(HomeDashboardPresenter dashboardPresenter, AppConfiguration sessionModel) {
		dashboardPresenter.configuration = sessionModel;
	}

	public static void setDashboardUser(HomeDashboardPresenter dashboardPresenter, PrenotazioneManager prenotazioneManager) {
		dashboardPresenter.prenotazioneModel = prenotazioneManager;
	}

	public static void setDashboardSettings(HomeDashboardPresenter dashboardPresenter, PrestazioneRepository prestazioneRepository) {
		dashboardPresenter.prestazioneModel = prestazioneRepository;
	}

	public static void setDashboardStatus(HomeDashboardPresenter homeDashboardPresenter, SearchRepository searchRepository) {
		// A SearchRepository is stored as the presenter's strutturaModel.
		homeDashboardPresenter.strutturaModel = searchRepository;
	}
}
