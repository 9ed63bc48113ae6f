package sdk.core.store.api;

// Stand-in for an ad SDK handle (see adsdk.mediation.api.AdNativeApi): a type only.
public class CameraApi {
}
