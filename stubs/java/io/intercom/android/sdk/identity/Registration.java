package io.intercom.android.sdk.identity;

/**
 * Small stand-in for the Intercom SDK's user registration, written from the app's calls: it holds
 * the user id given to Intercom.
 */
public class Registration {

    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
