package io.aida.plato.utils;

import android.content.Context;

import io.aida.plato.AppContext;
import io.aida.plato.LoginHelper;
import io.aida.plato.activities.common.ScreenHost;

/**
 * Runs what needs a signed-in author only when one is signed in.
 */
public class LoginGuard {
    public static void requireLogin(Context context, AppContext appContext, AccessCallback callback) {
        if (LoginHelper.isLoggedIn(context, appContext)) {
            callback.onAccessGranted();
        } else {
            ToastUtils.show(context, new ScreenHost(context, appContext).translate("global.message.login_required"));
        }
    }
}
