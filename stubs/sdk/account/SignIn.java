package sdk.account;

// Stand-in for the sign-in service, which isn't rebuilt here: it holds whether a user is signed in. Nothing in the
// app signs one in, so it answers "not signed in" unless a test's own call sets it.
public final class SignIn {
    private static boolean signedIn;

    public static boolean isSignedIn() {
        return signedIn;
    }

    public static void setSignedIn(boolean value) {
        signedIn = value;
    }
}
