/*
 * Login data source that sends the credentials and timezone to LoginApi, together with a timestamp
 * in seconds and a token that native code computes from the credentials and that timestamp.
 * Requests go out form-encoded, and the injected DtoMapper's transform is handed to the returned
 * stream.
 */
package com.talnora.data.repository.datasource.login;

import android.content.Context;

import com.talnora.data.api.LoginApi;
import com.talnora.data.mapper.dto.DtoMapper;
import com.talnora.data.repository.datasource.BaseDataSource;
import com.talnora.domain.model.login.LoginInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Network based implementation of {@link LoginDataSource}.
 */
public class LoginNetworkDataSourceImpl extends BaseDataSource implements LoginDataSource {

    private final LoginApi apiService;
    private final DtoMapper dtoMapper;

    static {
        // Loads the native library when the class is initialized, before any getToken call; if
        // loading fails, class initialization fails.
        System.loadLibrary("login-lib");
    }

    public LoginNetworkDataSourceImpl(Context context, DtoMapper dtoMapper) {
        super(context);
        this.dtoMapper = dtoMapper;
        // Runs after super(context), so the base class is initialized before getRetrofit is used.
        this.apiService = getRetrofit().a(LoginApi.class);
    }

    @Override
    protected Map<String, String> getHeaders() {
        final Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    public rx.c_2<LoginInfo> login(String email, String password, String timezone) {
        // Seconds since the epoch as a string, e.g. 1234567 ms gives "1234"; integer division
        // drops the remainder.
        String now = String.valueOf((System.currentTimeMillis() / 1000));
        String token = getToken(email, password, now);
        // The same now string goes to getToken and to the request, so the token and the request
        // carry one timestamp.
        return apiService.login(email, password, now, token, timezone)
                .e(dtoMapper::transform);
    }

    // Computed by the native login library from the credentials and the timestamp in seconds.
    native String getToken(String user, String password, String now);
}
