/*
 * Turns an authorization-state response into the domain AccountAuthorizationState and copies the
 * success flag and message across unchanged.
 */
package com.zenvitec.buzzad.benefit.extauth.data.model.mapper

import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountAuthorizationStateResponse
import com.zenvitec.buzzad.benefit.extauth.domain.model.AccountAuthorizationState

internal class GetAccountAuthorizationStateResponseDataMapper {
	/**
	 * The arguments are positional, so their order must match the AccountAuthorizationState
	 * constructor: success first, then message.
	 */
	fun transform(accountAuthorizationStateResponse: GetAccountAuthorizationStateResponse) =
		AccountAuthorizationState(
			accountAuthorizationStateResponse.success,
			accountAuthorizationStateResponse.message,
		)
}
