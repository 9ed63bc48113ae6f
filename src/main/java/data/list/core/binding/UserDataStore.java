package data.list.core.binding;

import android.content.Context;

import common.base.context.AppContextHolder;

// The user's data kept on this device; cleared when the user deletes the account.
public final class UserDataStore {
    public static final String FILE = "user_data";
    private static final UserDataStore INSTANCE = new UserDataStore();

    public static UserDataStore getInstance() {
        return INSTANCE;
    }

    public void clear() {
        AppContextHolder.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
