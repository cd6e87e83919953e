/*
 * Declares three Retrofit GET calls. Each returns an RxJava Single that emits one parsed response
 * or an error.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountAuthorizationStateResponse;
import com.zenvitec.buzzad.benefit.extauth.data.model.GetAccountResponse;
import com.zenvitec.buzzad.benefit.extauth.domain.model.ExternalAuthProvider;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The ext-auth API on the SDK's auth host: the outside accounts one can sign in to, the signed-in
 * account, and whether its authorization still holds. Java, as the responses are module-internal.
 */
public interface ExternalAuthServiceApi {
    /**
     * Retrofit appends return_url as a URL-encoded query parameter. A null returnUrl leaves the
     * parameter off.
     */
    @GET("api/v1/extauth/providers")
    Single<List<ExternalAuthProvider>> getAuthProviders(@Query("return_url") String returnUrl);

    @GET("api/v1/extauth/account")
    Single<GetAccountResponse> getAccount();

    /**
     * The provider key is URL-encoded by Retrofit before it fills the path segment.
     */
    @GET("api/v1/extauth/providers/{provider}/authorization-state")
    Single<GetAccountAuthorizationStateResponse> getAccountAuthorizationState(@Path("provider") String authProviderKey);
}
