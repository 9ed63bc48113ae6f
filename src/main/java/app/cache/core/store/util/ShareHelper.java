package app.cache.core.store.util;

import sdk.account.SignIn;

// The user's sign-in state, as the sign-in service holds it.
public class ShareHelper {
    public static boolean isLogin() {
        return SignIn.isSignedIn();
    }
}
