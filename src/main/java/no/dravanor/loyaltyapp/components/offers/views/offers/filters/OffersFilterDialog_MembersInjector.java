/*
 * Dagger members injector that fills an OffersFilterDialog's presenter and adapter fields from two
 * providers.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffersFilterDialog_MembersInjector implements MembersInjector<OffersFilterDialog> {

	private final Provider<FilterCategoryAdapter> adapterProvider;
	private final Provider<OffersFilterPresenter> presenterProvider;

	/**
	 * The presenter provider comes first and the adapter provider second, the same order create
	 * takes.
	 */
	public OffersFilterDialog_MembersInjector(final Provider<OffersFilterPresenter> presenterProvider, final Provider<FilterCategoryAdapter> adapterProvider) {
		this.presenterProvider = presenterProvider;
		this.adapterProvider = adapterProvider;
	}

	public static MembersInjector<OffersFilterDialog> create(final Provider<OffersFilterPresenter> presenterProvider, final Provider<FilterCategoryAdapter> adapterProvider) {
		return new OffersFilterDialog_MembersInjector(presenterProvider, adapterProvider);
	}

	@Override
	public void injectMembers(final OffersFilterDialog offersFilterDialog) {
		// A null target throws NullPointerException. Otherwise each call asks each provider once,
		// and whether that yields a new or shared instance depends on the provider's binding.
		if (offersFilterDialog != null) {
			offersFilterDialog.presenter = this.presenterProvider.get();
			offersFilterDialog.adapter = this.adapterProvider.get();
			return;
		}
		throw new NullPointerException("Cannot inject members into a null reference");
	}
}
