package sdk.core.store.model.info;

// Stand-in for the ad SDK's ad info (see adsdk.mediation.api.AdNativeApi): a type only.
public class AdInfo {
}
