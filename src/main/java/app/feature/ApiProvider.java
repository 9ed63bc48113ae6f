package app.feature;

import android.content.Context;
import android.content.Intent;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import app.cache.store.StringDecoder;

// Where the screens find the backend and the targets of their links.
public final class ApiProvider {
    public static final ApiProvider INSTANCE = new ApiProvider();
    public static final RemoteApi client = new RemoteApi();
    public static final Supplier<RemoteApi> api = Suppliers.ofInstance(client);

    private final Mapper mapper = new Mapper();

    public final Mapper getMapper() {
        return mapper;
    }

    // Builds the Intents of the agreement screen (by its type) and of the disclaimer screen.
    public static final class Mapper {
        public Intent userAgreementIntent(Context context) {
            return agreement(context, "0");
        }

        public Intent privacyPolicyIntent(Context context) {
            return agreement(context, "2");
        }

        public Intent thirdPartySharingIntent(Context context) {
            return agreement(context, "1");
        }

        public Intent disclaimerIntent(Context context) {
            return new Intent().setClassName(context, "ad.flow.DisclaimerActivity");
        }

        private static Intent agreement(Context context, String type) {
            return new Intent().setClassName(context, "ad.flow.AgreementActivity").putExtra(StringDecoder.decode(""), type);
        }
    }
}
