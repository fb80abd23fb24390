/*
 * Declares how a TokenProvider is built from the AUTHORITY_DISPATCHER dispatcher, which this
 * module does not provide itself. complete = false lets another module, such as
 * MockAuthorityApiModule, supply it.
 */
package com.lanrodex.authority.framework;

import com.lanrodex.authority.presentation.LoginActivity;
import com.lanrodex.authority.provider.TokenProvider;
import com.lanrodex.pluginlib.scenario.ObservableScenarioDispatcher;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module(
		injects = LoginActivity.class,
		complete = false,
		library = true
)
public class AuthorityModule {

	@Provides TokenProvider provideTokenProvider(@Named("AUTHORITY_DISPATCHER") ObservableScenarioDispatcher dispatcher) {
		return new TokenProvider(dispatcher);
	}

}
